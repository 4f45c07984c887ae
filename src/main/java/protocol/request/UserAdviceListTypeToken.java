/*
 * Captures List<UserAdvice> so Gson can decode the advice list.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.UserAdvice;

class UserAdviceListTypeToken extends TypeToken<List<UserAdvice>> {
	UserAdviceListTypeToken() {

	}
}
