/*
 * Gson type token for List<User>, used by UserListRequest2 to parse keyword search results.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.User;

class UserListType2 extends TypeToken<List<User>> {
    final UserListRequest2 owner;

    UserListType2(UserListRequest2 request) {
        super();
        this.owner = request;
    }
}
