/*
 * Models one scheduled item as a list of ActionTime entries plus a reference timestamp, dateTime,
 * and derives its display state from them. isExpired, isOngoing and isCanSetRemind each judge only
 * the last entry of timeList in its current order. sortActionTimes reorders that list in place, so
 * it changes their answers. getTips(Context) builds on the first two checks and caches its text in
 * tips. Instances travel as a Parcelable whose write order CREATOR mirrors field for field.
 */
package protocol.meta;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;

import com.google.gson.Gson;
import com.netease.xone.xy2.calendar.util.StringUtil;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ActionVO implements Parcelable, java.io.Serializable {
    private int id;
    private String infoId; //根据是否有相关的infoId来判断是否返回详情
    private String actionId;
    private int actionType; //直播，玩法，活动
    /**
     * Reference time passed to every ActionTime expiry check and to getTimeText; isMatch compares
     * it at whole-second precision.
     */
    private long dateTime;
    private List<ActionTime> timeList; //时间点
    private String title; //标题
    private String description; //描述
    private String detail;
    private boolean hasRemind;
    /**
     * Passed to getTimeText for each entry in getTimeListText, whereas hasRemind is only stored,
     * copied and parceled.
     */
    private boolean setRemind;


    public static final int PLAY_WAY = 1;
    public static final int LIVE_WAY = 2;
    public static final int ACTION_WAY = 3;

    private String tips;

    /**
     * Copies every field except tips, which stays null. The copy holds the same timeList object,
     * so sorting or editing it through either instance affects both.
     */
    public ActionVO copy(){
        ActionVO vo = new ActionVO();
        vo.setId(id);
        vo.setInfoId(infoId);
        vo.setActionId(actionId);
        vo.setActionType(actionType);
        vo.setDateTime(dateTime);
        vo.setTimeList(timeList);
        vo.setTitle(title);
        vo.setDescription(description);
        vo.setDetail(detail);
        vo.setHasRemind(hasRemind);
        vo.setSetRemind(setRemind);
        return vo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActionId() {
        return actionId;
    }

    public int getActionType() {
        return actionType;
    }

    public long getDateTime() {
        return dateTime;
    }

    public String getDescription() {
        if(description == null){
            return "";
        }
        return description;
    }

    public String getDetail() {
        if(detail == null){
            return "";
        }
        return detail;
    }

    /**
     * StringBuffer appends a null title as the text "null", so this never returns null, unlike
     * getTitle.
     */
    public String getDisplayTitle() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(title);
        return buffer.toString();
    }

    public int getId() {
        return id;
    }

    public String getInfoId() {
        return infoId;
    }

    /**
     * Walks timeList from the front and stops at the first entry whose start is not expired
     * relative to dateTime. If every entry is expired it returns the last one, and an empty or
     * null list gives null. After sortActionTimes the front entry is the one that starts latest.
     */
    public ActionTime getNearestTime() {
        ActionTime actionTime = null;

        int timeCount = getTimeCount();

        for (int i = 0; i < timeCount; i++) {
            actionTime = timeList.get(i);

            if (!actionTime.isStartTimeExpired(dateTime)) {
                break;
            }
        }

        return actionTime;
    }

    public int getTimeCount() {
        return timeList == null ? 0 : timeList.size();
    }

    /**
     * Allocates an empty list on first call, so callers never get null and additions stay in this
     * object.
     */
    public List<ActionTime> getTimeList() {
        if (timeList == null) {
            timeList = new ArrayList<ActionTime>();
        }

        return timeList;
    }

    public CharSequence getTimeListText() {
        StringBuffer buffer = new StringBuffer();
        List<ActionTime> timeList = getTimeList();

        for (ActionTime actionTime : timeList) {
            buffer.append(actionTime.getTimeText(setRemind,dateTime));
            buffer.append(", ");
        }

        // Every entry adds a trailing ", " of two characters, which the two deletions strip. For
        // example, entries "9:00" and "10:00" build "9:00, 10:00, " and leave "9:00, 10:00". An
        // empty list skips this and yields empty text.
        if (buffer.length() > 1) {

            buffer.deleteCharAt(buffer.length() - 1);
            buffer.deleteCharAt(buffer.length() - 1);
        }

        // Parsed as HTML, so markup in the getTimeText fragments is rendered rather than shown
        // literally.
        return Html.fromHtml(buffer.toString());
    }

    public String getTips() {
        return tips;
    }

    /**
     * Later matches override earlier ones: "before" is the default, isOngoing replaces it and
     * isExpired replaces that. An empty time list, which counts as expired, therefore gives the
     * closed text. The choice is also stored in tips.
     */
    public String getTips(Context context) {
        tips = context.getString(R.string.lbl_actiondetail_alarm_tips_before);

        if (isOngoing()) {
            tips = context.getString(R.string.lbl_actiondetail_alarm_tips_ongoing);

        }

        if (isExpired()) {
            tips = context.getString(R.string.lbl_actiondetail_alarm_tips_closed);
        }

        return tips;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns 1 when infoId is non-empty and not "0" after trimming, else 6 when detail is
     * non-empty, else 0. So infoId " 0 " with a non-empty detail gives 6.
     */
    public int getToggleType() {
        if(!StringUtil.isEmpty(infoId) && !"0".equals(infoId.trim())){
            return 1;
        }

        if(!StringUtil.isEmpty(detail)){
            return 6;
        }

        return 0;
    }

    public boolean isCanSetRemind() {
        if (getTimeList().size() == 0) {
            return false;
        }

        // Only the last entry in list order is checked, and a null there means no reminder can be
        // set.
        ActionTime endTime = getTimeList().get(getTimeCount() - 1);

        return endTime != null ? !endTime.isRemindExpired(dateTime) : false;
    }

    public boolean isExpired() {
        if (getTimeList().size() == 0) {
            return true;
        }

        ActionTime endTime = getTimeList().get(getTimeCount() - 1);

        return endTime != null ? endTime.isEndTimeExpired(dateTime) : true;
    }

    public boolean isHasRemind() {
        return hasRemind;
    }

    public boolean isLive() {
        return actionType == LIVE_WAY;
    }

    /**
     * Integer division drops milliseconds, so 1500 and 1999 match (both 1) while 999 and 1000 do
     * not.
     */
    public boolean isMatch(long targetDateTime) {
        return (targetDateTime / 1000) == (dateTime / 1000);
    }

    public boolean isOngoing() {
        if (getTimeList().size() == 0) {
            return false;
        }

        ActionTime endTime = getTimeList().get(getTimeCount() - 1);

        // Ongoing means the last entry has passed its start but not its end, both relative to
        // dateTime.
        return endTime != null ? endTime.isStartTimeExpired(dateTime) && !endTime.isEndTimeExpired(dateTime) : false;
    }

    public boolean isSetRemind() {
        return setRemind;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setHasRemind(boolean hasRemind) {
        this.hasRemind = hasRemind;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setSetRemind(boolean setRemind) {
        this.setRemind = setRemind;
    }

    public void setTimeList(List<ActionTime> timeList) {
        this.timeList = timeList;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sorts in place by descending start time, so starts 10, 30, 20 become 30, 20, 10.
     * Collections.sort is stable, so equal starts keep their order.
     */
    public void sortActionTimes() {
        Collections.sort(getTimeList(), new Comparator<ActionTime>() {

            @Override
            public int compare(ActionTime obj1, ActionTime obj2) {
                return obj1.getStartTime() > obj2.getStartTime() ? -1 : (obj1.getStartTime() < obj2.getStartTime() ? 1 : 0);
            }
        });
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Order here must match CREATOR's reads exactly, or every later read is misaligned. Booleans
     * travel as bytes 0 or 1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (hasRemind ? 1 : 0));
        dest.writeByte((byte) (setRemind ? 1 : 0));

        dest.writeInt(id);
        dest.writeInt(actionType);
        dest.writeLong(dateTime);

        dest.writeString(actionId);
        dest.writeString(infoId);

        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(detail);
        dest.writeString(tips);

        dest.writeList(timeList);

    }

    public static final Creator<ActionVO> CREATOR = new Creator<ActionVO>() {
        @Override
        public ActionVO createFromParcel(Parcel source) {
            ActionVO aVO = new ActionVO();

            aVO.setHasRemind(source.readByte() != 0);
            aVO.setSetRemind(source.readByte() != 0);

            aVO.setId(source.readInt());
            aVO.setActionType(source.readInt());
            aVO.setDateTime(source.readLong());

            aVO.setActionId(source.readString());
            aVO.setInfoId(source.readString());

            aVO.setTitle(source.readString());
            aVO.setDescription(source.readString());
            aVO.setDetail(source.readString());
            aVO.setTips( source.readString());
            ArrayList<ActionTime> timeList = source.readArrayList(ActionTime.class.getClassLoader());
            aVO.setTimeList(timeList);

            return aVO;
        }

        @Override
        public ActionVO[] newArray(int size) {
            return new ActionVO[size];
        }
    };
}
