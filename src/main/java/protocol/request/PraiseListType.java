/*
 * Gson type token for List<InfoPraise>, used by TypedListRequest when parsing praise entries.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.InfoPraise;

class PraiseListType extends TypeToken<List<InfoPraise>> {

	final TypedListRequest owner;

	PraiseListType(TypedListRequest owner) {
		super();
		this.owner = owner;
	}

}
