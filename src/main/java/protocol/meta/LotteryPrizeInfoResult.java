/*
 * Wraps a list of prize records. It is filled from JSON by Gson or rebuilt from an Android Parcel,
 * and toJsonString turns it back into JSON text. Each record goes through LotteryMeedVO's own
 * Parcelable code and through Gson's field-name matching.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LotteryPrizeInfoResult implements Parcelable{
	
	private List<LotteryMeedVO> meedList;
	
	public static final Creator<LotteryPrizeInfoResult> CREATOR = new Creator<LotteryPrizeInfoResult>() {
        @Override
        public LotteryPrizeInfoResult createFromParcel(Parcel realSource) {
            return new LotteryPrizeInfoResult(realSource);
        }

        @Override
        public LotteryPrizeInfoResult[] newArray(int size) {
            return new LotteryPrizeInfoResult[size];
        }
    };

    public LotteryPrizeInfoResult() {
    	
	}
    /**
     * Starts from a new empty list, and readList rebuilds each LotteryMeedVO with that class's
     * loader. A list written as null arrives empty, so getMeedList can differ between the two
     * paths: a missing meedList key in JSON leaves null, while the Parcel path gives an empty
     * list.
     */
    LotteryPrizeInfoResult(Parcel realSource) {
    	meedList = new ArrayList<LotteryMeedVO>();
    	realSource.readList(meedList, LotteryMeedVO.class.getClassLoader());
    }
    
    public static LotteryPrizeInfoResult fromJson(JsonElement json) {
    	return new Gson().fromJson(json, LotteryPrizeInfoResult.class);
    }
    
    public static LotteryPrizeInfoResult fromJson(String json) {
    	return new Gson().fromJson(json, LotteryPrizeInfoResult.class);	
    }
    
    public static LotteryPrizeInfoResult fromJson(JSONObject json) {
    	return new Gson().fromJson(json.toString(), LotteryPrizeInfoResult.class);
    }

    public static String toJsonString(LotteryPrizeInfoResult object) {
    	return new Gson().toJson(object);
    }
	
	public List<LotteryMeedVO> getMeedList() {
		return meedList;
	}

	public void setMeedList(List<LotteryMeedVO> meedList) {
		this.meedList = meedList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeList(meedList);
	}

}
