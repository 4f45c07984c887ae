/*
 * Gson type token that lets the server's binding list be read as a List<BindingAccountVO>, keeping
 * the given reference.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.BindingAccountVO;

class BindingAccountListToken extends TypeToken<List<BindingAccountVO>>{
    final ShareBindSyncTransaction owner;
    BindingAccountListToken(ShareBindSyncTransaction owner){
        this.owner = owner;
    }
}
