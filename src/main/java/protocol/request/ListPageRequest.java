/*
 * Fetches one page of either app infos or comments, selected by type, caches it in InfoTable, and
 * notifies with a next-page flag and cursor. onTransact sends type, page, cursor and sinceId.
 * handleSuccess parses "list" with the matching type token. It stores app infos in list 11, or
 * comments converted to AppInfo in list 104. It clears that list first when cursor marks the first
 * page.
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

public class ListPageRequest extends ProtocolTransaction {

	public static final int TYPE_APP_INFO = 1;

	public static final int TYPE_COMMENT = 2;

	private int type;

	private int page;

	private long cursor;

	private long sinceId;

	public ListPageRequest(int type, int page, long cursor, long since) {
		super(30);
		this.type = type;
		this.sinceId = since;
		this.page = page;
		this.cursor = cursor;
	}

	@Override
	protected void handleSuccess(int respCode, Object response) {
		if (response instanceof JsonElement) {
			// These defaults are sent when the page is empty or parsing fails: no next page and
			// cursor -1.
			long cursorid = -1;
			boolean hasNextPage = false;
			try {
				JsonElement list = ((JsonElement) response).getAsJsonObject()
						.get("list");
				Gson gson = new Gson();

				if (type == TYPE_APP_INFO) {
					List<AppInfo> appInfoList = gson.fromJson(list,
							new AppInfoListType(this).getType());

					if (appInfoList != null && appInfoList.size() > 0) {
						// The time of the last item is the cursor the caller passes back for the
						// next page.
						cursorid = appInfoList.get(appInfoList.size() - 1)
								.getTime();
					}
					// a full page of 25 means more may follow
					hasNextPage = appInfoList != null
							&& appInfoList.size() == 25;

					// A cursor of zero or below means a fresh load, so cached rows from earlier
					// pages are dropped.
					if (cursor <= 0) {
						InfoTable.clearInfos(11L, 0L);
					}

					if (appInfoList.size() > 0) {
						InfoTable.saveInfos(11L, 0L, appInfoList);
					}

				} else if (type == TYPE_COMMENT) {
					List<InfoComment> commentList = gson.fromJson(list,
							new InfoCommentListType(this).getType());

					if (commentList != null && commentList.size() > 0) {
						cursorid = commentList.get(commentList.size() - 1)
								.getTime();
					}
					hasNextPage = commentList != null
							&& commentList.size() == 25;

					// Each comment becomes an AppInfo of info type 10 so it can share the
					// InfoTable storage used for infos.
					List<AppInfo> appInfos = new ArrayList<AppInfo>();

					for (InfoComment comment : commentList) {
						AppInfo info = new AppInfo();
						info.setInfoId(comment.commentId);
						info.setInfoType(10);
						info.setUser(comment.user);
						info.setDigest(comment.digest);
						info.setInfo(comment.info);
						info.setTime(comment.time);
						appInfos.add(info);
					}

					if (cursor <= 0) {
						InfoTable.clearInfos(104L, 0L);
					}

					if (appInfos.size() > 0) {
						InfoTable.saveInfos(104L, 0L, appInfos);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Listeners get an Object[] holding a Boolean hasNextPage and a Long cursorid. A type
			// other than 1 or 2 sends false and -1 without caching.
			notifyMessage(4097, new Object[] {
					hasNextPage, cursorid });
		} else {
			notifyError(4098, null);
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance()
				.createAtDiscussListRequest(this.type, this.page, this.cursor,
						this.sinceId));
	}

}
