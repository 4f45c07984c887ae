/*
 * Holds one account binding: a type code, a time difference and the bound account's raw info.
 * parseJson reads the raw info as a JSON string inside the outer object and parses it into wbInfo.
 * getJSONObject and toString write wbInfo back out as that same kind of string.
 */
package protocol.meta;

import app.util.AppEnvironment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * binding用
 * 
 */
public class BindingAccountVO {
    public long timeDiff;
    public int type;
    /**
     * parseJson and getJSONObject do not touch this field; the raw info passes through wbInfo
     * instead.
     */
    public String rawInfo;
    
    /** 解析过的rawInfo */
    public BindAccountRawInfo wbInfo;

    public BindingAccountVO() {
    }

    /**
     * wbInfo must already be set, by parseJson or by direct assignment, because its toString
     * supplies the rawInfo value.
     */
    public JSONObject getJSONObject() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", type);
            obj.put("timeDiff", timeDiff);
            obj.put("rawInfo", wbInfo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
    
    public void parseJson(JSONObject jo) {
        if(jo != null) {
            type = jo.optInt("type");
            timeDiff = jo.optLong("timeDiff");
            String t = AppEnvironment.clean(jo.optString("rawInfo"));
            if (t != null) {
                // If the string is not valid JSON, the exception is printed and wbInfo keeps
                // whatever value it had before.
                try {
                    wbInfo = new BindAccountRawInfo(new JSONObject(t));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    @Override
	public String toString() {
		return getJSONObject().toString();
	}
}
