/*
 * Carries the counters and flags of an award request: a count, a remaining count, a next-time
 * value, and success and share flags. Gson fills the object from JSON by field name, so the keys
 * are isSuccess and isShare exactly as written, and toJsonString emits the same names. The Parcel
 * path uses its own order, which differs from the declaration order.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.json.JSONObject;

public class LotteryAwardInfoResult implements Parcelable{

	private int count;
	private int remainCount;
	private boolean isSuccess;
	private long nextTime;
	private boolean isShare;
	
	public static final Creator<LotteryAwardInfoResult> CREATOR = new Creator<LotteryAwardInfoResult>() {
        @Override
        public LotteryAwardInfoResult createFromParcel(Parcel realSource) {
            return new LotteryAwardInfoResult(realSource);
        }

        @Override
        public LotteryAwardInfoResult[] newArray(int size) {
            return new LotteryAwardInfoResult[size];
        }
    };

	public LotteryAwardInfoResult() {
    	
	}
	
    /**
     * The order here is count, remainCount, nextTime, isSuccess, isShare, matching writeToParcel.
     * The two flags travel as boxed Boolean values, and the cast unboxes them.
     */
    LotteryAwardInfoResult(Parcel realSource) {
    	this.count = realSource.readInt();
        this.remainCount = realSource.readInt();
        this.nextTime = realSource.readLong();
        this.isSuccess = (Boolean)realSource.readValue(Boolean.class.getClassLoader());
        this.isShare = (Boolean)realSource.readValue(Boolean.class.getClassLoader());
    }
    
    
    /**
     * Each overload creates a new Gson per call. Fields missing from the JSON keep the values left
     * by the no-argument constructor, which are zero and false here.
     */
    public static LotteryAwardInfoResult fromJson(JsonElement json) {
    	return new Gson().fromJson(json, LotteryAwardInfoResult.class);
    }
    
    public static LotteryAwardInfoResult fromJson(String json) {
    	return new Gson().fromJson(json, LotteryAwardInfoResult.class);	
    }
    
    public static LotteryAwardInfoResult fromJson(JSONObject json) {
    	return new Gson().fromJson(json.toString(), LotteryAwardInfoResult.class);
    }

    public static String toJsonString(LotteryAwardInfoResult object) {
    	return new Gson().toJson(object);
    }
	
	public int getCount() {
		return count;
	}

	public long getNextTime() {
		return nextTime;
	}

	public int getRemainCount() {
		return remainCount;
	}
	
	public boolean isShare() {
		return isShare;
	}
	
	public boolean isSuccess() {
		return isSuccess;
	}

	public void setCount(int count) {
		this.count = count;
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

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.count);
        dest.writeInt(this.remainCount);
        dest.writeLong(nextTime);
        // writeValue boxes the primitive and tags it as a Boolean, and readValue in the Parcel
        // constructor relies on that tag to return a Boolean.
        dest.writeValue(isSuccess);
        dest.writeValue(isShare);
	}
}
