/*
 * Rebuilds FknsgEmbattileVO objects and arrays for Android's Parcel handling by calling the
 * lineup's package-private Parcel constructor.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

final class FknsgEmbattileVOCreator implements Parcelable.Creator<FknsgEmbattileVO> {

  @Override
  public FknsgEmbattileVO createFromParcel(Parcel source) {
    return new FknsgEmbattileVO(source);
  }

  @Override
  public FknsgEmbattileVO[] newArray(int size) {
    return new FknsgEmbattileVO[size];
  }
}
