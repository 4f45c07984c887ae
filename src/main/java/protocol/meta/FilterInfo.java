/*
 * Carries the find-friends filter between screens through an Android Parcel. writeToParcel writes
 * the six fields in a fixed order, and CREATOR reads them back in that same order. A Parcel holds
 * no field names. Adding, removing or reordering a field in one method but not the other shifts
 * every later read and mixes up the values.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Filter of the find-friends list. It travels to the condition screen and back as a Parcelable.
 */
public class FilterInfo implements Parcelable {
    public int gender;
    public String province;
    public String city;
    public int userAttr;
    public List<String> subjectIdList;
    public boolean gameFilter;

    public static final Creator<FilterInfo> CREATOR = new Creator<FilterInfo>() {
        @Override
        public FilterInfo createFromParcel(Parcel source) {
            FilterInfo filter = new FilterInfo();
            filter.gender = source.readInt();
            filter.province = source.readString();
            filter.city = source.readString();
            filter.userAttr = source.readInt();
            filter.subjectIdList = source.createStringArrayList();
            // The flag travels as an int, written as 1 for true and 0 for false, and any non-zero
            // value reads back as true.
            filter.gameFilter = source.readInt() != 0;
            return filter;
        }

        @Override
        public FilterInfo[] newArray(int size) {
            return new FilterInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gender);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeInt(userAttr);
        dest.writeStringList(subjectIdList);
        dest.writeInt(gameFilter ? 1 : 0);
    }
}
