/*
 * Represents one private letter and offers static helpers that keep an in-memory list of letters
 * merged, ordered by createTime and free of repeated ids. Single letters pass through Gson via the
 * fromJson overloads and toJsonString. mergeLetterList drives the other helpers: hasId skips ids
 * already in the list, and insertLetter places each new letter by time. It then folds in the
 * letters LetterDao returns for the account, also filtered by hasCreateTime. Several helpers
 * compare userId with UserAccountManager.getLastLoginAccount() to tell the account's own letters
 * from the other side's.
 */
package protocol.meta;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.data.account.LetterDao;
import app.data.account.UserAccountManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LetterVO {

	/**
	 * Static, so Gson neither writes nor reads these three codes.
	 */
	public static final int TYPE_SUCCESS = 0;
	public static final int TYPE_FAILED = 1;
	public static final int TYPE_SENDING = 2;

	private String audio;// 音频
	/**
	 * createTime, id, type and userId are boxed, so a missing key leaves them null rather than 0.
	 */
	private Long createTime;
	private Long id;
	private String msg;
	private String picture;// 图片
	private boolean read;// 是否已读
	/**
	 * A public instance field, so Gson serializes it, unlike the static constants above. It starts
	 * at 0, the same value as TYPE_SUCCESS.
	 */
	public int SENDING_TYPE = 0;
	public int TRANSACTIONID;
	private Integer  type;
	private Long userId;
	private long duration;

	public static LetterVO fromJson(JsonElement json) {
		Gson gson = new Gson();
		return gson.fromJson(json, LetterVO.class);
	}

	public static LetterVO fromJson(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, LetterVO.class);
	}

	public static LetterVO fromJson(JSONObject json) {
		Gson gson = new Gson();
		return gson.fromJson(json.toString(), LetterVO.class);
	}

	/**
	 * Walks the whole list and keeps overwriting id, so the result is the id of the last letter,
	 * in list order, whose userId text differs from the last login account. For user ids [me,
	 * other with id 7, other with id 9, me] it returns "9". It returns an empty string when every
	 * letter is the account's own.
	 */
	public static String getLatestId(List<LetterVO> list) {

		if (list == null || list.size() == 0) {
			return "";
		}

		String id = "";
		for (LetterVO vo : list) {

			if (!String.valueOf(vo.getUserId()).equals(UserAccountManager.getLastLoginAccount())) {// 对方发送的

				id = String.valueOf(vo.getId());
			}

		}

		return id;
	}

	/**
	 * Same walk as getLatestId, but it returns the createTime text of the last letter from the
	 * other side. The last login account must parse as a long, and userId is unboxed for the
	 * comparison.
	 */
	public static String getLatestTime(List<LetterVO> list) {

		if (list == null || list.size() == 0) {
			return "";
		}
		String lastTime = "";
		for (LetterVO vo : list) {

			if (vo.getUserId() != Long.parseLong(UserAccountManager
					.getLastLoginAccount())) {// 对方发送的

				lastTime = String.valueOf(vo.getCreateTime());
			}

		}

		return lastTime;
	}

	/**
	 * A createTime below 1 counts as already present, so callers skip such letters. Otherwise the
	 * method returns true at the first letter with an equal createTime, and in that case list must
	 * not be null.
	 */
	public static boolean hasCreateTime(List<LetterVO> list, long createTime) {
		if (createTime < 1) {
			return true;
		}
		for (LetterVO vo : list) {
			if (vo.getCreateTime() == createTime) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Also rejects the text "null", since String.valueOf on a null Long id yields that text and
	 * would otherwise match letters whose ids are null.
	 */
	public static boolean hasId(List<LetterVO> list, String id) {
		if (id == null || id.equals("") || id.equals("null")) {
			return false;
		}
		for (LetterVO vo : list) {
			if (String.valueOf(vo.getId()).equals(id)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Counts every id match between the two lists and compares the count with newItr's size. With
	 * list ids 1, 2, 3 and newItr ids 2, 3, the count is 2 and the result is true. An empty newItr
	 * gives true.
	 */
	public static boolean hasList(List<LetterVO> list, List<LetterVO> newItr) {
		int ItemId = 0;
		for (LetterVO newIntegerItem : newItr) {
			for (LetterVO itemId : list) {
				if (newIntegerItem.getId().equals(itemId.getId())) {
					ItemId++;
				}
			}
		}
		return ItemId == newItr.size();
	}

	/**
	 * Keeps the list in ascending createTime order, provided it already is. The letter goes before
	 * the first element with a strictly larger time, so equal times land after the existing ones.
	 * With times 10, 20, 30, a letter at 20 goes in at index 2 and a letter at 40 is appended.
	 */
	public static void insertLetter(List<LetterVO> list, LetterVO vo) {

		if (list.size() != 0) {

			for (int i = 0; i < list.size(); i++) {

				if (vo.getCreateTime() < list.get(i).getCreateTime()) {
					list.add(i, vo);
					return;
				}

			}
			list.add(vo);
		} else {

			list.add(vo);

		}

	}

	/**
	 * Returns without touching anything when voList is null or empty or no account is given, so in
	 * that case the stored letters are not merged either.
	 */
	public static void mergeLetterList(List<LetterVO> list, List<LetterVO> voList, String lastLogAcct) {
		if (voList == null || lastLogAcct == null || voList.size() == 0) {
			return;
		}

		if (list == null) {
			list = new ArrayList<LetterVO>();
		}

		// Incoming letters are inserted first and checked by id only. Stored letters with the same
		// createTime are then skipped in the second pass.
		for (LetterVO vo : voList) {

			if (!hasId(list, String.valueOf(vo.getId()))) {// 列表没有此id

				insertLetter(list, vo);

			}

		}

		// A stored letter is inserted only if neither its id nor its createTime is already in the
		// list. Through hasCreateTime, a stored letter with a createTime below 1 is never
		// inserted.
		List<LetterVO> letterList = LetterDao.getLetterVOs(lastLogAcct);
		if (letterList != null) {

			for (LetterVO vo : letterList) {

				if (!hasId(list, String.valueOf(vo.getId()))) {// 列表没有此id

					if (!hasCreateTime(list, vo.getCreateTime())) {// createTime也要检测
						insertLetter(list, vo);
					}

				}
			}
		}

	}

	/**
	 * Removes the last element whose createTime is the same Long object or an equal value. If
	 * nothing matches, remove is called with null, which leaves the list unchanged unless it holds
	 * a null element.
	 */
	public static void removeLetterFromListByCreateTime(List<LetterVO> list, LetterVO letterVO) {

		if (list == null || letterVO == null || list.size() == 0) {
			return;
		}

		LetterVO theLetterVO = null;
		for (LetterVO vo : list) {
			if (vo.getCreateTime() == letterVO.getCreateTime()
					|| (vo.getCreateTime() != null && vo.getCreateTime().equals(letterVO.getCreateTime()))) {

				theLetterVO = vo;
			}
		}

		list.remove(theLetterVO);

	}

	public static String toJsonString(LetterVO vo) {
		Gson gson = new Gson();
		return gson.toJson(vo);
	}

	public String getAudio() {
		return audio;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public long getDuration() {
		return duration;
	}

	public Long getId() {
		return id;
	}

	public String getMsg() {
		return msg;
	}

	public String getPicture() {
		return picture;
	}

	/**
	 * Named getRead rather than isRead; Gson maps the read field directly and ignores this method.
	 */
	public boolean getRead() {
		return read;
	}

	public Integer  getType() {
		return type;
	}

	public Long getUserId() {
		return userId;
	}

	/**
	 * True when the text of userId equals the last login account. A null userId becomes the text
	 * "null" for this comparison.
	 */
	public boolean isMine() {

		return String.valueOf(getUserId()).equals(
				UserAccountManager.getLastLoginAccount());
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public void setType(Integer  type) {
		this.type = type;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}



}
