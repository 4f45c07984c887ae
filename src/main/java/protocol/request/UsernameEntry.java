/*
 * One nickname and username pair that UsernameListTransaction sends for checking; toJson writes
 * them under the keys "nickname" and "username", and toString returns that JSON text.
 */
package protocol.request;

import org.json.JSONException;
import org.json.JSONObject;

public class UsernameEntry {

    public UsernameEntry(UsernameListTransaction owner) {
        this.owner = owner;
    }

    final UsernameListTransaction owner;

    public String nickname;

    public String username;

    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("nickname", this.nickname);
            jo.put("username", this.username);
        } catch (JSONException e) {
            // A JSONException is printed, and the object is returned with whatever was put before
            // it.
            e.printStackTrace();
        }
        return jo;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

}
