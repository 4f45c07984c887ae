/*
 * Builds an APPSetting from the locally stored notification flags and sends it as transaction type
 * 270. It then writes back whatever configuration the server returns. The constructor takes a
 * snapshot of the settings once, so later local changes are not sent by this instance. On success,
 * the server's config object, if present, overwrites each flag read in the constructor and the
 * update timestamp. The listener is then notified with the snapshot that was sent, not with the
 * server's version.
 */
package protocol.request;

import app.BaseApplication;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import protocol.XoneRequestFactory;
import protocol.meta.APPSetting;
import app.settings.SettingsStore;

/**
 * 服务端消息推送设置，及接收服务端相关设置返回值
 */
public class AppSettingTransaction extends ProtocolTransaction {
    APPSetting setting;

    public AppSettingTransaction() {
        super(270);

        BaseApplication application = BaseApplication.getInstance();
        setting = new APPSetting();
        setting.setPraise(SettingsStore.isNewPraiseOn(application));
        setting.setAtMe(SettingsStore.isAtmeOn(application));
        // Push is stored as an on flag but sent inverted as banPush; handleSuccess inverts the
        // server's value back the same way.
        setting.setBanPush(!SettingsStore.isPushOn(application));
        setting.setFriendDynamic(SettingsStore.isNewFrienddynamicOn(application));
        setting.setNewComment(SettingsStore.isNewCommentOn(application));
        setting.setNewFans(SettingsStore.isNewFansOn(application));
        setting.setNewLetter(SettingsStore.isNewMessageOn(application));
        setting.setReceiveAllComment(SettingsStore.isReceiveAllComment(application));
        setting.setReceiveAllMessage(SettingsStore.isReceiveAllMessage(application));
        setting.setShock(SettingsStore.isShockOn(application));
        setting.setSound(SettingsStore.isSoundOn(application));
        // The stored update time travels with the settings and is replaced by the server's
        // timestamp after a successful reply.
        setting.setTimestamp(SettingsStore.getSettingUpdateTime(application));
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createAppSetRequest(setting));
    }

    @Override
    protected void handleSuccess(int transactionId, final Object result) {
        // A null or non-JSON result skips the write-back but still reaches the notification at the
        // end.
        if (result != null && result instanceof JsonElement) {
            JsonObject jobObject = ((JsonElement) result).getAsJsonObject();
            // Without a config object, the local store is left unchanged.
            JsonElement jo = jobObject.get("config");
            if (jo != null) {
                Gson gson = new Gson();
                APPSetting serverSetting = gson.fromJson(jo, APPSetting.class);
                if (serverSetting != null) {
                    BaseApplication application = BaseApplication.getInstance();
                    SettingsStore.setSettingUpdateTime(application, serverSetting.getTimestamp());
                    SettingsStore.setNewPraiseOn(application, serverSetting.isPraise());
                    SettingsStore.setAtmeOn(application, serverSetting.isAtMe());
                    SettingsStore.setNewCommentOn(application, serverSetting.isNewComment());
                    SettingsStore.setNewFansOn(application, serverSetting.isNewFans());
                    SettingsStore.setNewFrienddynamicOn(application, serverSetting.isFriendDynamic());
                    SettingsStore.setNewMessageOn(application, serverSetting.isNewLetter());
                    // A banPush of true from the server turns local push off, and false turns it
                    // on.
                    SettingsStore.setPushOn(application, !serverSetting.isBanPush());
                    SettingsStore.setReceiveAllComment(application, serverSetting.isReceiveAllComment());
                    SettingsStore.setReceiveAllMessage(application, serverSetting.isReceiveAllMessage());
                    SettingsStore.setShockOn(application, serverSetting.isShock());
                    SettingsStore.setSoundOn(application, serverSetting.isSound());
                }
            }
        }
        // The payload is the setting object built in the constructor, so the listener sees the
        // values that were sent even when the server changed them.
        notifyMessage(4097, setting);
    }
}
