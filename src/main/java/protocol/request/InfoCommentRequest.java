/*
 * Forwards an info for a DiscussMedia session, optionally with a comment, and caches the reply in
 * InfoTable before notifying. onTransact sends the factory's forward request. handleSuccess parses
 * "comment" and "info", stores the info in lists 3, 0 and 10, and marks the session's info
 * forwarded. When a comment came back, it also stores that comment in list 103 and marks the info
 * commented.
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

public class InfoCommentRequest extends ProtocolTransaction {

	private String userId;

	private String content;

	private DiscussMedia session;

	public InfoCommentRequest(String userId, String content,
			DiscussMedia session) {
		super(65552);
		this.userId = userId;
		this.content = content;
		this.session = session;
	}

	@Override
	protected void handleSuccess(int respCode, Object response) {
		if (response instanceof JsonNull) {
			notifyMessage(4097, null);
		} else if (response instanceof JsonElement) {
			AppInfo info = null;
			try {
				Gson gson = new Gson();
				InfoComment comment = gson.fromJson(((JsonElement) response)
						.getAsJsonObject().get("comment"), InfoComment.class);
				info = gson.fromJson(((JsonElement) response).getAsJsonObject()
						.get("info"), AppInfo.class);

				// Without an "info" object nothing is cached and listeners receive null, even if a
				// comment was returned.
				if (info != null) {

					List<AppInfo> infos = new ArrayList<AppInfo>();
					infos.add(info);
					InfoTable.saveInfos(3L, 1L, infos);

					InfoTable.saveInfos(0L, 1L, infos);
					InfoTable.saveInfos(0L, 2L, infos);
					InfoTable.saveInfos(10L, Long.valueOf(
							UserAccountManager.getInstance().getCurrentUserId())
							.longValue(), infos);

					InfoTable.setForwarded(session.infoId, true);

					if (comment != null) {
						List<AppInfo> extras = new ArrayList<AppInfo>();
						extras.add(AppInfo.fromComment(comment));
						InfoTable.saveInfos(103L, Long.valueOf(
								UserAccountManager.getInstance()
										.getCurrentUserId()).longValue(),
								extras);

						InfoTable.setCommented(session.infoId, true);
					}

					// The attached comment may be null; either way, one notification carries both.
					info.infoComment = comment;
				}

			} catch (Exception e) {
				// Exceptions are only printed, and the notification still follows with whatever
				// info had parsed.
				e.printStackTrace();
			}

			notifyMessage(4097, info);
		} else {
			notifyMessage(4097, null);
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createForwardInfoRequest(
				this.content, this.userId, this.session));
	}

}
