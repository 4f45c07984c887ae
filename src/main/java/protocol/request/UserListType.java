/*
 * Gson type token for List<User>, used by UserListRequest to parse its user list.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.User;

class UserListType extends TypeToken<List<User>> {
	final UserListRequest owner;

	UserListType(UserListRequest owner) {
		super();
		this.owner = owner;
	}
}
