/*
 * Holds one game entry as private fields with plain getters and setters: its id and name, an award
 * value and a count. Nothing here checks or derives these values.
 */
package protocol.meta;

/**
 * 游戏
 * 
 */
public class GameVO {
	/**
	 * 扣除积分
	 */
	private int award;
	/**
	 * 赢的门票数量
	 */
	private int count;
	/**
	 * 游戏id
	 */
	private String gameId;
	/**
	 * 游戏名称
	 */
	private String name;

	public int getAward() {
		return award;
	}

	public int getCount() {
		return count;
	}

	public String getGameId() {
		return gameId;
	}

	public String getName() {
		return name;
	}

	public void setAward(int award) {
		this.award = award;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}
	
	public void setName(String name) {
		this.name = name;
	}

}
