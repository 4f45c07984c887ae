/*
 * Captures the generic type BaseData so ResponseNotifyTransaction can hand Gson a Type when it
 * parses each response envelope.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import protocol.meta.BaseData;

class BaseDataTypeToken extends TypeToken<BaseData> {
    BaseDataTypeToken(ResponseNotifyTransaction owner) {
        super();
        this.owner = owner;
    }

    final ResponseNotifyTransaction owner;
}
