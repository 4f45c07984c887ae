/*
 * Gson type token for List<User>, used by UserPageRequest to parse its user list.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.User;

class UserPageType extends TypeToken<List<User>> {
	final UserPageRequest owner;

	UserPageType(UserPageRequest owner) {
		super();
		this.owner = owner;
	}
}
