/*
 * Parsed form of a push message's JSON, created by fromJson and serialized back into
 * MessageStore's push column by toString. type selects how PushManager.handleMessage treats the
 * message.
 */
package push;

import com.netease.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage {
	
	public static int SOURCE_LOCAL = 0x02;
	public static int SOURCE_REMOTE = 0x03;
	public static int SOURCE_DEFAULT = 0x01;
	
	public long updateTime;
	public String msgId; 
	public String msg;
	public String infoId;
	public String infoTitle;
	public int type;
	public long msgTime;
	public String appType;
	public String appId;
	public String appName;
	public String title;
	public int source;
	
	/**
	 * Returns null for empty input or a parse failure. Missing keys fall back to "" or 0 through
	 * the opt getters. An updateTime of 0 or less is replaced by the current time.
	 */
	public static PushMessage fromJson(String json){
		PushMessage message=null;
		if(!Util.isStringEmpty(json)){
			message=new PushMessage();
			try {
				JSONObject jsonObject = new JSONObject(json);
				message.source = SOURCE_DEFAULT;
				message.msgId = jsonObject.optString("msgId");
				message.msg = jsonObject.optString("msg");
				message.infoId = jsonObject.optString("infoId");
				message.infoTitle = jsonObject.optString("infoTitle");
				message.type = jsonObject.optInt("type");
				// The send time is read from key "t", while toString writes it as "msgTime", so
				// fromJson(toString()) leaves msgTime at 0.
				message.msgTime = jsonObject.optLong("t");
				message.appType = jsonObject.optString("atype");
				message.appId = jsonObject.optString("apid");
				message.appName = jsonObject.optString("apname");
				message.title = jsonObject.optString("title");
				message.updateTime = jsonObject.optLong("uTime");
				if (message.updateTime <= 0) {
					message.updateTime = System.currentTimeMillis();
				}
			} catch (Exception e) {
				e.printStackTrace();
				message = null;
			}
		}
		return message;
	}
	
	@Override
	public String toString() {
	    JSONObject msg = new JSONObject();
        try {
            msg.put("msgId", msgId);
            msg.put("msg", this.msg);
            msg.put("infoId", infoId);
            msg.put("infoTitle", infoTitle);
            msg.put("type", type);
            msg.put("msgTime", msgTime);
            msg.put("uTime", updateTime);
            msg.put("feature", "message");
            msg.put("atype", appType);
            msg.put("apid", appId);
            msg.put("apname", appName);
            msg.put("title", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg.toString();
	}
}
