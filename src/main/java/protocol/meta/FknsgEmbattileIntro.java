/*
 * Holds one lineup intro text with an isAdvan flag, and parcels them as a flag byte followed by
 * the text.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

public class FknsgEmbattileIntro implements Parcelable {
	public static final Parcelable.Creator<FknsgEmbattileIntro> CREATOR = new FknsgEmbattileIntroCreator(null);
	
	public boolean isAdvan;
	public String intro;
	
	public FknsgEmbattileIntro() {
	}

	public FknsgEmbattileIntro(String intro, boolean isAdvan) {
		this.intro = intro;
		this.isAdvan = isAdvan;
	}
	
	FknsgEmbattileIntro(Parcel in) {
		// Same order as writeToParcel: the flag byte first, then the string. Any nonzero byte
		// means true.
		isAdvan = in.readByte() != 0;
		intro = in.readString();
	}

	@Override
    public int describeContents() {
        return 0;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (isAdvan ? 1 : 0));
		dest.writeString(intro);
	}

}
