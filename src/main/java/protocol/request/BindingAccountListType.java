/*
 * Gson type token capturing List<BindingAccountVO>, used by ShareBindingRequest to parse the
 * binding account list.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.BindingAccountVO;

class BindingAccountListType extends TypeToken<List<BindingAccountVO>> {
	final ShareBindingRequest owner;

	BindingAccountListType(ShareBindingRequest request) {
		super();
		this.owner = request;
	}
}
