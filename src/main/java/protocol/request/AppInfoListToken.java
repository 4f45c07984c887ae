/*
 * Gson type token that lets a JSON array be read as a List<AppInfo>, keeping the reference it was
 * built with.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.AppInfo;

class AppInfoListToken extends TypeToken<List<AppInfo>> {
	final SearchAppTransaction owner;

	AppInfoListToken(final SearchAppTransaction owner) {
		this.owner = owner;
	}
}
