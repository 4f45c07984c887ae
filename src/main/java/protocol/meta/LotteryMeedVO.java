/*
 * Describes one prize record: ids, a name, a description, a category id, two lists of strings, an
 * awarded flag, a time value and a record id. It is nested inside LotteryInfoResult and inside the
 * list of LotteryPrizeInfoResult. Gson fills it by field name, so the JSON key is categryId,
 * spelled as the field is. The Parcel constructor and writeToParcel share a nine-value sequence
 * that must stay aligned.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LotteryMeedVO implements Parcelable{
	
	private String lotteryId;
	private String lotteryName;
	private String description;
	private String categryId;
	private List<String> contentTitle;
	private List<String> content;
	private boolean awarded;
	private long time;
	private String recordId;
	
	public static final Creator<LotteryMeedVO> CREATOR = new Creator<LotteryMeedVO>() {
        @Override
        public LotteryMeedVO createFromParcel(Parcel realSource) {
            return new LotteryMeedVO(realSource);
        }

        @Override
        public LotteryMeedVO[] newArray(int size) {
            return new LotteryMeedVO[size];
        }
    };

    public LotteryMeedVO() {
    	
	}
    
    /**
     * Reads four strings first, then the two lists, then awarded, time and recordId, exactly as
     * writeToParcel writes them.
     */
    LotteryMeedVO(Parcel realSource) {
        this.lotteryId = realSource.readString();
        this.lotteryName = realSource.readString();
        this.description = realSource.readString();
        this.categryId = realSource.readString();
        // After unparceling, both lists are always new ArrayLists. readList adds each string that
        // writeList wrote, and a list written as null comes back empty rather than null.
        contentTitle = new ArrayList<String>();
        realSource.readList(contentTitle, String.class.getClassLoader());
        content = new ArrayList<String>();
        realSource.readList(content, String.class.getClassLoader());
        
    	// awarded was written with writeValue as a boxed Boolean, so readValue returns a Boolean
    	// that the cast unboxes.
    	this.awarded = (Boolean)realSource.readValue(Boolean.class.getClassLoader());
    	this.time = realSource.readLong();
        this.recordId = realSource.readString();
    }
	
	
	public String getCategryId() {
		return categryId;
	}
	
	public List<String> getContent() {
		return content;
	}
	
	public List<String> getContentTitle() {
		return contentTitle;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getLotteryId() {
		return lotteryId;
	}
	
	public String getLotteryName() {
		return lotteryName;
	}
	
	public String getRecordId() {
		return recordId;
	}
	
	public long getTime() {
		return time;
	}
	
	public boolean isAwarded() {
		return awarded;
	}

	public void setAwarded(boolean awarded) {
		this.awarded = awarded;
	}

	public void setCategryId(String categryId) {
		this.categryId = categryId;
	}

	public void setContent(List<String> content) {
		this.content = content;
	}
	
	public void setContentTitle(List<String> contentTitle) {
		this.contentTitle = contentTitle;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setLotteryId(String lotteryId) {
		this.lotteryId = lotteryId;
	}
	
	public void setLotteryName(String lotteryName) {
		this.lotteryName = lotteryName;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lotteryId);
        dest.writeString(this.lotteryName);
        dest.writeString(this.description);
        dest.writeString(this.categryId);
        dest.writeList(contentTitle);
        dest.writeList(content);
        dest.writeValue(awarded);
        dest.writeLong(time);
        dest.writeString(this.recordId);
	}
}
