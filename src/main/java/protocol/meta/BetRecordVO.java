/*
 * Holds one bet record: the points staked and the team that was backed, with plain getters and
 * setters.
 */
package protocol.meta;

/**
 * 竞猜记录
 * 
 */
public class BetRecordVO {
	/**
	 * 关联门票值
	 */
	private long point;
	
	/**
	 * 队伍信息
	 */
	private String voteTeam;

	public long getPoint() {
		return point;
	}

	public String getVoteTeam() {
		return voteTeam;
	}

	public void setPoint(long point) {
		this.point = point;
	}

	public void setVoteTeam(String voteTeam) {
		this.voteTeam = voteTeam;
	}

	
}
