/*
 * Gson adapter for JsonElement that returns the input tree unchanged; ProtocolTransaction.GSON
 * registers it so JsonElement values in parsed responses stay raw JSON for the subclass to parse.
 */
package protocol.request;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

class JsonElementDeserializer implements JsonDeserializer<JsonElement> {

    @Override
    public JsonElement deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return parse(json, typeOfT, context);
    }

    public JsonElement parse(JsonElement json, Type clazz, JsonDeserializationContext context) {

        return json;
    }
}
