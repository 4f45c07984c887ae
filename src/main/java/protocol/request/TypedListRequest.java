/*
 * Loads one page of comments, forwards or praises for a single info, selected by type, and mirrors
 * it into InfoTable list 14. onTransact sends infoId, type, page, cursor and sinceId.
 * handleSuccess parses "list" with the type token matching the type. When cursor marks the first
 * page, it deletes the info's stored items of that type. It then inserts the page and notifies
 * with the parsed list.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import app.data.account.InfoTable;
import protocol.XoneRequestFactory;
import protocol.meta.InfoComment;
import protocol.meta.InfoForward;
import protocol.meta.InfoPraise;

public class TypedListRequest extends ProtocolTransaction {

	public static final int TYPE_COMMENT = 1;

	public static final int TYPE_FORWARD = 2;

	public static final int TYPE_PRAISE = 3;

	private static final int DEFAULT_TYPE = TYPE_COMMENT;

	private String infoId;

	private int type;

	private int page;

	private long cursor;

	private long sinceId;

	public TypedListRequest(String infoId, int type, int page, long cursor,
			long since) {
		super(65547);
		this.infoId = infoId;
		this.type = type;
		this.page = page;
		this.cursor = cursor;
		this.sinceId = since;
	}

	/**
	 * The unchecked casts hold because each case parses list with the token for the same element
	 * type it casts to.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void handleSuccess(int respCode, Object response) {
		if (response instanceof JsonElement) {
			try {
				List<?> commentList = null;
				JsonElement list = ((JsonElement) response).getAsJsonObject()
						.get("list");
				Gson gson = new Gson();

				switch (this.type) {
				case TYPE_COMMENT:
					commentList = gson.fromJson(list,
							new TypedCommentListType(this).getType());

					// A cursor of zero or below marks a fresh load, so earlier rows for this info
					// and type are removed before the insert.
					if (cursor <= 0) {
						InfoTable.deleteItems(14L, this.type, null,
								this.infoId);
					}

					InfoTable.insertComments(14L, this.type, this.infoId,
							(List<InfoComment>) commentList);
					notifyMessage(4097,
							(List<InfoComment>) commentList);
					break;
				case TYPE_FORWARD:
					commentList = gson.fromJson(list, new ForwardListType(this)
							.getType());

					if (cursor <= 0) {
						InfoTable.deleteItems(14L, this.type, null,
								this.infoId);
					}

					InfoTable.insertForwards(14L, this.type, this.infoId,
							(List<InfoForward>) commentList);
					notifyMessage(4097,
							(List<InfoForward>) commentList);
					break;
				case TYPE_PRAISE:
					commentList = gson.fromJson(list, new PraiseListType(this)
							.getType());

					if (cursor <= 0) {
						InfoTable.deleteItems(14L, this.type, null,
								this.infoId);
					}

					InfoTable.insertPraises(14L, this.type, this.infoId,
							(List<InfoPraise>) commentList);
					notifyMessage(4097,
							(List<InfoPraise>) commentList);
					break;
				// An unknown type parses nothing, stores nothing and sends no notification.
				default:
					break;
				}
			} catch (Exception e) {
				// A parsing or storage failure is printed and no message is sent.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createInfoCfpRequest(
				this.infoId, this.type, this.page, this.cursor, this.sinceId));
	}

}
