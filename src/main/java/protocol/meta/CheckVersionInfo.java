/*
 * Reads a version-check reply: version, update address and description, each taken from a JSON
 * object and passed through AppEnvironment.clean. A null object leaves all three fields null.
 */
package protocol.meta;

import app.util.AppEnvironment;

import org.json.JSONObject;

public class CheckVersionInfo {

    public String updateAddress;
    public String description;
    public String version;

    public CheckVersionInfo(JSONObject object) {
        parseJson(object);
    }

    public void parseJson(JSONObject object) {
        if (object == null)
            return;
        version = AppEnvironment.clean(object.optString("version"));
        updateAddress = AppEnvironment.clean(object.optString("updateAddress"));
        description = AppEnvironment.clean(object.optString("description"));
    }
}
