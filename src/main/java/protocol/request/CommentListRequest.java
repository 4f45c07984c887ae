/*
 * Fetches a page of discussion comments and caches them in InfoTable list 101 as AppInfo rows.
 * onTransact sends type, cursor and sinceId. handleSuccess parses "list" and copies each comment's
 * fields into an AppInfo of info type 10. It replaces the cache on a first page and appends
 * otherwise. It then notifies with whether more pages exist and the cursor for the next call.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import app.data.account.InfoTable;
import protocol.XoneRequestFactory;
import protocol.meta.AppInfo;
import protocol.meta.InfoComment;

public class CommentListRequest extends ProtocolTransaction {

	private int type;

	private long cursor;

	private long sinceId;

	public CommentListRequest(int type, long cursor, long since) {
		super(29);
		this.sinceId = since;
		this.type = type;
		this.cursor = cursor;
	}

	@Override
	protected void handleSuccess(int respCode, Object response) {
		if (response instanceof JsonElement) {
			long cursorid = -1;
			boolean hasNextPage = false;
			try {
				JsonElement list = ((JsonElement) response).getAsJsonObject()
						.get("list");
				Gson gson = new Gson();
				List<InfoComment> dialogs = gson.fromJson(list,
						new CommentPageType(this).getType());

				if (dialogs != null && dialogs.size() > 0) {
					// The last comment's time becomes the next cursor. It stays -1 when the page
					// is empty.
					cursorid = dialogs.get(dialogs.size() - 1).getTime();
				}
				// Only a page of exactly 25 signals more; 24 or 26 items both give false.
				hasNextPage = dialogs != null && dialogs.size() == 25;

				List<AppInfo> appInfos = new ArrayList<AppInfo>();

				for (InfoComment comment : dialogs) {
					AppInfo info = new AppInfo();
					info.setInfoId(comment.commentId);
					info.setInfoType(10);
					info.setUser(comment.user);
					info.setDigest(comment.digest);
					info.setInfo(comment.info);
					info.setTime(comment.time);
					appInfos.add(info);
				}

				// A cursor of zero or below marks the first page, so old cached rows are cleared
				// before saving.
				if (cursor <= 0) {
					InfoTable.clearInfos(101L, 0L);
				}

				if (appInfos.size() > 0) {
					InfoTable.saveInfos(101L, 0L, appInfos);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			notifyMessage(4097, new Object[] {
					hasNextPage, cursorid });
		} else {
			notifyError(4098, null);
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance()
				.createCommentDiscussListRequest(this.type, this.cursor,
						this.sinceId));
	}

}
