/*
 * Holds a contact or friend merged with the matching server user. The caller sets the local
 * username, pinyin, group name, type and @ name. doCopy then lays the server's id, avatar, follow
 * state, attribute and activation over them. The rest is plain getters and setters.
 */
package protocol.meta;

/**
 * A contact or weibo friend matched against the app's users.
 */
public class UsernameVO {
    public String username;
    public String nickname;
    public String userId;
    public String avatar;
    public int follow;
    public int followed;
    public int userAttr;
    public int type;
    public boolean activated;
    public String mAtName;
    public String namePinYin;
    public String groupName;

    /**
     * Takes the server's view of the user, keeping the caller's own name and grouping.
     */
    public void doCopy(UsernameVO vo) {
        userId = vo.userId;
        // avatar is copied even when the server's value is null, so a match without an avatar
        // clears the local one.
        avatar = vo.avatar;
        follow = vo.follow;
        followed = vo.followed;
        userAttr = vo.userAttr;
        activated = vo.activated;
        // Only nickname is guarded: when vo.nickname is null, the contact's own nickname stays in
        // place.
        if (vo.nickname != null) {
            nickname = vo.nickname;
        }
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getFollow() {
        return follow;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAtName(String atName) {
        this.mAtName = atName;
    }

    public String getNamePinYin() {
        return namePinYin;
    }

    public void setNamePinYin(String namePinYin) {
        this.namePinYin = namePinYin;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
