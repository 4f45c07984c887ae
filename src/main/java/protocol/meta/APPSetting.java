/*
 * Holds a user's notification settings as eleven boolean flags plus an update timestamp, filled by
 * Gson from a server config object or through setters. getJSONObject writes the flags under keys
 * equal to the field names, and toString returns that JSON text. The timestamp is read through
 * getTimestamp so a caller can compare it with a stored update time.
 */
package protocol.meta;

import com.netease.log.NTLog;

import org.json.JSONException;
import org.json.JSONObject;

public class APPSetting {
    /**
     * Field names double as JSON keys: Gson maps server keys onto them by name, and getJSONObject
     * writes them back under the same names, so renaming a field changes both directions.
     */
    private boolean receiveAllMessage;
    private boolean receiveAllComment;
    private boolean banPush;
    private boolean atMe;
    private boolean newComment;
    private boolean newLetter;
    private boolean newFans;
    private boolean friendDynamic;
    private boolean praise;
    private boolean shock;
    private boolean sound;
    /**
     * Update time that callers compare to decide whether these settings are newer than a locally
     * stored copy; getJSONObject does not write it.
     */
    private long timestamp;

    public JSONObject getJSONObject() {
        JSONObject jo = new JSONObject();
        // JSONObject.put declares JSONException; a failure is printed and the partly filled object
        // is still returned, so callers never get null.
        try {
            jo.put("receiveAllMessage", this.receiveAllMessage);
            jo.put("receiveAllComment", this.receiveAllComment);
            jo.put("banPush", this.banPush);
            NTLog.e("APPSetting", "pushoff is" + banPush);
            jo.put("atMe", this.atMe);
            jo.put("newComment", this.newComment);
            jo.put("newLetter", this.newLetter);
            jo.put("newFans", this.newFans);
            jo.put("friendDynamic", this.friendDynamic);
            jo.put("praise", this.praise);
            jo.put("shock", this.shock);
            jo.put("sound", this.sound);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean isAtMe() {
        return this.atMe;
    }

    public boolean isBanPush() {
        return this.banPush;
    }

    public boolean isFriendDynamic() {
        return this.friendDynamic;
    }

    public boolean isNewComment() {
        return this.newComment;
    }

    public boolean isNewFans() {
        return this.newFans;
    }

    public boolean isNewLetter() {
        return this.newLetter;
    }

    public boolean isPraise() {
        return this.praise;
    }

    public boolean isReceiveAllComment() {
        return this.receiveAllComment;
    }

    public boolean isReceiveAllMessage() {
        return this.receiveAllMessage;
    }

    public boolean isShock() {
        return this.shock;
    }

    public boolean isSound() {
        return this.sound;
    }

    public void setAtMe(boolean atMe) {
        this.atMe = atMe;
    }

    public void setBanPush(boolean banPush) {
        this.banPush = banPush;
    }

    public void setFriendDynamic(boolean friendDynamic) {
        this.friendDynamic = friendDynamic;
    }

    public void setNewComment(boolean newComment) {
        this.newComment = newComment;
    }

    public void setNewFans(boolean newFans) {
        this.newFans = newFans;
    }

    public void setNewLetter(boolean newLetter) {
        this.newLetter = newLetter;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public void setReceiveAllComment(boolean receiveAllComment) {
        this.receiveAllComment = receiveAllComment;
    }

    public void setReceiveAllMessage(boolean receiveAllMessage) {
        this.receiveAllMessage = receiveAllMessage;
    }

    public void setShock(boolean shock) {
        this.shock = shock;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    /**
     * Takes a boxed Long that is unboxed on assignment, so passing null throws
     * NullPointerException.
     */
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Always builds a fresh JSONObject, so the text reflects the current flag values.
        return this.getJSONObject().toString();
    }

}
