/*
 * Holds one bet as private fields with plain getters and setters: its id, the points staked, when
 * it was placed, the game name and guessing id, the two teams, the side chosen, the outcome status
 * and the points won. Nothing here checks or derives values, so status and winPoint are stored as
 * given.
 */
package protocol.meta;

/**
 * 竞猜记录
 * 
 */
public class BetVO {

	/**
	 * 投票ID
	 */
	private String betId;

	/**
	 * 门票价值
	 */
	private int betPoints;

	/**
	 * 投票时间
	 */
	private long date;

	/**
	 * 游戏名称
	 */
	private String gameName;

	/**
	 * 比赛总ID
	 */
	private String guessingId;

	/**
	 * 成功失败：只有成功的，才有赢的门票
	 */
	private int status;

	/**
	 * A队
	 */
	private String teamA;

	/**
	 * B队
	 */
	private String teamB;

	/**
	 * 投票的队伍 0,1
	 */
	private int voteSide;

	/**
	 * 赢的门票
	 */
	private int winPoint;

	public String getBetId() {
		return betId;
	}

	public int getBetPoints() {
		return betPoints;
	}

	public long getDate() {
		return date;
	}

	public String getGameName() {
		return gameName;
	}

	public String getGuessingId() {
		return guessingId;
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

	public int getVoteSide() {
		return voteSide;
	}

	public int getWinPoint() {
		return winPoint;
	}

	public void setBetId(String betId) {
		this.betId = betId;
	}

	/**
	 * A second setter for betPoints under a singular name. Both write the same field, so whichever
	 * name a caller or mapper uses, the stake is filled.
	 */
	public void setBetPoint(int betPoint) {
		this.betPoints = betPoint;
	}

	public void setBetPoints(int betPoints) {
		this.betPoints = betPoints;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setGuessingId(String guessingId) {
		this.guessingId = guessingId;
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

	public void setVoteSide(int voteSide) {
		this.voteSide = voteSide;
	}

	public void setWinPoint(int winPoint) {
		this.winPoint = winPoint;
	}


}
