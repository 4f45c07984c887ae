/*
 * Sends a private reply carrying the six constructor values as transaction type 41. It then reads
 * the response's letter object into a LetterVO and passes it to the listener as message 4097.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import protocol.XoneRequestFactory;
import protocol.meta.LetterVO;

public class LetterDetailTransaction extends ProtocolTransaction {

    private String userId;
    private String targetId;
    private String title;
    private String content;
    private int type;
    private long time;

    public LetterDetailTransaction(String userId, String targetId,
            String title, String content, int type, long time) {
        super(41);

        this.userId = userId;
        this.targetId = targetId;
        this.title = title;
        this.content = content;
        this.type = type;
        this.time = time;
    }

    @Override
    protected void handleSuccess(int transactionId, Object result) {
        // Null or non-JSON results end silently, so the listener gets neither a message nor an
        // error.
        if (result == null || !(result instanceof JsonElement)) {
            return;
        }
        JsonObject data = ((JsonElement) result).getAsJsonObject();

        JsonElement letters = data.get("letter");
        Gson json = new Gson();
        // If the response has no letter field, Gson returns null for the null element, and the
        // listener receives null.
        LetterVO vo = json.fromJson(letters, new LetterVOToken(this).getType());

        notifyMessage(4097, vo);
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createPrivateReplyRequest(
                userId, targetId, title, content, type, time));
    }

}
