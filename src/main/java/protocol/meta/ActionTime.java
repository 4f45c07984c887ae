/*
 * Represents one start/end time slot of an action in epoch milliseconds, with helpers that compare
 * it to the current clock and format it as HH:mm. Every time check and formatted string first adds
 * a caller-supplied timeZoneOffset to the stored value. The slot can cross process boundaries as a
 * Parcelable, where writeToParcel and CREATOR must keep the same field order, or it can be
 * serialized.
 */
package protocol.meta;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ActionTime implements Parcelable, java.io.Serializable {

	long startTime;

	long endTime;

	// associate with the action this belongs to.
	private String actionId;

	/**
	 * Equals 300000 ms, the reminder window that isRemindExpired subtracts from the start time.
	 */
	private static final long FIVE_MINUTES_TIME_IN_MILLIS = 1000 * 60 * 5;

	public static final Parcelable.Creator<ActionTime> CREATOR = 
		new Parcelable.Creator<ActionTime>() {
		@Override
		public ActionTime createFromParcel(Parcel source) {
			// Reads fields in exactly the order writeToParcel writes them: id, actionId,
			// startTime, endTime. Changing one side alone misaligns every later read.
			ActionTime atime = new ActionTime();
			atime.setId(source.readInt());
			atime.setActionId(source.readString());
			atime.setStartTime(source.readLong());
			atime.setEndTime(source.readLong());
			return atime;
		}

		@Override
		public ActionTime[] newArray(int size) {
			return new ActionTime[size];
		}
	};

	int id;

	public ActionTime() {
	}

	public ActionTime(long startTime, long endTime) {
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public ActionTime(int id, long startTime, long endTime) {
		this.id = id;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getActionId() {
		return actionId;
	}

	public long getEndTime() {
		return endTime;
	}

	@SuppressLint("SimpleDateFormat")
	public String getEndTimeStr(long timeZoneOffset) {
		// The offset is added before formatting, and SimpleDateFormat then applies the device's
		// default time zone on top of it.
		Date endDateTime = new Date(endTime + timeZoneOffset);
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf.format(endDateTime);
	}

	public int getId() {
		return id;
	}

	public long getStartTime() {
		return startTime;
	}

	@SuppressLint("SimpleDateFormat")
	public String getStartTimeStr(long timeZoneOffset) {
		Date startDateTime = new Date(startTime + timeZoneOffset);
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf.format(startDateTime);
	}

	/**
	 * Builds HTML-styled text. While reminders are allowed and the remind point has not passed,
	 * the range is wrapped in a coloured font tag; otherwise it is plain. An end time of zero or
	 * less is treated as absent, giving just the start, e.g. "09:30" instead of "09:30-10:00".
	 */
	public CharSequence getTimeText(boolean allowRemindOption,
			long timeZoneOffset) {
		StringBuffer timeTv = new StringBuffer();
		if (allowRemindOption && !this.isRemindExpired(timeZoneOffset)) {
			timeTv.append("<font color=\"#00CC33\">");
			timeTv.append(this.getStartTimeStr(timeZoneOffset));
			if (this.getEndTime() > 0) {
				timeTv.append("-");
				timeTv.append(this.getEndTimeStr(timeZoneOffset));
			}
			timeTv.append("</font>");
		} else {
			timeTv.append(this.getStartTimeStr(timeZoneOffset));
			if (this.getEndTime() > 0) {
				timeTv.append("-");
				timeTv.append(this.getEndTimeStr(timeZoneOffset));
			}
		}

		return timeTv.toString();
	}

	/**
	 * the action end time is expired or not.
	 * 
	 * @return true if end time is expired.
	 */
	public boolean isEndTimeExpired(long timeZoneOffset) {
		return System.currentTimeMillis() >= (endTime + timeZoneOffset);
	}

	/**
	 * check if the time to remind, five minutes before the start, has passed.
	 * 
	 * @return true if the remind time has passed.
	 */
	public boolean isRemindExpired(long timeZoneOffset) {
		// With startTime + offset at 10:00, the remind point is 09:55, so this returns true from
		// 09:55 on.
		long startTimeToRemind = startTime + timeZoneOffset
				- FIVE_MINUTES_TIME_IN_MILLIS;
		return System.currentTimeMillis() >= startTimeToRemind;
	}

	/**
	 * the action start time is expired or not.
	 * 
	 * @return true if start time is expired.
	 */
	public boolean isStartTimeExpired(long timeZoneOffset) {
		return System.currentTimeMillis() >= (startTime + timeZoneOffset);
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	@Override
	public String toString() {
		return startTime + "-" + endTime;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(actionId);
		dest.writeLong(startTime);
		dest.writeLong(endTime);
	}

}
