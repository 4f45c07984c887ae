/*
 * Plain bean for one guessing event, filled by Gson when a GuessingListResult is parsed. It holds
 * two team names, point limits, three timestamps, a status and rate type, and two nested lists:
 * guessingItemList of GuessingItemVO options and recordVOList of BetRecordVO records. Both nested
 * lists are decoded by the same field-name rules. It has no logic of its own, so every value is
 * exactly what the JSON supplied, or 0, false or null when a key is missing.
 */
package protocol.meta;

import java.util.List;

public class GuessingVO {

	private String guessingId;

	private String title;// 标题

	private String teamA;

	private String teamB;

	/**
	 * A raw int; this class gives its codes no meaning.
	 */
	private int rateType;

	/**
	 * Both limits default to 0 when absent, and nothing in this class checks how minPoints and
	 * maxPoints relate.
	 */
	private long maxPoints;

	private long minPoints;

	/**
	 * The three times are plain longs with no unit conversion here; a missing key leaves 0.
	 */
	private long startTime;

	private long endTime;

	private long createTime;

	/**
	 * Null, not empty, when the event has no guessingItemList key.
	 */
	private List<GuessingItemVO> guessingItemList;

	/**
	 * Like rateType, a raw int whose codes are not interpreted in this class.
	 */
	private int status;

	private String infoIds;// 相关id关联数据

	private int betCount;//参与人数
	
	/**
	 * Decoded from the recordVOList key, so renaming the field or its getter pair changes only the
	 * field's JSON name if the field itself is renamed.
	 */
	private List<BetRecordVO> recordVOList;

	public int getBetCount() {
		return betCount;
	}

	public long getCreateTime() {
		return createTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getGuessingId() {
		return guessingId;
	}

	public List<GuessingItemVO> getGuessingItemList() {
		return guessingItemList;
	}

	public String getInfoIds() {
		return infoIds;
	}

	public long getMaxPoints() {
		return maxPoints;
	}

	public long getMinPoints() {
		return minPoints;
	}

	public int getRateType() {
		return rateType;
	}

	public long getStartTime() {
		return startTime;
	}

	public int getStatus() {
		return status;
	}

	public String getTeamA() {
		return teamA;
	}

	public String getTeamB() {
		return teamB;
	}

	public String getTitle() {
		return title;
	}

	public void setBetCount(int betCount) {
		this.betCount = betCount;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setGuessingId(String guessingId) {
		this.guessingId = guessingId;
	}

	public void setGuessingItemList(List<GuessingItemVO> guessingItemList) {
		this.guessingItemList = guessingItemList;
	}

	public void setInfoIds(String infoIds) {
		this.infoIds = infoIds;
	}

	public void setMaxPoints(long maxPoints) {
		this.maxPoints = maxPoints;
	}

	public void setMinPoints(long minPoints) {
		this.minPoints = minPoints;
	}

	public void setRateType(int rateType) {
		this.rateType = rateType;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTeamA(String teamA) {
		this.teamA = teamA;
	}

	public void setTeamB(String teamB) {
		this.teamB = teamB;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<BetRecordVO> getRecordVOList() {
		return recordVOList;
	}

	public void setRecordVOList(List<BetRecordVO> recordVOList) {
		this.recordVOList = recordVOList;
	}



}
