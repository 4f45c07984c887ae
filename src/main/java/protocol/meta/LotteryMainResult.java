/*
 * Holds rule texts, draw counters, a share flag, a next-time value, a has-award flag and a list of
 * image entries. Gson fills the object by field name, going into the rule object and each image
 * entry. The Parcel path nests LotteryAwardRuleVO through writeParcelable and the images through
 * writeList. The reader and the writer must keep the same order of seven values.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LotteryMainResult implements Parcelable{

	private LotteryAwardRuleVO rule;
	private int count;
	private int remainCount;
	private boolean isShare;
	private long nextTime;
	private boolean hasAward;
	/**
	 * Declared as List. The Parcel constructor always fills a new ArrayList, and a list written as
	 * null comes back empty.
	 */
	private List<LotteryItemVO> imageList;
	
	
	public static final Creator<LotteryMainResult> CREATOR = new Creator<LotteryMainResult>() {
        @Override
        public LotteryMainResult createFromParcel(Parcel realSource) {
            return new LotteryMainResult(realSource);
        }

        @Override
        public LotteryMainResult[] newArray(int size) {
            return new LotteryMainResult[size];
        }
    };

	public LotteryMainResult() {
    	
	}

    /**
     * Reads rule, count, remainCount, isShare, nextTime, hasAward, then the images. rule needs
     * LotteryAwardRuleVO's class loader so readParcelable can find its CREATOR. It comes back null
     * if it was written as null.
     */
    LotteryMainResult(Parcel realSource) {
        this.rule = realSource.readParcelable(LotteryAwardRuleVO.class.getClassLoader());
        this.count = realSource.readInt();
        this.remainCount = realSource.readInt();
        // The boxed Boolean from readValue is unboxed by the assignment. writeToParcel writes the
        // primitive flag here, so the value read is a Boolean rather than null.
        this.isShare = (Boolean)realSource.readValue(Boolean.class.getClassLoader());
        this.nextTime = realSource.readLong();
        this.hasAward = (Boolean)realSource.readValue(Boolean.class.getClassLoader());
        imageList = new ArrayList<LotteryItemVO>();
        realSource.readList(imageList, LotteryItemVO.class.getClassLoader());
    }
    
    
    public static LotteryMainResult fromJson(JsonElement json) {
    	return new Gson().fromJson(json, LotteryMainResult.class);
    }
    
    public static LotteryMainResult fromJson(String json) {
    	return new Gson().fromJson(json, LotteryMainResult.class);	
    }
    
    public static LotteryMainResult fromJson(JSONObject json) {
    	return new Gson().fromJson(json.toString(), LotteryMainResult.class);
    }

    public static String toJsonString(LotteryMainResult object) {
    	return new Gson().toJson(object);
    }
	
	public int getCount() {
		return count;
	}
	
	public List<LotteryItemVO> getImageList() {
		return imageList;
	}
	public long getNextTime() {
		return nextTime;
	}
		
	public int getRemainCount() {
		return remainCount;
	}
	
	public LotteryAwardRuleVO getRule() {
		return rule;
	}

	public boolean isHasAward() {
		return hasAward;
	}

	public boolean isShare() {
		return isShare;
	}
	
	public void setCount(int count) {
		this.count = count;
	}

	public void setHasAward(boolean hasAward) {
		this.hasAward = hasAward;
	}

	public void setImageList(List<LotteryItemVO> imageList) {
		this.imageList = imageList;
	}
		
	public void setNextTime(long nextTime) {
		this.nextTime = nextTime;
	}

	public void setRemainCount(int remainCount) {
		this.remainCount = remainCount;
	}

	public void setRule(LotteryAwardRuleVO rule) {
		this.rule = rule;
	}

	public void setShare(boolean isShare) {
		this.isShare = isShare;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(rule, flags);
		dest.writeInt(this.count);
		dest.writeInt(this.remainCount);
		dest.writeValue(isShare);
		dest.writeLong(nextTime);
		dest.writeValue(hasAward);
		dest.writeList(imageList);
	}
	
	
}
