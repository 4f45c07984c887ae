/*
 * Posts a comment for a DiscussMedia session and caches the reply in InfoTable before notifying.
 * onTransact sends the factory's comment request. handleSuccess parses the reply's "comment" and
 * "info" objects. It stores the comment as an AppInfo in list 103 for the current user and marks
 * the session's info as commented. When "info" is present, it also stores that info in lists 3, 0
 * and 10 and marks it forwarded.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.util.ArrayList;
import java.util.List;

import app.data.account.InfoTable;
import app.data.account.UserAccountManager;
import protocol.XoneRequestFactory;
import protocol.meta.AppInfo;
import protocol.meta.InfoComment;

public class AddCommentRequest extends ProtocolTransaction {

	private String userId;

	private String content;

	private DiscussMedia session;

	public AddCommentRequest(String userId, String content,
			DiscussMedia session) {
		super(65551);
		this.userId = userId;
		this.content = content;
		this.session = session;
	}

	@Override
	protected void handleSuccess(int respCode, Object response) {
		// A JSON null body is reported as 4097 with no payload.
		if (response instanceof JsonNull) {
			notifyMessage(4097, null);
		} else if (response instanceof JsonElement) {
			InfoComment info = null;
			try {
				Gson gson = new Gson();
				info = gson.fromJson(((JsonElement) response).getAsJsonObject()
						.get("comment"), InfoComment.class);

				AppInfo detail = gson.fromJson(((JsonElement) response)
						.getAsJsonObject().get("info"), AppInfo.class);

				List<AppInfo> appInfos = new ArrayList<AppInfo>();
				appInfos.add(AppInfo.fromComment(info));
				// The current user id string is parsed as a long, so a non-numeric id throws and
				// is caught below.
				InfoTable.saveInfos(103L, Long.valueOf(
						UserAccountManager.getInstance().getCurrentUserId())
						.longValue(), appInfos);

				InfoTable.setCommented(session.infoId, true);
				if (detail != null) {

					List<AppInfo> infos = new ArrayList<AppInfo>();
					infos.add(detail);
					InfoTable.saveInfos(3L, 1L, infos);

					InfoTable.saveInfos(0L, 1L, infos);
					InfoTable.saveInfos(0L, 2L, infos);
					InfoTable.saveInfos(10L, Long.valueOf(
							UserAccountManager.getInstance().getCurrentUserId())
							.longValue(), infos);

					// Linking the returned info to the comment lets listeners receive both in one
					// object.
					info.commentInfo = detail;

					InfoTable.setForwarded(session.infoId, true);
				}
			} catch (Exception e) {
				// Failures are only printed, and the notification below still runs. info is null
				// if the comment did not parse, and partly processed otherwise.
				e.printStackTrace();
			}

			notifyMessage(4097, info);
		} else {
			notifyMessage(4097, null);
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createCommentInfoRequest(
				this.content, this.userId, this.session));
	}

}
