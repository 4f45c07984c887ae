/*
 * Describes the result of one draw: a hit flag, the prize object, share and timing data, counters
 * and a list of addresses. Gson fills it from JSON by field name, including the nested meed object
 * and each address entry. The same class crosses component boundaries through Android's Parcel,
 * where the constructor and writeToParcel must keep the same sequence of seven values.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import org.json.JSONObject;

public class LotteryInfoResult implements Parcelable{

	private boolean hit;
	/**
	 * Stays null when the JSON has no meed key. writeParcelable and readParcelable carry a null
	 * through the Parcel unchanged.
	 */
	private LotteryMeedVO meed;
	private boolean isShare;
	private long nextTime;
	private int count;
	private int remainCount;
	private ArrayList<LotteryAddressVO> addressList;
	
	public static final Creator<LotteryInfoResult> CREATOR = new Creator<LotteryInfoResult>() {
        @Override
        public LotteryInfoResult createFromParcel(Parcel realSource) {
            return new LotteryInfoResult(realSource);
        }

        @Override
        public LotteryInfoResult[] newArray(int size) {
            return new LotteryInfoResult[size];
        }
    };

	public LotteryInfoResult() {
    	
	}
	
    /**
     * Reads hit, meed, isShare, nextTime, count, remainCount, then the address list.
     * readParcelable uses LotteryMeedVO's class loader to find the CREATOR named by the class name
     * written alongside the prize.
     */
    LotteryInfoResult(Parcel realSource) {
    	this.hit = (Boolean)realSource.readValue(Boolean.class.getClassLoader());
    	this.meed = realSource.readParcelable(LotteryMeedVO.class.getClassLoader());
    	this.isShare = (Boolean)realSource.readValue(Boolean.class.getClassLoader());
    	this.nextTime = realSource.readLong();
    	this.count = realSource.readInt();
    	this.remainCount = realSource.readInt();
    	addressList = new ArrayList<LotteryAddressVO>();
    	realSource.readList(addressList, LotteryAddressVO.class.getClassLoader());
    }
    
    
    public static LotteryInfoResult fromJson(JsonElement json) {
    	return new Gson().fromJson(json, LotteryInfoResult.class);
    }
    
    public static LotteryInfoResult fromJson(String json) {
    	return new Gson().fromJson(json, LotteryInfoResult.class);	
    }
    
    public static LotteryInfoResult fromJson(JSONObject json) {
    	return new Gson().fromJson(json.toString(), LotteryInfoResult.class);
    }

    public static String toJsonString(LotteryInfoResult object) {
    	return new Gson().toJson(object);
    }
	
	public ArrayList<LotteryAddressVO> getAddressList() {
		return addressList;
	}
	
	public int getCount() {
		return count;
	}
	
	public LotteryMeedVO getMeed() {
		return meed;
	}
	
	public long getNextTime() {
		return nextTime;
	}
	
	public int getRemainCount() {
		return remainCount;
	}
	
	public boolean isHit() {
		return hit;
	}
	
	public boolean isShare() {
		return isShare;
	}
	
	public void setAddressList(ArrayList<LotteryAddressVO> addressList) {
		this.addressList = addressList;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public void setHit(boolean hit) {
		this.hit = hit;
	}
	
	public void setMeed(LotteryMeedVO meed) {
		this.meed = meed;
	}

	public void setNextTime(long nextTime) {
		this.nextTime = nextTime;
	}

	public void setRemainCount(int remainCount) {
		this.remainCount = remainCount;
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
		dest.writeValue(hit);
		// Writes the prize's class name before its fields, so the reading side can choose the
		// right CREATOR. The flags are passed on unchanged.
		dest.writeParcelable(meed, flags);
		dest.writeValue(isShare);
		dest.writeLong(nextTime);
		dest.writeInt(count);
		dest.writeInt(remainCount);
		// Each element goes through writeValue and so through LotteryAddressVO.writeToParcel. A
		// null list arrives as an empty list.
		dest.writeList(addressList);
		
	}
	
}
