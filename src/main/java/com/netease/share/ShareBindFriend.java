/*
 * Immutable record of a followed account: user id, name, profile and pinyin, stored exactly as
 * given.
 */
package com.netease.share;

/** An account that a bound account follows on its share service. */
public class ShareBindFriend {
    private final String userId;
    private final String name;
    private final String profile;
    private final String pinyin;

    public ShareBindFriend(String userId, String name, String profile, String pinyin) {
        this.userId = userId;
        this.name = name;
        this.profile = profile;
        this.pinyin = pinyin;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    /** The name as it is written after '@' in a post. */
    public String getAtName() {
        // Prefixes '@' to the name; a null name gives "@null".
        return "@" + name;
    }

    public String getProfile() {
        return profile;
    }

    public String getPinyin() {
        // Kept as given; nothing here derives it from the name.
        return pinyin;
    }
}
