/*
 * Holds one hero in a lineup, its id and whether it is the lord, and parcels them as a flag byte
 * followed by the id string. toString gives just the id.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

public class FknsgEmbattileHero implements Parcelable {
	public static final Parcelable.Creator<FknsgEmbattileHero> CREATOR = new FknsgEmbattileHeroCreator(null);
	
	public String id;
	public boolean isLord;

	public FknsgEmbattileHero() {
	}

	public FknsgEmbattileHero(String heroId, boolean isLord) {
		this.id = heroId;
		this.isLord = isLord;
	}

	FknsgEmbattileHero(Parcel in) {
		// The flag byte must be read before the id to match writeToParcel. Any nonzero byte reads
		// as true, and the writer always writes 1 or 0.
		isLord = in.readByte() != 0;
		id = in.readString();
	}

	@Override
    public int describeContents() {
        return 0;
    }

	@Override
	public String toString() {
		return id;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (isLord ? 1 : 0));
		dest.writeString(id);
	}
}
