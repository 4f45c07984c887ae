/*
 * Gson type token for List<AppInfo>, used by InfoBundleRequest to parse the reply's "infoList"
 * array.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.AppInfo;

class BundleAppInfoListType extends TypeToken<List<AppInfo>> {

	final InfoBundleRequest owner;

	BundleAppInfoListType(InfoBundleRequest owner) {
		super();
		this.owner = owner;
	}

}
