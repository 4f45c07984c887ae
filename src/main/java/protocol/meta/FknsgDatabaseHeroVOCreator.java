/*
 * Rebuilds FknsgDatabaseHeroVO objects and arrays for Android's Parcel handling by calling the
 * hero's package-private Parcel constructor, which it can reach because both share the package.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

final class FknsgDatabaseHeroVOCreator implements Parcelable.Creator<FknsgDatabaseHeroVO> {

  @Override
  public FknsgDatabaseHeroVO createFromParcel(Parcel source) {
    return new FknsgDatabaseHeroVO(source);
  }

  @Override
  public FknsgDatabaseHeroVO[] newArray(int size) {
    return new FknsgDatabaseHeroVO[size];
  }
}
