/*
 * Carries a user's public header (id, nickname, avatar, type and attribute codes, signature and
 * two follow values) and moves it between Android components as a Parcelable. writeToParcel and
 * the package-private parcel constructor, which CREATOR calls, must handle the eight fields in the
 * same order. The public constructor builds a partial header from a numeric id and a nickname.
 */
package protocol.meta;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * User header. Its four Integer fields are parceled as values, so a null one comes back null.
 */
public class AppHead implements Parcelable{
    /**
     * 用户型用户
     */
    public static final int USER_TYPE_USER = 1;
    /**
     * 机器人用户
     */
    public static final int USER_TYPE_ROBOT = 2;
    /**
     * 官方账号
     */
    public static final int USER_TYPE_OFFICIAL = 3;
    /**
     * 匿名用户
     */
    public static final int USER_TYPE_ANONYMOUS = 4;
    /**
     * 通用属性
     */
    public static final int USER_ATTR_COMMON = 5;
    public static final int USER_ATTR_V = 6;

    /**
     * Shifting 1 left by one gives USER_ATTR_COMPOSITE the value 2, and USER_ATTR_GAME equals this
     * base, 1. Attribute codes overlap type codes (3 is both USER_TYPE_OFFICIAL and
     * USER_ATTR_OTHER), so compare userType only with USER_TYPE_ values and userAttr only with
     * USER_ATTR_ values.
     */
    private static final int USER_TYPE_BASE = 1;

    private static final int USER_ATTR_BASE = 1;

    /**
     * 普通用户,未知属性
     */
    public static final int USER_ATTR_OTHER = 3;
    /**
     * 复合属性
     */
    public static final int USER_ATTR_COMPOSITE = USER_TYPE_BASE << 1;
    /**
     * 游戏用户
     */
    public static final int USER_ATTR_GAME = USER_TYPE_BASE;


    private String userId;
    private String nickname;
    private String avatar;
    /**
     * Integer rather than int, like userAttr, follow and followed, so unboxing an unset value
     * throws NullPointerException.
     */
    private Integer userType;
    private Integer userAttr;
    private String signature;
    private Integer follow;
    private Integer followed;

    /**
     * Package-private, so code outside this package gets instances from a parcel only through
     * CREATOR. Reads follow writeToParcel's order exactly: three strings, two values, a string,
     * two values. Reading a value where a string was written would desync every field after it.
     */
    AppHead(Parcel source){
        this.userId = source.readString();
        this.nickname = source.readString();
        this.avatar = source.readString();
        this.userType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.userAttr = (Integer) source.readValue(Integer.class.getClassLoader());
        this.signature = source.readString();
        this.follow = (Integer) source.readValue(Integer.class.getClassLoader());
        this.followed = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    /**
     * Leaves userType, userAttr, follow and followed null. A null userId becomes the text "null".
     */
    public AppHead(Long userId, String nickName){
        // Concatenation with "" turns the Long into its decimal text, so 42L becomes "42".
        this.userId = userId + "";
        this.nickname = nickName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAvatar(){
        return avatar;
    }

    public Integer getFollow(){
        return follow;
    }

    public Integer getFollowed(){
        return followed;
    }

    public String getNickname(){
        return nickname;
    }

    public String getSignature(){
        return signature;
    }

    public Integer getUserAttr(){
        return userAttr;
    }

    public String getUserId(){
        return userId;
    }

    public Integer getUserType(){
        return userType;
    }

    public void setAvatar(String avatar){
        this.avatar = avatar;
    }

    public void setFollow(Integer follow){
        this.follow = follow;
    }

    public void setFollowed(Integer followed){
        this.followed = followed;
    }

    public void setNickname(String nickname){
        this.nickname = nickname;
    }

    public void setSignature(String signature){
        this.signature = signature;
    }

    public void setUserAttr(Integer userAttr){
        this.userAttr = userAttr;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }

    public void setUserType(Integer userType){
        this.userType = userType;
    }

    /**
     * Returns Object's class-name-and-hash text, not the user fields.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the parcel constructor reads, so a field added here must be read at
        // the same position there.
        dest.writeString(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeValue(this.userType);
        dest.writeValue(this.userAttr);
        dest.writeString(this.signature);
        dest.writeValue(this.follow);
        dest.writeValue(this.followed);
    }

    public final static Parcelable.Creator<AppHead> CREATOR = new Creator<AppHead>() {
        @Override
        public AppHead createFromParcel(Parcel source) {
            return new AppHead(source);
        }

        @Override
        public AppHead[] newArray(int size) {
            return new AppHead[size];
        }
    };
}
