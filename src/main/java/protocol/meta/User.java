/*
 * Holds a user's profile, counters and subscribed subjects, and converts to and from JSON with
 * Gson. fromJson accepts the user object itself or a wrapper that carries it under "user", and it
 * recognises a user by its userId member. Parcelling reuses the same JSON: writeToParcel writes
 * the Gson text and CREATOR parses it back through fromJson(String). Any field Gson serialises
 * therefore survives a parcel round trip.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

/**
 * A user as the server sends it (login, profile, lists).
 */
public class User implements Parcelable {
    public String userId;
    public String nickname;
    public String avatar;
    public String signature;
    public int loginType;
    public int userType;
    public int userAttr;
    public int gender;
    public long birthday;
    public String province;
    public String city;
    public int shareLocation;
    public int follow;
    public int followed;
    public int flag;
    public String reason;
    public long integration;
    public int infoCount;
    public int commentCount;
    public int praiseCount;
    public int liveCount;
    public int fansCount;
    public int focusCount;
    public int subscribeCount;
    public long clickTime;
    public long time;
    public List<Subject> subjectList;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Reads a user from a reply's data member, which is either the user itself or an object
     * holding it under "user". Null when the element holds no user.
     */
    public static User fromJson(JsonElement element) {
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        // An object with both userId and user is read as the user itself. The wrapper is unwrapped
        // only when userId is absent, and the recursion goes on through nested wrappers.
        if (!object.has("userId") && object.has("user")) {
            return fromJson(object.get("user"));
        }
        // An object with neither member gives null rather than an empty User.
        return object.has("userId") ? new Gson().fromJson(object, User.class) : null;
    }

    public static User fromJson(String json) {
        // Null or empty text gives null before any parsing; malformed text makes JsonParser throw.
        return TextUtils.isEmpty(json) ? null : fromJson(new JsonParser().parse(json));
    }

    public static String toJsonString(User user) {
        return new Gson().toJson(user);
    }

    /**
     * Parcelled as its JSON text.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        public User createFromParcel(Parcel source) {
            return fromJson(source.readString());
        }

        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJsonString(this));
    }
}
