/*
 * Plain bean for one option of a guessing event, with no JSON helpers of its own. Gson fills it by
 * field name when it appears inside GuessOddsResult or GuessingVO.
 */
package protocol.meta;

public class GuessingItemVO {
	
	private String itemId;
	
	private int joinCount;//參與人數
	
	/**
	 * A long, so a missing key gives 0.
	 */
	private long points;
	
	/**
	 * Held as text, and no numeric parsing of the rate happens in this class.
	 */
	private String rate;
	
	private String title;
	
	/**
	 * An int that stays 0 when the key is absent.
	 */
	private int score;

	public String getItemId() {
		return itemId;
	}

	public int getJoinCount() {
		return joinCount;
	}

	public long getPoints() {
		return points;
	}

	public String getRate() {
		return rate;
	}

	public int getScore() {
		return score;
	}

	public String getTitle() {
		return title;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setJoinCount(int joinCount) {
		this.joinCount = joinCount;
	}

	public void setPoints(long points) {
		this.points = points;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
