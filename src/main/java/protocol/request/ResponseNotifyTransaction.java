/*
 * Before a success notification is delivered, parses its raw body, a String or an HttpCache file,
 * into the BaseData envelope. It then rewrites the notification from the normalized resCode. Code
 * 12288 leaves a success carrying the envelope's data; any other code switches to type 1 with the
 * reason text, or with the update URL for 12292. Unreadable bodies end as code -58880 with no
 * data, after the owner's cached request is deleted.
 */
package protocol.request;

import com.google.gson.Gson;
import com.netease.http.THttpRequest;
import com.netease.http.cache.HttpCache;
import com.netease.http.cache.HttpCacheManager;
import com.netease.task.AsyncTransaction;
import com.netease.task.NotifyTransaction;

import java.lang.reflect.Type;
import java.util.List;

import protocol.ErrorCodes;
import protocol.meta.BaseData;
import protocol.meta.UpdateData;

public class ResponseNotifyTransaction extends NotifyTransaction {
	@SuppressWarnings("rawtypes")
	public ResponseNotifyTransaction(ProtocolTransaction owner, AsyncTransaction transaction, Object data, int arg0, int arg1) {
	    super(transaction, data, arg0, arg1);
	    this.owner = owner;
    }

    @SuppressWarnings("rawtypes")
    public ResponseNotifyTransaction(ProtocolTransaction owner, List list, Object data, int arg0, int arg1) {
        super(list, data, arg0, arg1);
        this.owner = owner;
    }

    /**
     * Transaction whose stored request names the HTTP cache entry to delete when parsing fails.
     */
    final ProtocolTransaction owner;

	@SuppressWarnings("unchecked")
	@Override
	public void doBeforeTransact() {
	    // Notifications that aren't successes pass through unchanged.
	    if(isSuccessNotify()) {

            Object d = getData();

            if(null != d) {
                try{
                    Type type = (new BaseDataTypeToken(this)).getType();
                    BaseData baseData = null;
                    if(d instanceof String) {
                        baseData = ProtocolTransaction.GSON.fromJson((String)d, type);
                    } else if(d instanceof HttpCache) {
                        // A cached response is read from its local file using the charset stored
                        // with it, then parsed like a live one.
                        String myString = ProtocolTransaction.readString(null, ((HttpCache)d).LocalFile.openInputStream(), ((HttpCache)d).Charset);
                        baseData = ProtocolTransaction.GSON.fromJson(myString, type);
                    } else {
                        // Any other payload type ends with type 1 and code 0 and is not parsed.
                        setNotifyTypeAndCode(1, 0);
                        return;
                    }

                    int resCode = ErrorCodes.normalize(baseData.resCode);

                    if(resCode == 12288) {
                        resetData(baseData.data);
                    } else {
                        String reason = baseData.resReason;
                        if(resCode != 12292) {
                            resetData(reason);
                        } else {
                            // the payload carries an update URL
                            resetData(new Gson().fromJson(baseData.data, UpdateData.class).updateUrl);
                        }
                        // 12289, which ProtocolTransaction.onTransactionError answers with a
                        // re-login, is the only code set with the extra false argument.
                        if( resCode == 12289) {
                            setNotifyTypeAndCode(1, resCode, false);
                        } else {
                            setNotifyTypeAndCode(1, resCode);
                        }
                    }
                } catch (Exception e) {
                    // Also reached for an empty body, since Gson returns null for it and reading
                    // baseData.resCode then throws.
                    e.printStackTrace();
                    if(null != owner.request && owner.request instanceof THttpRequest) {
                        //清除出错的缓存
                        HttpCacheManager.deleteHttpCache((THttpRequest)owner.request);
                    }
                    // -58880 is the same code the subclasses report for unusable data; the unreadable
                    // body is dropped, so listeners get the error's own text.
                    resetData(null);
                    setNotifyTypeAndCode(1, -58880);
                }
            } else {
                // A null body also gets type 1 and code 0, with nothing to parse.
                setNotifyTypeAndCode(1, 0);
            }
	    }
	}
}
