/*
 * Sends a key through createSourceListRequest as transaction type 36 and parses the response's
 * subjectList and sourceList arrays with Gson. The listener gets an Object array holding the
 * subject list and then the source list. Errors are forwarded unchanged.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.List;

import protocol.XoneRequestFactory;
import protocol.meta.Source;
import protocol.meta.Subject;

/**
 * 关键词搜索版块和游戏列表
 */
public class SubjectSourceArrayTransaction extends ProtocolTransaction {

    private String key;

    public SubjectSourceArrayTransaction(String key) {
        super(36);
        this.key = key;
    }

    @Override
    protected void handleSuccess(int transactionId, Object result) {
        // Null or non-JSON results end without notifying the listener.
        if (result == null || !(result instanceof JsonElement)) {
            return;
        }

        Gson json = new Gson();
        JsonElement subjects = ((JsonElement) result).getAsJsonObject().get("subjectList");
        JsonElement sources = ((JsonElement) result).getAsJsonObject().get("sourceList");

        Type subType = new SubjectArrayToken(this).getType();
        Type sourceType = new SourceArrayToken(this).getType();
        // A missing field gives null in its slot rather than an empty list.
        List<Subject> subjectList = json.fromJson(subjects, subType);
        List<Source> sourceList = json.fromJson(sources, sourceType);

        notifyMessage(4097, new Object[]{subjectList, sourceList});
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createSourceListRequest(key));

    }

    @Override
    protected void handleError(int err, Object extra) {
        notifyError(err, extra);
    }
}
