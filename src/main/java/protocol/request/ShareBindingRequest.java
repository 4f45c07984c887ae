/*
 * Uploads one share binding for an account and stores the list the server sends back. The
 * constructor turns the ShareBind into a BindingAccountVO with a numeric type id and raw info
 * version 2, copying user details only for a valid bind. onTransact uploads that one-item list, or
 * calls doEnd when the factory returns no request. On success each returned entry's rawInfo string
 * is parsed into wbInfo. saveBindings then rebuilds ShareBind objects and replaces the stored
 * bindings under accountKey.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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

public class ShareBindingRequest extends ProtocolTransaction {

	/**
	 * Filled by saveBindings and then walked to write each binding to storage.
	 */
	private List<ShareBind> shareBinds = new ArrayList<ShareBind>();
	/**
	 * Holds only the binding built in the constructor; handleSuccess declares a local of the same
	 * name for the server reply, which shadows this field there.
	 */
	private List<BindingAccountVO> bindingAccounts = new ArrayList<BindingAccountVO>();
	private String accountKey;

	public ShareBindingRequest(String key, ShareBind shareBind) {
		super(274);
		accountKey = key;
		// binding vo
		BindingAccountVO vo = new BindingAccountVO();
		vo.type = toTypeId(shareBind.getShareType());
		vo.timeDiff = shareBind.getBindTime();
		// wbInfo is always set, so the uploaded entry carries ver 2 even when the bind is invalid
		// and no user details are copied.
		vo.wbInfo = new BindAccountRawInfo(null);
		vo.wbInfo.ver = 2;
		if (shareBind.isValid()) {
			vo.wbInfo.uid = shareBind.getUserID();
			vo.wbInfo.token = shareBind.getAccessToken();
			vo.wbInfo.nickname = shareBind.getName();
			vo.wbInfo.image_url = shareBind.getProfile();
			vo.wbInfo.profile_url = shareBind.getDomainUrl();
		}
		// add
		bindingAccounts.add(vo);
	}

	private void saveBindings(List<BindingAccountVO> accounts) {
		// load
		for (int i = 0; i < accounts.size(); i += 1) {
			BindingAccountVO vo = accounts.get(i);
			if (vo.wbInfo == null)
				continue;
			// Entries without wbInfo, with another version, or without a uid are skipped and never
			// reach storage.
			if (vo.wbInfo.ver == 2 && vo.wbInfo.uid != null) {
				ShareBind sb = new ShareBind(fromTypeId(vo.type));
				sb.setUserID(vo.wbInfo.uid);
				sb.setName(vo.wbInfo.nickname);
				sb.setProfile(vo.wbInfo.image_url);
				sb.setAccessToken(vo.wbInfo.token);
				sb.setDomainUrl(vo.wbInfo.profile_url);
				sb.setBindTime(vo.timeDiff);
				this.shareBinds.add(sb);
			}
		}
		// save
		for (int i = 0; i < shareBinds.size(); i += 1) {
			ShareBind sb = shareBinds.get(i);
			// Each parsed binding first removes the stored one of its share type and only valid
			// ones are added back, so an invalid entry clears that type's binding.
			ManagerShareBind.removeShareBind(accountKey, sb.getShareType());
			if (sb.isValid()) {
				ManagerShareBind.addShareBind(accountKey, sb);
			}
		}
	}

	/**
	 * Four share types map to ids 1 to 4; any other type yields 0.
	 */
	public int toTypeId(ShareType s) {
		int r = 0;
		switch (s) {
		case Sina:
			r = 2;
			break;
		case Qqmblog:
			r = 1;
			break;
		case Renren:
			r = 3;
			break;
		case Tencent:
			r = 4;
			break;
		}

		return r;
	}

	/**
	 * Inverse of toTypeId for ids 1 to 4; any other id, including 0, returns the type set before
	 * the switch.
	 */
	public ShareType fromTypeId(int s) {
		ShareType r = ShareType.Netease;
		switch (s) {
		case 1:
			r = ShareType.Qqmblog;
			break;
		case 2:
			r = ShareType.Sina;
			break;
		case 3:
			r = ShareType.Renren;
			break;
		case 4:
			r = ShareType.Tencent;
			break;
		}
		return r;
	}

	@Override
	protected void handleSuccess(int savedType, Object result) {
		if (result != null && result instanceof JsonElement) {
			JsonElement listObj = null;
			List<BindingAccountVO> bindingAccounts = null;
			try {
				JsonObject jsonObject = ((JsonElement) result).getAsJsonObject();
				listObj = jsonObject.get("list");
				Gson gson = new Gson();
				bindingAccounts = gson.fromJson(listObj,
						new BindingAccountListType(this).getType());
				for (int i = 0; i < bindingAccounts.size(); ++i) {
					BindingAccountVO vo = bindingAccounts.get(i);
					// A JSONException from any entry's rawInfo stops this loop and is logged,
					// leaving later entries unconverted; saveBindings still runs on the list
					// afterwards.
					vo.wbInfo = new BindAccountRawInfo(new JSONObject(
							vo.rawInfo));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			saveBindings(bindingAccounts);
			notifyMessage(4097, null);
		} else {
			notifyError(-58880,
					com.netease.analytics.ErrorMessages
							.getErrorMessage(-58880));
		}
	}

	@Override
	public void onTransact() {
		// With a null request nothing is sent and doEnd is called instead.
		THttpRequest httpRequest = XoneRequestFactory.getInstance()
				.createUploadBindingAccountRequest(bindingAccounts);
		if (null != httpRequest) {
			sendRequest(httpRequest);
		} else {
			doEnd();
		}
	}

}
