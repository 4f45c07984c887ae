/*
 * Holds a recommended lineup, with its title, time, reference id and lists of heroes, partner
 * names and intros, and parcels it for Android. writeToParcel writes the three strings and then
 * the three lists. The Parcel constructor reads them back in that same order.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FknsgEmbattileRecom implements Parcelable {
	public static final Creator<FknsgEmbattileRecom> CREATOR = new FknsgEmbattileRecomCreator();
	
	public String title;
	public String time;
	public String refrenceId;
	public ArrayList<FknsgEmbattileHero> heros;
	public ArrayList<String> partners;
	public ArrayList<FknsgEmbattileIntro> intros;
	
	public FknsgEmbattileRecom() {
	}

	FknsgEmbattileRecom(Parcel in) {
		title = in.readString();
		time = in.readString();
		refrenceId = in.readString();
		// writeList stores each element along with its type, so reading needs a class loader that
		// can find FknsgEmbattileHero. That class's CREATOR then rebuilds each element.
		heros = in.readArrayList(FknsgEmbattileHero.class.getClassLoader());
		// Strings are stored as plain values, so no class lookup by name is needed to read them
		// back.
		partners = in.readArrayList(String.class.getClassLoader());
		intros = in.readArrayList(FknsgEmbattileIntro.class.getClassLoader());
	}

	@Override
    public int describeContents() {
        return 0;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(time);
		dest.writeString(refrenceId);
		dest.writeList(heros);
		dest.writeList(partners);
		dest.writeList(intros);
	}

}
