/*
 * Gson type token that carries the List<UserDynamic> type for paged dynamic decoding.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.UserDynamic;

class GetDynamicListTypeToken extends TypeToken<List<UserDynamic>>{}
