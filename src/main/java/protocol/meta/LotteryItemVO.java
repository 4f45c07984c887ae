/*
 * Holds one image slot, made of an award id, an image URL and a numeric image id, and carries it
 * through Android's Parcel.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

public class LotteryItemVO implements Parcelable{
	
	private String awardId;
	private String imageUrl;
	/**
	 * Starts at -1 and keeps that value when JSON parsed by Gson lacks imageId, because Gson
	 * builds this class with its no-argument constructor.
	 */
	private int imageId = -1;
	
	
	public static final Creator<LotteryItemVO> CREATOR = new Creator<LotteryItemVO>() {
        @Override
        public LotteryItemVO createFromParcel(Parcel realSource) {
            return new LotteryItemVO(realSource);
        }

        @Override
        public LotteryItemVO[] newArray(int size) {
            return new LotteryItemVO[size];
        }
    };

    public LotteryItemVO() {
    	
	}
    
    /**
     * Reads awardId, imageUrl and imageId in the order writeToParcel writes them.
     */
    LotteryItemVO(Parcel realSource) {
        this.awardId = realSource.readString();
        this.imageUrl = realSource.readString();
        this.imageId = realSource.readInt();
    }
	
	public String getAwardId() {
		return awardId;
	}

	public int getImageId() {
		return imageId;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}

	public void setAwardId(String awardId) {
		this.awardId = awardId;
	}
	
	public void setImageId(int imageId) {
		this.imageId = imageId;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.awardId);
        dest.writeString(this.imageUrl);
        dest.writeInt(imageId);

	}
}
