/*
 * Wraps a list of address entries, filled by Gson from JSON text or a tree, or rebuilt from an
 * Android Parcel. Gson matches the JSON key addressList to the field by name. Each element is
 * written and rebuilt through LotteryAddressVO's own Parcelable code.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import org.json.JSONObject;

public class LotteryAwardAgreementResult implements Parcelable{
	
	private ArrayList<LotteryAddressVO> addressList;
	
	public static final Creator<LotteryAwardAgreementResult> CREATOR = new Creator<LotteryAwardAgreementResult>() {
        @Override
        public LotteryAwardAgreementResult createFromParcel(Parcel realSource) {
            return new LotteryAwardAgreementResult(realSource);
        }

        @Override
        public LotteryAwardAgreementResult[] newArray(int size) {
            return new LotteryAwardAgreementResult[size];
        }
    };

    public LotteryAwardAgreementResult() {
    	
	}
    
    /**
     * Always starts from a new empty list. readList needs LotteryAddressVO's class loader to find
     * that class's CREATOR, and a list written as null comes back empty rather than null.
     */
    LotteryAwardAgreementResult(Parcel realSource) {
    	addressList = new ArrayList<LotteryAddressVO>();
    	realSource.readList(addressList, LotteryAddressVO.class.getClassLoader());
    }
    
    public static LotteryAwardAgreementResult fromJson(JsonElement json) {
    	return new Gson().fromJson(json, LotteryAwardAgreementResult.class);
    }
    
    public static LotteryAwardAgreementResult fromJson(String json) {
    	return new Gson().fromJson(json, LotteryAwardAgreementResult.class);	
    }
    
    /**
     * Goes through toString, so the org.json tree is turned into text and parsed again by Gson.
     */
    public static LotteryAwardAgreementResult fromJson(JSONObject json) {
    	return new Gson().fromJson(json.toString(), LotteryAwardAgreementResult.class);
    }

    public static String toJsonString(LotteryAwardAgreementResult object) {
    	return new Gson().toJson(object);
    }
	
	public ArrayList<LotteryAddressVO> getaddressList() {
		return addressList;
	}

	public void setaddressList(ArrayList<LotteryAddressVO> addressList) {
		this.addressList = addressList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeList(addressList);
	}

}
