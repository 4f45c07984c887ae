/*
 * Fetches the user's app settings from the server and syncs them into SettingsStore. onTransact
 * sends the get request. handleSuccess parses the config object into an APPSetting, keeps or
 * discards it by comparing timestamps, then reports the setting to listeners.
 */
package protocol.request;

import app.BaseApplication;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.analytics.ErrorMessages;

import app.settings.SettingsStore;
import protocol.NetworkService;
import protocol.XoneRequestFactory;
import protocol.meta.APPSetting;

public class AppSettingProtocol extends ProtocolTransaction {

	public AppSettingProtocol() {
		super(269);
	}

	@Override
	protected void handleSuccess(int transactId, Object data) {
		boolean success = false;
		if (data != null && data instanceof JsonElement) {
			final JsonElement elem = ((JsonElement) data).getAsJsonObject()
				.get("config");
			if (elem != null) {
				final Gson parser = new Gson();
				APPSetting setting = parser.fromJson(elem, APPSetting.class);
				if (setting != null) {
					BaseApplication app = BaseApplication.getInstance();
					// Only a server timestamp newer than the stored one overwrites the local
					// flags. In that case the stored time is written first, then every flag.
					if (setting.getTimestamp() > SettingsStore
						.getSettingUpdateTime(app)) {
						SettingsStore.setSettingUpdateTime(
							app,
							setting.getTimestamp());
						SettingsStore
							.setNewPraiseOn(app, setting.isPraise());
						SettingsStore.setAtmeOn(app, setting.isAtMe());
						SettingsStore.setNewCommentOn(
							app,
							setting.isNewComment());
						SettingsStore.setNewFansOn(app, setting.isNewFans());
						SettingsStore.setNewFrienddynamicOn(
							app,
							setting.isFriendDynamic());
						SettingsStore.setNewMessageOn(
							app,
							setting.isNewLetter());
						// The local store keeps a push-on flag while the server sends banPush, so
						// the value is inverted.
						SettingsStore.setPushOn(app, !setting.isBanPush());
						SettingsStore.setReceiveAllComment(
							app,
							setting.isReceiveAllComment());
						SettingsStore.setReceiveAllMessage(
							app,
							setting.isReceiveAllMessage());
						SettingsStore.setShockOn(app, setting.isShock());
						SettingsStore.setSoundOn(app, setting.isSound());
					} else if(setting.getTimestamp() <SettingsStore
							.getSettingUpdateTime(app)) {
						// A server copy older than the stored one triggers a fresh settings
						// request; equal timestamps change nothing.
						NetworkService.getInstance().requestAppSetting();
					}
					// Listeners receive the parsed setting in all three timestamp cases, even when
					// it was not stored.
					notifyMessage(4097, setting);
					success = true;
				}
			}
		}

		if (!success) {
			notifyError(
				-58880,
				ErrorMessages.getErrorMessage(-58880));
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createAppGetRequest());
	}

}
