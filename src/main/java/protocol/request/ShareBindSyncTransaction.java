/*
 * Synchronises a user's share-account bindings between the local ManagerShareBind store and the
 * server, using up to two requests of transaction type 266. In the fetch state, the server's
 * binding list is downloaded and each raw info string is parsed. mergeBindings then compares the
 * list with local rows by account type and bind time. Newer remote entries are queued in
 * localBinds to be written locally; newer or remote-missing local entries go into pendingBinds for
 * upload. If anything must be uploaded, the state switches to sync and this object is queued again
 * so that onTransact sends the upload.
 */
package protocol.request;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.analytics.ErrorMessages;
import com.netease.http.THttpRequest;
import com.netease.share.ShareBind;
import com.netease.share.ShareType;
import com.netease.share.db.ManagerShareBind;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import protocol.XoneRequestFactory;
import protocol.meta.BindAccountRawInfo;
import protocol.meta.BindingAccountVO;

public class ShareBindSyncTransaction extends ProtocolTransaction {
    /**
     * The states are single bits: fetch is 1 and sync is 1<<1 = 2. Both onTransact and
     * handleSuccess switch on the current state.
     */
    private static final byte STATE_FETCH = 1;
    private static final byte STATE_SYNC = STATE_FETCH<<1;
    private String userId;

    /**
     * Binds chosen by mergeBindings to be written to the local store; syncShareBinds applies them
     * one share type at a time.
     */
    private List<ShareBind> localBinds = new ArrayList<ShareBind>();
    /**
     * Remote-format entries that the server lacks or holds in an older form; they are sent in the
     * sync request.
     */
    private List<BindingAccountVO> pendingBinds = new ArrayList<BindingAccountVO>();
    /**
     * Starts at fetch and moves to sync only when pendingBinds is non-empty after a merge.
     */
    private byte state = STATE_FETCH;

    public ShareBindSyncTransaction(String userId) {
        super(266);
        this.userId = userId;
    }

    /**
     * For each queued bind, the existing row of that share type is removed first. An invalid bind
     * therefore deletes the local binding, and a valid one replaces it.
     */
    private void syncShareBinds() {
        for (int i=0; i<localBinds.size(); ++i) {
            ShareBind bind = localBinds.get(i);
            ManagerShareBind.removeShareBind(userId, bind.getShareType());
            if (bind.isValid()) {
                ManagerShareBind.addShareBind(userId, bind);
            }
        }
    }

    private void mergeBindings(List<BindingAccountVO> remotes) {
        // Loads all of the user's local rows into ShareBind objects; the cursor is closed whether
        // or not it had rows.
        Cursor cursor = ManagerShareBind.getAllShareBind(userId);
        List<ShareBind> locals = new ArrayList<ShareBind>(); 
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ShareBind bind = new ShareBind(cursor, 0);
                locals.add(bind);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        // 合并两端share binds
        for (int i=remotes.size()-1; i>=0; --i) {
            // Iterating from the end keeps index i valid after the matched remote is removed
            // below. Each remote is paired with at most one local of the same account type.
            BindingAccountVO remote = remotes.get(i);
            for (int j=locals.size()-1; j>=0; --j) {
                ShareBind local = locals.get(j);
                // Types are compared as account codes, and a local share type outside the four
                // mapped ones becomes 0.
                if (remote.type == toAccountType(local.getShareType())) {
                    // Example: remote timeDiff 200 against local bind time 100 takes the remote
                    // path, and 100 against 200 uploads the local. Equal times change nothing, but
                    // the pair is still dropped from both lists.
                    if (remote.timeDiff > local.getBindTime()) {
                        // 远端的比较新，更新本地保存
                        // 适配新版本绑定信息
                        if (remote.wbInfo != null && remote.wbInfo.ver == 2) {
                            // Only version 2 remote info is applied; a newer remote of another
                            // version is dropped without touching the local bind. A version 2
                            // entry without a uid becomes an invalid bind, which syncShareBinds
                            // turns into a local removal.
                            ShareBind newLocal = new ShareBind(local.getShareType());
                            if (remote.wbInfo.uid != null) {
                                newLocal.setUserID(remote.wbInfo.uid);
                                newLocal.setName(remote.wbInfo.nickname);
                                newLocal.setProfile(remote.wbInfo.image_url);
                                newLocal.setAccessToken(remote.wbInfo.token);
                                newLocal.setDomainUrl(remote.wbInfo.profile_url);
                                newLocal.setBindTime(remote.timeDiff);
                            } else {
                                newLocal.setInvalid();
                            }
                            localBinds.add(newLocal);
                        }
                    } else if (remote.timeDiff < local.getBindTime()) {
                        // 本地的绑定信息比较新，上传至服务器
                        BindingAccountVO vo = new BindingAccountVO();
                        vo.type = remote.type;
                        vo.timeDiff = local.getBindTime();
                        // The uploaded entry is marked version 2; an invalid local bind is sent
                        // with only type, time and version, and no account fields.
                        vo.wbInfo = new BindAccountRawInfo(null);
                        vo.wbInfo.ver = 2;
                        if (local.isValid()) {
                            vo.wbInfo.uid = local.getUserID();
                            vo.wbInfo.token = local.getAccessToken();
                            vo.wbInfo.nickname = local.getName();
                            vo.wbInfo.image_url = local.getProfile();
                            vo.wbInfo.profile_url = local.getDomainUrl();
                        }
                        pendingBinds.add(vo);
                    }

                    // Removing the matched pair leaves only unmatched entries for the two loops
                    // below.
                    remotes.remove(remote);
                    locals.remove(local);
                    break;
                }
            }
        }

        // 远端绑定信息 - 本地无绑定信息. 在剩余的远端绑定信息中找出有效的更新到本地
        for (int i=0; i<remotes.size(); ++i) {
            BindingAccountVO vo = remotes.get(i);
            // Remote-only entries are applied only when they are version 2 and carry a uid; all
            // others are ignored.
            if (vo.wbInfo != null && vo.wbInfo.ver == 2 && vo.wbInfo.uid != null) {
                ShareBind bind = new ShareBind(fromAccountType(vo.type));
                bind.setUserID(vo.wbInfo.uid);
                bind.setName(vo.wbInfo.nickname);
                bind.setProfile(vo.wbInfo.image_url);
                bind.setAccessToken(vo.wbInfo.token);
                bind.setDomainUrl(vo.wbInfo.profile_url);
                bind.setBindTime(vo.timeDiff);
                localBinds.add(bind);
            }
        }

        // 本地绑定 - 远端无绑定信息. 在本地剩余绑定信息中找出有效的上传至远端
        for (int i=0; i<locals.size(); ++i) {
            ShareBind local = locals.get(i);
            BindingAccountVO vo = new BindingAccountVO();
            vo.type = toAccountType(local.getShareType());
            vo.timeDiff = local.getBindTime();
            vo.wbInfo = new BindAccountRawInfo(null);
            vo.wbInfo.ver = 2;

            // Local-only binds are uploaded only when valid; an invalid local-only bind is neither
            // uploaded nor removed.
            if (local.isValid()) {
                vo.wbInfo.uid = local.getUserID();
                vo.wbInfo.token = local.getAccessToken();
                vo.wbInfo.nickname = local.getName();
                vo.wbInfo.image_url = local.getProfile();
                vo.wbInfo.profile_url = local.getDomainUrl();
                pendingBinds.add(vo);
            }
            
        }
    }

    /**
     * Maps share types to the server's account codes 1 to 4; any other type, including Netease,
     * gives 0.
     */
    public int toAccountType(ShareType type) {
        int ret = 0;
        switch(type) {
        case Qqmblog:
            ret = 1;
            break;
        case Sina:
            ret = 2;
            break;
        case Renren:
            ret = 3;
            break;
        case Tencent:
            ret = 4;
            break;
        default:
            break;            
        }
        return ret;
    }

    /**
     * Reverses toAccountType; 0 and any unknown code map to Netease, so an unmapped type that goes
     * through both methods comes back as Netease.
     */
    public ShareType fromAccountType(int type) {
        ShareType ret = ShareType.Netease;
        switch(type) {
        case 0:
            ret = ShareType.Netease;
            break;
        case 4:
            ret = ShareType.Tencent;
            break;
        case 1:
            ret = ShareType.Qqmblog;
            break;
        case 3:
            ret = ShareType.Renren;
            break;
        case 2:
            ret = ShareType.Sina;
            break;
        default:
            break;            
        }
        return ret;
    }

    @Override
    protected void handleSuccess(int transactionId, final Object result) {
        // A null or non-JSON response in either state reports error -58880 and writes nothing
        // locally.
        if (result != null && result instanceof JsonElement) {
            List<BindingAccountVO> remoteBinds = null; 

            switch(state) {
            case STATE_FETCH:
                try {
                    // Each remote rawInfo string is parsed as a JSON object into wbInfo; a
                    // JSONException stops the loop, and later entries do not get the info parsed
                    // here.
                    JsonElement element = ((JsonElement)result).getAsJsonObject().get("list");
                    Gson gson = new Gson();
                    remoteBinds = gson.fromJson(element, new BindingAccountListToken(this).getType());

                    for (int i=0; i<remoteBinds.size(); ++i) {
                        BindingAccountVO vo = remoteBinds.get(i);
                        vo.wbInfo = new BindAccountRawInfo(new JSONObject(vo.rawInfo));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // merge bindings
                mergeBindings(remoteBinds);
                // A non-empty upload queue switches to sync and queues this transaction again,
                // which puts off local writes until the upload succeeds.
                if (pendingBinds.size() > 0) {
                    state = STATE_SYNC;
                    this.getTransactionEngine().beginTransaction(this);
                } else {
                    // With nothing to upload, local writes happen now and the listener is told
                    // with a null payload.
                    syncShareBinds();
                    notifyMessage(4097, null);
                }
                break;
            case STATE_SYNC:
                // After the upload succeeds, the local writes queued by the fetch-time merge are
                // applied.
                syncShareBinds();
                notifyMessage(4097, null);
                break;
            }
        } else {
            notifyError(-58880, ErrorMessages.getErrorMessage(-58880));
        }
    }

    @Override
    public void onTransact() {
        THttpRequest request = null;
        // The request depends on the state: fetch downloads the binding list, and sync uploads
        // pendingBinds.
        switch(state) {
        case STATE_FETCH:
            request = XoneRequestFactory.getInstance().createBindingInfoRequest();
            break;
        case STATE_SYNC:
            request = XoneRequestFactory.getInstance().createUploadBindingAccountRequest(pendingBinds);
            break;
        default:
            break;
        }

        if (request != null) {
            sendRequest(request);
        } else {
            // Any other state sends nothing and ends the transaction.
            doEnd();
        }
    }

}
