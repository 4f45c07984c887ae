/*
 * Gson type token for List<InfoForward>, used by TypedListRequest when parsing forward entries.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.InfoForward;

class ForwardListType extends TypeToken<List<InfoForward>> {

	final TypedListRequest owner;

	ForwardListType(TypedListRequest owner) {
		super();
		this.owner = owner;
	}

}
