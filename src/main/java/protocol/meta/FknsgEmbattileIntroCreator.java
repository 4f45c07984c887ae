/*
 * Rebuilds FknsgEmbattileIntro objects and arrays from a Parcel for the intro's CREATOR, which
 * builds this creator with a null owner. createFromParcel passes the parcel to the intro's
 * package-private constructor.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

class FknsgEmbattileIntroCreator implements Parcelable.Creator<FknsgEmbattileIntro> {
	final FknsgEmbattileIntro owner;

	FknsgEmbattileIntroCreator(FknsgEmbattileIntro owner) {
		this.owner = owner;
	}

	@Override
	public FknsgEmbattileIntro createFromParcel(Parcel source) {
		return new FknsgEmbattileIntro(source);
	}

	@Override
	public FknsgEmbattileIntro[] newArray(int size) {
		return new FknsgEmbattileIntro[size];
	}
}
