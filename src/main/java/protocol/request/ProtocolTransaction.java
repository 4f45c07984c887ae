/*
 * Base for the request transactions in this package: a subclass sends its request from onTransact,
 * gets results in handleSuccess and gets failures in handleError. Every response is wrapped in a
 * ResponseNotifyTransaction, which unpacks the BaseData envelope with the shared GSON before
 * either callback runs. onTransactionError intercepts two codes. 12289 queues the transaction in
 * NetworkService and starts a login only if the service isn't already marked connected; 12295
 * clears the stored id and key before reporting. The request last sent is kept so its HTTP cache
 * can be deleted when the response can't be parsed.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.netease.task.AsyncTransaction;
import com.netease.task.NotifyTransaction;
import com.netease.task.example.StringAsyncTransaction;

import java.util.List;

import app.data.account.UserAccountManager;
import app.data.account.UserInfo;
import protocol.NetworkService;
import protocol.XoneRequestFactory;

public abstract class ProtocolTransaction extends StringAsyncTransaction {

        /**
         * Type codes passed to the superclass constructor. In this package CODE_17, CODE_76,
         * CODE_85, CODE_261 and CODE_273 back SingleValueTransaction, HeroListTransaction,
         * DeleteTransaction, LoginTransaction3 and UsernameListTransaction.
         */
        public static final int CODE_264 = 264;

        public static final int CODE_265 = 265;

        public static final int CODE_266 = 266;

        public static final int CODE_267 = 267;

        /**
         * Also used by FeedBackTransaction, which extends StringAsyncTransaction directly and so
         * gets none of the handling below.
         */
        public static final int CODE_268 = 268;

        public static final int CODE_269 = 269;

        public static final int CODE_270 = 270;

        public static final int CODE_271 = 271;

        public static final int CODE_272 = 272;

        public static final int CODE_273 = 273;

        public static final int CODE_274 = 274;

        public static final int CODE_275 = 275;

        public static final int CODE_65536 = 65536;

        public static final int CODE_65537 = 65537;

        public static final int CODE_65538 = 65538;

        public static final int CODE_65539 = 65539;

        public static final int CODE_65540 = 65540;

        public static final int CODE_65541 = 65541;

        public static final int CODE_65542 = 65542;

        public static final int CODE_65543 = 65543;

        public static final int CODE_65544 = 65544;

        public static final int CODE_65545 = 65545;

        public static final int CODE_65546 = 65546;

        public static final int CODE_65547 = 65547;

        public static final int CODE_65548 = 65548;

        public static final int CODE_65549 = 65549;

        public static final int CODE_17 = 17;

        public static final int CODE_18 = 18;

        public static final int CODE_19 = 19;

        public static final int CODE_20 = 20;

        public static final int CODE_21 = 21;

        public static final int CODE_22 = 22;

        public static final int CODE_23 = 23;

        public static final int CODE_24 = 24;

        public static final int CODE_25 = 25;

        public static final int CODE_26 = 26;

        public static final int CODE_27 = 27;

        public static final int CODE_28 = 28;

        public static final int CODE_29 = 29;

        public static final int CODE_30 = 30;

        public static final int CODE_31 = 31;

        public static final int CODE_32 = 32;

        public static final int CODE_33 = 33;

        public static final int CODE_34 = 34;

        public static final int CODE_35 = 35;

        public static final int CODE_36 = 36;

        public static final int CODE_37 = 37;

        public static final int CODE_38 = 38;

        public static final int CODE_39 = 39;

        public static final int CODE_40 = 40;

        public static final int CODE_41 = 41;

        public static final int CODE_42 = 42;

        public static final int CODE_65550 = 65550;

        public static final int CODE_65551 = 65551;

        public static final int CODE_65552 = 65552;

        public static final int CODE_65553 = 65553;

        public static final int CODE_65554 = 65554;

        public static final int CODE_65555 = 65555;

        public static final int CODE_65556 = 65556;

        public static final int CODE_65557 = 65557;

        public static final int CODE_65558 = 65558;

        public static final int CODE_65559 = 65559;

        public static final int CODE_1 = 1;

        public static final int CODE_2 = 2;

        public static final int CODE_3 = 3;

        public static final int CODE_4 = 4;

        public static final int CODE_5 = 5;

        public static final int CODE_6 = 6;

        public static final int CODE_7 = 7;

        public static final int CODE_8 = 8;

        public static final int CODE_9 = 9;

        public static final int CODE_10 = 10;

        public static final int CODE_11 = 11;

        public static final int CODE_12 = 12;

        public static final int CODE_13 = 13;

        public static final int CODE_14 = 14;

        public static final int CODE_15 = 15;

        public static final int CODE_16 = 16;

        public static final int CODE_69 = 69;

        public static final int CODE_70 = 70;

        public static final int CODE_71 = 71;

        public static final int CODE_72 = 72;

        public static final int CODE_73 = 73;

        public static final int CODE_74 = 74;

        public static final int CODE_75 = 75;

        public static final int CODE_76 = 76;

        public static final int CODE_77 = 77;

        public static final int CODE_78 = 78;

        public static final int CODE_79 = 79;

        public static final int CODE_80 = 80;

        public static final int CODE_81 = 81;

        public static final int CODE_82 = 82;

        public static final int CODE_83 = 83;

        public static final int CODE_84 = 84;

        public static final int CODE_85 = 85;

        public static final int CODE_86 = 86;

        public static final int CODE_NEG_1 = -1;

        public static final int CODE_82_ALT = 82;

        public static final int CODE_43 = 43;

        public static final int CODE_44 = 44;

        public static final int CODE_45 = 45;

        public static final int CODE_46 = 46;

        public static final int CODE_47 = 47;

        public static final int CODE_48 = 48;

        public static final int CODE_49 = 49;

        public static final int CODE_50 = 50;

        public static final int CODE_51 = 51;

        public static final int CODE_52 = 52;

        public static final int CODE_53 = 53;

        public static final int CODE_54 = 54;

        public static final int CODE_55 = 55;

        public static final int CODE_56 = 56;

        public static final int CODE_57 = 57;

        public static final int CODE_58 = 58;

        public static final int CODE_59 = 59;

        public static final int CODE_60 = 60;

        public static final int CODE_61 = 61;

        public static final int CODE_62 = 62;

        public static final int CODE_63 = 63;

        public static final int CODE_64 = 64;

        public static final int CODE_65 = 65;

        public static final int CODE_66 = 66;

        public static final int CODE_67 = 67;

        public static final int CODE_68 = 68;

        private static final int CODE_256_PRIVATE = 256;

        private static final int CODE_65536_PRIVATE = 65536;

        public static final int CODE_257 = 257;

        public static final int CODE_258 = 258;

        public static final int CODE_259 = 259;

        public static final int CODE_260 = 260;

        public static final int CODE_261 = 261;

        public static final int CODE_262 = 262;

        public static final int CODE_263 = 263;

        /**
         * Shared parser for the response envelope. Because JsonElementDeserializer returns
         * JsonElement values as they are, a JSON payload reaches handleSuccess as a tree, which
         * each subclass parses with its own TypeToken, as HeroListTransaction does.
         */
        static final Gson GSON = new GsonBuilder()
                .registerTypeAdapter(JsonElement.class, new JsonElementDeserializer()).create();


    /**
     * Same object as this, passed as the transaction of a single-transaction notification.
     */
    private ProtocolTransaction self = this;
    /**
     * code is the transaction type, normally one of the constants above.
     */
    public ProtocolTransaction(int code) {
        super(code);
    }

    /**
     * The default does nothing, so a subclass that doesn't override this sends no notification on
     * success.
     */
    protected void handleSuccess(int code, Object data) {

    }

    /**
     * Last request given to sendRequest; ResponseNotifyTransaction reads it to delete the matching
     * HTTP cache entry.
     */
    Object request;

    /**
     * False unless setSilent(true) is called; exposed through getSilent.
     */
    private boolean silent = false;

    public void setSilent(boolean silent) {
        if(this.silent != silent) {
            this.silent = silent;
        }
    }

    /**
     * The default reports the failure unchanged. It is reached for every code except 12289, which
     * is retried after a login instead.
     */
    protected void handleError(int code, Object data) {
        notifyError(code, data);
    }

    public boolean getSilent() {
        return silent;
    }
    
    /**
     * Routes every response of this transaction through ResponseNotifyTransaction, which rewrites
     * data and code before delivery.
     */
    @Override
    public NotifyTransaction createNotifyTransaction(Object data, int arg0, int arg1) {
        return new ResponseNotifyTransaction(this, self, data, arg0, arg1);
    }

    /**
     * Same wrapping for a notification shared by a list of transactions; this object stays the
     * owner used for cache cleanup.
     */
    @Override
    public NotifyTransaction createNotifyTransaction(List<AsyncTransaction> list, Object data,
            int arg0, int arg1) {
        return new ResponseNotifyTransaction(this, list, data, arg0, arg1);
    }

    /**
     * Final, so subclasses can't bypass the re-login path; they customize failures through
     * handleError instead.
     */
    @Override
    protected final void onTransactionError(int code, Object data) {
        // Example: two transactions fail with 12289 while the service is disconnected. The first
        // marks it connected, queues itself and requests a login; the second finds it connected
        // and only queues itself.
        if(code == 12289) {
            // queue this transaction and re-authenticate unless that is already in progress
            if(NetworkService.getInstance().isConnected()) {
                NetworkService.getInstance().addPending(this);
            }else{
                // Prefers the current user. A null or anonymous one is replaced with
                // getOtherUser(true), and when that is null too, the default login is used.
                UserInfo info = UserAccountManager.getInstance().getCurrentUser();
                // Set before the login request, so any failure arriving meanwhile takes the
                // queue-only branch above.
                NetworkService.getInstance().setConnected(true);
                NetworkService.getInstance().addPending(this);
                
                // goto last account
                if(null == info || info.account.equals(UserAccountManager.ANONYMOUS_ACCOUNT)) {
                    info = UserAccountManager.getInstance().getOtherUser(true);
                }
                if(null != info)
                    NetworkService.getInstance().requestLogin(info.type, info.account, info.password);
                else
                    NetworkService.getInstance().requestDefaultLogin();
            }
        } else if (code != 12295) {
            // Any other code goes straight to handleError with the data it arrived with.
            handleError(code, data);
        } else {
            // drop the stored id and encryption key
            XoneRequestFactory.getInstance().setInitId(null);
            // With both cleared, EncryptedTransaction.onTransact finds them empty and fetches new
            // ones before its next request.
            XoneRequestFactory.getInstance().setEncryptKey(null);
            handleError(code, data);
        }
    }

    /**
     * Final, so every success reaches handleSuccess with the data ResponseNotifyTransaction left
     * in the notification.
     */
    @Override
    protected final void onTransactionSuccess(int code, Object data) {
        handleSuccess(code, data);
    }
    
    /**
     * Records the request given to this overload before sending, so a failed parse can clear its
     * cache entry.
     */
    @Override
    protected void sendRequest(Object request, AsyncTransaction transaction) {
        this.request = request;
        super.sendRequest(request, transaction);
    }
}
