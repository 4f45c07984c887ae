/*
 * Looks up an id with createAtRequest as transaction type 65556 and reports either a Source or a
 * User. A JSON null result is reported as a null message. When the response object has a source
 * field, that field is used; otherwise its user field is parsed.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import protocol.XoneRequestFactory;
import protocol.meta.Source;
import protocol.meta.User;

public class SourceOrUserTransaction extends ProtocolTransaction {

    private String id;

    public SourceOrUserTransaction(String id) {
        super(65556);
        this.id = id;
    }

    @Override
    protected void handleSuccess(int transactionId, final Object result) {
        // This check comes before the JsonElement test, because JsonNull is itself a JsonElement
        // and getAsJsonObject would throw on it.
        if (result instanceof JsonNull){
            notifyMessage(4097, null);
            return;
        }
        if(result != null && result instanceof JsonElement) {
            Gson gson = new Gson();
            try {
                JsonElement jsonElement = ((JsonElement) result).getAsJsonObject().get("source");
                if (jsonElement != null) {
                    notifyMessage(4097 , gson.fromJson
                            (jsonElement , Source.class));
                } else {
                    // A missing user field parses to null, which is still sent as the message.
                    User user = gson.fromJson(((JsonElement) result).getAsJsonObject().get
                            ("user"), User.class);

                    notifyMessage(4097 , user);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createAtRequest(id));
    }

}
