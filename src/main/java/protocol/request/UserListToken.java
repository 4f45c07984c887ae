/*
 * Gson type token for reading user search results as a List<User>, keeping the reference it was
 * built with.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.User;

class UserListToken extends TypeToken<List<User>>{

    final SearchUserTransaction owner;


    UserListToken(SearchUserTransaction owner) {
        this.owner = owner;
    }
	
}
