/*
 * Type 13 transaction that requests the topics of one category and turns the "list" member of a
 * JSON response into a List of TopicVO for message 4097.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import protocol.XoneRequestFactory;
import protocol.meta.TopicVO;

/**
 * 话题列表
 * 
 */
public class TopicListTransaction extends ProtocolTransaction {
	private int topicType;

	/**
	 * 构造器
	 * 
	 * @param topicType
	 *            话题分类
	 */
	public TopicListTransaction(int topicType) {
		super(13);
		this.topicType = topicType;
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		// No message or error is sent when the response is null or not JSON.
		if (message != null && (message instanceof JsonElement)) {
			JsonElement jObject =
				((JsonElement) message).getAsJsonObject().get("list");// 数据源

			List<TopicVO> topicList =
				new Gson().fromJson(jObject, new TopicListTypeToken(this).getType());
			notifyMessage(4097, topicList);
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createTopicListRequest(
				topicType));
	}
}
