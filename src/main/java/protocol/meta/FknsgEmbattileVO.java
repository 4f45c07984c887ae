/*
 * Holds one user-posted lineup, with its praise state and count, times, text fields and the
 * poster's AppHead, and parcels it for Android. The Parcel constructor reads the fields in the
 * exact order writeToParcel writes them: a flag byte, an int, a long, seven strings, then the
 * AppHead.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

public class FknsgEmbattileVO implements Parcelable {
	public static final Creator<FknsgEmbattileVO> CREATOR = new FknsgEmbattileVOCreator();

	public boolean praiseFlag;
	public int praise;
	public long createTime;
	
	public String id;
	public String title;
	public String soldier;
	public String partner;
	public String updateTime;
	public String userId;
	public String description;
	
	public AppHead userDetail;
	
	public FknsgEmbattileVO() {
	}
	
	FknsgEmbattileVO(Parcel in) {
		// Any nonzero byte reads as praised; the writer always writes 1 or 0.
		praiseFlag = in.readByte() != 0;
		praise = in.readInt();
		createTime = in.readLong();
		id = in.readString();
		title = in.readString();
		soldier = in.readString();
		partner = in.readString();
		updateTime = in.readString();
		userId = in.readString();
		description = in.readString();
		// writeParcelable records the AppHead's class name, so reading needs a loader that can
		// find AppHead. A null userDetail that was written reads back as null.
		userDetail = in.readParcelable(AppHead.class.getClassLoader());
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (praiseFlag ? 1 : 0));
		dest.writeInt(praise);
		dest.writeLong(createTime);
		dest.writeString(id);
		dest.writeString(title);
		dest.writeString(soldier);
		dest.writeString(partner);
		dest.writeString(updateTime);
		dest.writeString(userId);
		dest.writeString(description);
		dest.writeParcelable(userDetail, flags);
	}

}
