/*
 * Holds the details of one guessing event: its id, the two opposing sides, a status code, the
 * guessing items, the participation count, the betting window, bet records, point limits, rate
 * type, share flag, title and linked info. It only stores and returns values and no getter checks
 * or converts anything. Lists therefore come back as the same objects, possibly null.
 */
package protocol.meta;

import java.util.List;

public class AppGuessDetail{
    private String guessingId;       //竞猜Id
    private String teamA;    //对阵A
    private String teamB;    //对阵B
    private int status;     //竞猜状态
    private List<GuessingItemVO> guessingItemList; //竞猜项
    private int betCount;           //参与竞猜人次
    /**
     * Kept as one string next to infoList; this class neither splits it nor keeps it in step with
     * infoList.
     */
    private String infoIds;
    private long startTime;//开始下注时间
    /**
     * Paired with startTime; nothing here checks that endTime follows startTime.
     */
    private long endTime;
    /**
     * Returned as the stored list itself, so callers that edit it change this object's data.
     */
    private List<BetRecordVO> recordVOList;
    /**
     * Primitive boolean, so it reads false until set.
     */
    private boolean sharePoint;
    /**
     * An int code with no constants defined here, stored and returned unchanged.
     */
    private int rateType;
    private String title;
    private long minPoints;
    /**
     * Stored independently of minPoints, with no range check between the two here.
     */
    private long maxPoints;
    private List<AppInfo> infoList;
    /**
     * Separate from startTime; both are plain longs returned as set.
     */
    private long createTime;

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

    public List<AppInfo> getInfoList() {
        return infoList;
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

    public List<BetRecordVO> getRecordVOList() {
        return recordVOList;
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

    public boolean isSharePoint() {
        return sharePoint;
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

    public void setInfoList(List<AppInfo> infoList) {
        this.infoList = infoList;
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

    public void setRecordVOList(List<BetRecordVO> recordVOList) {
        this.recordVOList = recordVOList;
    }

    public void setSharePoint(boolean sharePoint) {
        this.sharePoint = sharePoint;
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
}
