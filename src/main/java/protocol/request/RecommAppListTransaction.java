/*
 * Fetches the recommended-app list as a JSON array string and caches the raw string in the default
 * SharedPreferences under recommAppJsonKey. Each array entry becomes a RecommAppInfo, and the list
 * is sent as message 4097. When the request fails, or the response is null, empty or not a JSON
 * array, onTransactionError reads the cached string instead. It reports the list built from that
 * cache, so data from an earlier successful fetch is still served. A cached value that does not
 * parse ends in error -58880.
 */
package protocol.request;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.BaseApplication;

import com.netease.task.example.StringAsyncTransaction;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import protocol.XoneRequestFactory;
import protocol.meta.RecommAppInfo;

/**
 * 获取推荐应用列表
 */
public class RecommAppListTransaction extends StringAsyncTransaction{

	/**
	 * Preference key used both by the cache write on success and by the cache read in the error
	 * fallback; changing it loses access to any list already stored.
	 */
	public static final String recommAppJsonKey = "recomm_app_json";
	
	public RecommAppListTransaction() {
		super(271);
	}
	
	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createAppJsonRequest());
	}

	@Override
	protected void onTransactionError(int errorNo, Object errorMsg) {
		//fallback to local old cached preference
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
		String appJson = sp.getString(recommAppJsonKey, "");
		
		if(appJson != null) {
			JSONArray jsonArray;
			try {
				jsonArray = new JSONArray(appJson);
				List<RecommAppInfo> appList = new LinkedList<RecommAppInfo>();
				if(jsonArray != null){
					int length = jsonArray.length();
					for(int i =0; i<length; i++){
						// Each array element is read as a string and passed whole to the
						// RecommAppInfo constructor, keeping the array's order.
						RecommAppInfo app = new RecommAppInfo(jsonArray.getString(i));
						appList.add(app);
					}
				}
		    
				notifyMessage(4097, appList);
			} catch (JSONException e) {
				// A cached value that is not a JSON array is reported as -58880, together with the
				// errorMsg the caller passed in.
				notifyError(-58880, errorMsg);
				e.printStackTrace();
			}
		}
		else{
			notifyError(errorNo, errorMsg);
		}
	}

	@Override
	protected void onTransactionSuccess(int responseCode, Object message) {
		
		boolean bResult = false;
		
		if(message!=null && (message instanceof String)){
			String appJson = (String)message;
			if(!TextUtils.isEmpty(appJson)){
				SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
				//save to local
				sp.edit().putString(recommAppJsonKey, appJson).commit();
				
				JSONArray jsonArray;
				try {
					jsonArray = new JSONArray(appJson);
					List<RecommAppInfo> appList = new LinkedList<RecommAppInfo>();
					if(jsonArray != null){
						int length = jsonArray.length();
						for(int i =0; i<length; i++){
							RecommAppInfo app = new RecommAppInfo(jsonArray.getString(i));
							appList.add(app);
						}
					}
			    
					notifyMessage(4097, appList);
					bResult = true;
				} catch (JSONException e) {
					onTransactionError(-58880, null);
					e.printStackTrace();
				}
			}
		}
		
		// bResult stays false when the message is null, not a String, or empty; these cases fall
		// back to the cached list under code 4098.
		if(!bResult){
			onTransactionError(4098, null);
		}
	}
}
