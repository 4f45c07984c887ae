/*
 * Gson type token for List<InfoComment>, used by TypedListRequest when parsing comment entries.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.InfoComment;

class TypedCommentListType extends TypeToken<List<InfoComment>> {

	final TypedListRequest owner;

	TypedCommentListType(TypedListRequest owner) {
		super();
		this.owner = owner;
	}

}
