/*
 * Holds a bound account's raw profile read from a JSON object and turns it back into JSON text.
 * The constructor hands the object to parseJson, which reads each key with org.json's opt getters
 * and passes every string through AppEnvironment.clean. toString rebuilds an object with the same
 * seven keys, which lets BindingAccountVO store this record as a nested string and parse it again.
 */
package protocol.meta;

import app.util.AppEnvironment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析返回来的rawinfo
 *
 */
public class BindAccountRawInfo {
    public String uid;
    public String nickname;
    public String image_url;
    public String token_secret;
    public String profile_url;
    public String token;
    public int ver;
    
    public BindAccountRawInfo(JSONObject object) {
        parseJson(object);
    }
    
    /**
     * A null object leaves every field at its default, with null strings and ver 0. Missing keys
     * do not throw, because the opt getters return a default instead.
     */
    public void parseJson(JSONObject inob) {
        if (inob != null) {
            ver = inob.optInt("ver");
            uid = AppEnvironment.clean(inob.optString("uid"));
            nickname = AppEnvironment.clean(inob.optString("nickname"));
            image_url = AppEnvironment.clean(inob.optString("image_url"));
            token_secret = AppEnvironment.clean(inob.optString("token_secret"));
            profile_url = AppEnvironment.clean(inob.optString("profile_url"));
            token = AppEnvironment.clean(inob.optString("token"));
        }
    }
    
    /**
     * Uses the same keys that parseJson reads. JSONObject.put with a null value leaves the key
     * out, so unset fields are missing from the text. A JSONException is printed, and whatever was
     * put before it is still returned.
     */
    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            object.put("uid", uid);
            object.put("nickname", nickname);
            object.put("image_url", image_url);
            object.put("token_secret", token_secret);
            object.put("profile_url", profile_url);
            object.put("token", token);
            object.put("ver", ver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
