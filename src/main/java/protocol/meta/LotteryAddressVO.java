/*
 * Holds one address entry (two ids or names, a content string, a type code and two length bounds)
 * and carries it through Android's Parcel and out to org.json. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them, so the two must change together. getJSONObject
 * feeds toString, so printing an instance yields its JSON form.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryAddressVO implements Parcelable{
	
	private String addressId;
	private String addressName;
	private String content;
	private int type;
	/**
	 * Both bounds start at -1. Gson builds this class through the no-argument constructor, so a
	 * JSON object without these keys leaves them at -1.
	 */
	private int maxLength = -1;
	private int minLength = -1;
	
	
	/**
	 * Android looks up this public static field to rebuild single instances and arrays from a
	 * Parcel.
	 */
	public static final Creator<LotteryAddressVO> CREATOR = new Creator<LotteryAddressVO>() {
        @Override
        public LotteryAddressVO createFromParcel(Parcel realSource) {
            return new LotteryAddressVO(realSource);
        }

        @Override
        public LotteryAddressVO[] newArray(int size) {
            return new LotteryAddressVO[size];
        }
    };
	
	
	public LotteryAddressVO() {
		
	}

    /**
     * Reads three strings, then type, maxLength and minLength, mirroring writeToParcel; any
     * mismatch would shift every later value into the wrong field.
     */
    LotteryAddressVO(Parcel realSource) {
        this.addressId = realSource.readString();
        this.addressName = realSource.readString();
        this.content = realSource.readString();
        this.type = realSource.readInt();
        this.maxLength = realSource.readInt();
        this.minLength = realSource.readInt();
    }
    
    public String getAddressId() {
		return addressId;
	}

	public String getAddressName() {
		return addressName;
	}

	public String getContent() {
		return content;
	}
	
	/**
	 * Builds a fresh JSONObject on each call. A null string field drops its key, because put with
	 * a null value removes the mapping. A JSONException is only printed, so the object returned
	 * may be partly filled.
	 */
	public JSONObject getJSONObject() {
		JSONObject json = new JSONObject();
		try {
			json.put("addressId", addressId);
			json.put("addressName", addressName);
			json.put("content", content);
			json.put("type", type);
			json.put("maxLength", maxLength);
			json.put("minLength", minLength);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
		
	}

	public int getMaxLength() {
		return maxLength;
	}
	
	public int getMinLength() {
		return minLength;
	}
	
	public int getType() {
		return type;
	}
	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}

	public void setContent(String content) {
		this.content = content;
	}
	
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}
	
	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public String toString() {
		return getJSONObject().toString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addressId);
        dest.writeString(this.addressName);
        dest.writeString(this.content);
        dest.writeInt(this.type);
        dest.writeInt(this.maxLength);
        dest.writeInt(this.minLength);
	}

}
