/*
 * Holds one recommended app's name, description, download URL, schema and two icon URLs. The
 * constructor parses them once from a JSON text with org.json, and the getters only read them.
 * optString gives an empty string for a missing member, so only a failed parse leaves the fields
 * null.
 */
package protocol.meta;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A recommended app, read from one JSON text of the recommended apps list.
 */
public class RecommAppInfo {
    private String displayName;
    private String description;
    private String downloadUrl;
    private String schema;
    private String hIconUrl;
    private String lIconUrl;

    /**
     * An entry that is not a JSON object leaves every member empty.
     */
    public RecommAppInfo(String json) {
        // The fields are set only after the whole text parses and optString does not throw, so the
        // fields are either all set or all left null.
        try {
            JSONObject o = new JSONObject(json);
            displayName = o.optString("displayName");
            description = o.optString("description");
            downloadUrl = o.optString("downloadUrl");
            schema = o.optString("schema");
            hIconUrl = o.optString("hIconUrl");
            lIconUrl = o.optString("lIconUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getSchema() {
        return schema;
    }

    public String gethIconUrl() {
        return hIconUrl;
    }

    public String getlIconUrl() {
        return lIconUrl;
    }
}
