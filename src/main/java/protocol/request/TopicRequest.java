/*
 * Requests one page of a topic's discussions and adds two things to the base payload: the
 * discussion count and the topic itself, both read from the reply object.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import protocol.XoneRequestFactory;
import protocol.meta.TopicVO;

/**
 * A page of a topic's discussions (square/topic_info_list.json), kept in list 8 under the topic id,
 * or under the name's hash when the topic is known by name only. Listeners get {hasMore, the number
 * of discussions ("count"), the topic ("topic") or null}.
 */
public class TopicRequest extends InfoListPageRequest {
    private final long topicId;
    private final String topicName;
    private final int page;

    public TopicRequest(long topicId, String topicName, int page, int pageSize) {
        // With no positive id, the owner key is the String hash of the name, and a null name
        // hashes the text "null". Different names can collide on one key.
        super(25, 8L, topicId > 0 ? topicId : String.valueOf(topicName).hashCode(), page <= 1, pageSize);
        this.topicId = topicId;
        this.topicName = topicName;
        this.page = page;
    }

    @Override
    Object report(JsonObject data, boolean hasMore, long last) {
        int count = data.has("count") ? data.get("count").getAsInt() : 0;
        // A missing topic member makes Gson return null for the third element.
        return new Object[] { hasMore, count, new Gson().fromJson(data.get("topic"), TopicVO.class) };
    }

    @Override
    public void onTransact() {
        sendRequest(XoneRequestFactory.getInstance().createTopicInfoListRequest(topicId, topicName, page, pageSize));
    }
}
