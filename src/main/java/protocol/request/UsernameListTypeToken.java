/*
 * Captures List<UsernameVO> as a Gson Type so UsernameListTransaction can parse the "usernameList"
 * array into it.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.UsernameVO;

class UsernameListTypeToken extends TypeToken<List<UsernameVO>> {
    UsernameListTypeToken(UsernameListTransaction owner) {
        super();
        this.owner = owner;
    }

    final UsernameListTransaction owner;
}
