/*
 * Runs every share operation as a transaction on the engine's threads. Each operation gives begin
 * a subclass of ShareTransaction whose run fills a ShareResult or throws IOException. onTransact
 * then posts the outcome to the main thread. There, the id is dropped from unanswered, and deliver
 * picks the callback pair from the transaction kind unless the transaction was cancelled. A bind
 * reads the prefer key at the moment it completes and is stored under that key through
 * ManagerShareBind, so the store and this service share the key.
 */
package com.netease.share;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.netease.share.base.ShareBaseChannel;
import com.netease.share.db.ManagerShareBind;
import com.netease.share.renren.ShareChannelRenren;
import com.netease.share.sina.ShareChannelSina;
import com.netease.task.Transaction;
import com.netease.task.TransactionEngine;
import com.netease.util.PinYin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.BaseApplication;
import openplatform.SharePlatform;

/**
 * Binds share-service accounts, publishes posts and reads follow lists, each as a transaction on
 * its own thread; the answer reaches the ShareCallback on the main thread unless it was cancelled.
 * Binds made while a prefer key (the app account) is set are stored under that key.
 */
public class ShareService {
    /**
     * Passed to Transaction as its type and read back by getType in deliver to choose the callback
     * pair; any kind other than BIND or POST gets the following-list pair.
     */
    private static final int BIND = 1, POST = 2, FRIENDS = 3;

    private static ShareService instance;

    private final TransactionEngine engine = new TransactionEngine(TransactionEngine.Priority, 2);
    /**
     * Bound to the main looper, so callbacks always run on the UI thread, whichever engine thread
     * did the work.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<ShareType, String> appKeys = new EnumMap<ShareType, String>(ShareType.class);
    /** Begun and not yet answered, by id: a cancel may come after the work and before the answer. */
    private final Map<Integer, ShareTransaction> unanswered = new ConcurrentHashMap<Integer, ShareTransaction>();
    /**
     * Volatile because setPreferKey runs on the caller's thread while bindAccount reads the key on
     * an engine thread.
     */
    private volatile String preferKey;

    /**
     * Synchronized lazy creation, so the first calls from several threads still share one engine,
     * one unanswered map and one prefer key.
     */
    public static synchronized ShareService getShareService() {
        if (instance == null) {
            instance = new ShareService();
        }
        return instance;
    }

    /** The channel that posts to the service of type as the account of the prefer key. */
    public static ShareBaseChannel createShareChannel(ShareType type) {
        switch (type) {
            case Sina:
                return new ShareChannelSina();
            case Renren:
                return new ShareChannelRenren();
            default:
                return new ShareBaseChannel(type);
        }
    }

    /** The key the app is registered with at the service (ShareCredentials sets them). */
    public void setAppKey(ShareType type, String appKey) {
        appKeys.put(type, appKey);
    }

    public String getAppKey(ShareType type) {
        return appKeys.get(type);
    }

    public void setPreferKey(String key) {
        preferKey = key;
    }

    public String getPreferKey() {
        return preferKey;
    }

    /** Signs in at the service and binds the account; onShareSuccess/onShareError. */
    public int authorize(final ShareType type, ShareCallback callback) {
        return begin(new ShareTransaction(BIND, type, callback) {
            @Override
            void run(ShareResult result) throws IOException {
                // expires_in arrives in seconds and is turned into an absolute time in ms: at now
                // T, "7200" gives T + 7,200,000. The uid from the token is passed on so
                // bindAccount checks that it matches the user the token reads.
                Bundle token = SharePlatform.authorize(type.value(), getAppKey(type));
                result.setShareBind(bindAccount(type, token.getString("access_token"), null,
                        System.currentTimeMillis() + Long.parseLong(token.getString("expires_in")) * 1000,
                        token.getString("uid")));
            }
        });
    }

    /** Binds the account of a token got elsewhere (the service's own app); as authorize. */
    public int bind(final ShareType type, final String token, final String refreshToken, final long expires,
            final String uid, ShareCallback callback) {
        return begin(new ShareTransaction(BIND, type, callback) {
            @Override
            void run(ShareResult result) throws IOException {
                result.setShareBind(bindAccount(type, token, refreshToken, expires, uid));
            }
        });
    }

    ShareBind bindAccount(ShareType type, String token, String refreshToken, long expires, String uid)
            throws IOException {
        // The user row is read in order: id, name, profile, domain url.
        String[] user = SharePlatform.user(type.value(), token);
        // A null uid skips the check. On a mismatch nothing is stored, and the message reaches
        // onShareError.
        if (uid != null && !uid.equals(user[0])) {
            throw new IOException("token of another user");
        }
        ShareBind bind = new ShareBind(type);
        bind.setUserID(user[0]);
        bind.setName(user[1]);
        bind.setProfile(user[2]);
        bind.setDomainUrl(user[3]);
        bind.setAccessToken(token);
        bind.setRefreshToken(refreshToken);
        bind.setExpires(expires);
        bind.setBindTime(System.currentTimeMillis());
        // Read once into a local, so a setPreferKey between the check and the store cannot switch
        // keys. With no key, the bind is still returned to the callback but not stored.
        String key = preferKey;
        if (key != null) {
            ManagerShareBind.addShareBind(key, bind);
        }
        return bind;
    }

    /** Publishes text (with the picture file and link) as the bound account; onShareMBlog*. */
    public int sendMBlog(final ShareBind bind, final String title, final String content, final String imagePath,
            final String url, ShareCallback callback) {
        // Taken before the transaction so the result carries the type. A null bind gives a null
        // type, and run then reports "not bound" through onShareMBlogError.
        ShareType type = bind == null ? null : bind.getShareType();
        return begin(new ShareTransaction(POST, type, callback) {
            @Override
            void run(ShareResult result) throws IOException {
                if (bind == null || !bind.isValid()) {
                    throw new IOException("not bound");
                }
                SharePlatform.post(bind.getShareType().value(), bind.getAccessToken(), title, content,
                        imagePath, url);
                // The bind is echoed back so the callback knows which account posted.
                result.setShareBind(bind);
            }
        });
    }

    /** The accounts the bound account follows; onShareFollowingList*. */
    public int getFollowingList(final ShareType type, final ShareBind bind, ShareCallback callback) {
        return begin(new ShareTransaction(FRIENDS, type, callback) {
            @Override
            void run(ShareResult result) throws IOException {
                List<ShareBindFriend> friends = new ArrayList<ShareBindFriend>();
                // Each entry is id, name and a third value. The name (f[1]) also goes through
                // PinYin's getCustomPinyin, and that spelling becomes the friend's fourth value.
                for (String[] f : SharePlatform.following(type.value(), bind.getAccessToken())) {
                    friends.add(new ShareBindFriend(f[0], f[1], f[2],
                            PinYin.getInstance().getCustomPinyin(BaseApplication.getInstance(), f[1])));
                }
                result.setFriends(friends);
            }
        });
    }

    /** The callback of a cancelled transaction is not called. */
    public void cancelTransaction(int id) {
        // Removing first means a second cancel, or a cancel after the answer was delivered, finds
        // nothing and does nothing. cancel() marks the transaction, and the posted runnable checks
        // isCancel before delivering.
        ShareTransaction t = unanswered.remove(id);
        if (t != null) {
            t.cancel();
        }
    }

    private int begin(ShareTransaction t) {
        // Registered before the engine gets it, so a cancel right after begin finds the entry, and
        // an answer that comes quickly cannot remove an entry that is not yet there.
        unanswered.put(t.getId(), t);
        return engine.beginTransaction(t);
    }

    private abstract class ShareTransaction extends Transaction {
        final ShareType shareType;
        final ShareCallback callback;

        ShareTransaction(int kind, ShareType type, ShareCallback callback) {
            super(kind);
            this.shareType = type;
            this.callback = callback;
        }

        abstract void run(ShareResult result) throws IOException;

        @Override
        public void onTransact() {
            // A fresh result for every run, so nothing leaks from one operation to another.
            final ShareResult result = new ShareResult(shareType);
            boolean ok;
            try {
                run(result);
                ok = true;
            } catch (IOException e) {
                result.setMessage(e.getMessage());
                ok = false;
            }
            // A final copy of ok, which the anonymous Runnable needs in order to read it.
            final boolean success = ok;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Removed on every answer, cancelled or not, so the map only ever holds
                    // transactions whose answer has not yet run.
                    unanswered.remove(getId());
                    // A null callback is allowed: the work still runs and is stored, but no one is
                    // told.
                    if (!isCancel() && callback != null) {
                        deliver(success, result);
                    }
                }
            });
        }

        /**
         * Maps the kind and the outcome to one of six callback methods, always passing the
         * transaction id, so a caller with several transactions under way can tell them apart.
         */
        void deliver(boolean success, ShareResult result) {
            int id = getId();
            switch (getType()) {
                case BIND:
                    if (success) callback.onShareSuccess(id, result); else callback.onShareError(id, result);
                    break;
                case POST:
                    if (success) callback.onShareMBlogSuccess(id, result); else callback.onShareMBlogError(id, result);
                    break;
                default:
                    if (success) callback.onShareFollowingListSuccess(id, result);
                    else callback.onShareFollowingListError(id, result);
            }
        }
    }
}
