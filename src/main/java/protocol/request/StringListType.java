/*
 * Gson type token for List<String>, used by InfoBundleRequest to parse "infoIds".
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListType extends TypeToken<List<String>> {

	final InfoBundleRequest owner;

	StringListType(InfoBundleRequest owner) {
		super();
		this.owner = owner;
	}

}
