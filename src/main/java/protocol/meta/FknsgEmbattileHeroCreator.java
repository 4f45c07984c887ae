/*
 * Rebuilds FknsgEmbattileHero objects and arrays from a Parcel for the hero's CREATOR, which
 * builds this creator with a null owner. createFromParcel passes the parcel to the hero's
 * package-private constructor.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

class FknsgEmbattileHeroCreator implements Parcelable.Creator<FknsgEmbattileHero> {
	final FknsgEmbattileHero owner;

	FknsgEmbattileHeroCreator(FknsgEmbattileHero owner) {
		this.owner = owner;
	}

	@Override
	public FknsgEmbattileHero createFromParcel(Parcel source) {
		return new FknsgEmbattileHero(source);
	}

	@Override
	public FknsgEmbattileHero[] newArray(int size) {
		return new FknsgEmbattileHero[size];
	}
}
