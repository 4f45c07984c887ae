/*
 * Rebuilds FknsgEmbattileRecom objects and arrays for Android's Parcel handling by calling the
 * recommendation's package-private Parcel constructor.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

final class FknsgEmbattileRecomCreator implements Parcelable.Creator<FknsgEmbattileRecom> {

  @Override
  public FknsgEmbattileRecom createFromParcel(Parcel source) {
    return new FknsgEmbattileRecom(source);
  }

  @Override
  public FknsgEmbattileRecom[] newArray(int size) {
    return new FknsgEmbattileRecom[size];
  }
}
