/*
 * Gson type token for List<TopicVO>, used by TopicListTransaction and holding it.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.TopicVO;

class TopicListTypeToken extends TypeToken<List<TopicVO>> {
	final TopicListTransaction owner;

	TopicListTypeToken(TopicListTransaction owner) {
		this.owner = owner;
	}
}
