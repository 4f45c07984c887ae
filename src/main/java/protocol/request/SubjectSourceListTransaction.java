/*
 * Sends a key through createSourceSearchRequest as transaction type 3 and parses the response's
 * subjectList and sourceList arrays with Gson. The two lists are delivered inside one two-element
 * List, and errors are forwarded unchanged.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import protocol.XoneRequestFactory;
import protocol.meta.Source;
import protocol.meta.Subject;

/**
 * 关键词搜索版块和游戏列表
 */
public class SubjectSourceListTransaction extends ProtocolTransaction {

    private String key;

    public SubjectSourceListTransaction(String key) {
        super(3);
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

        Type subType = new SubjectListToken(this).getType();
        Type sourceType = new SourceListToken(this).getType();
        // A missing field gives a null list, which is still added to the result in its slot.
        List<Subject> subjectList = json.fromJson(subjects, subType);
        List<Source> sourceList = json.fromJson(sources, sourceType);

        // Index 0 holds the subjects and index 1 the sources; the raw List element type lets both
        // kinds of list sit in one container.
        List<List> resultList = new ArrayList<List>();
        resultList.add(subjectList);
        resultList.add(sourceList);

        notifyMessage(4097, resultList);
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createSourceSearchRequest(key));

    }

    @Override
    protected void handleError(int err, Object extra) {
        notifyError(err, extra);
    }
}
