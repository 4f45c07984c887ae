/*
 * Gson type token that keeps List<UserDynamic> generics for decoding id-based lookups.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.UserDynamic;

class GetDynamicListByIdsTypeToken extends TypeToken<List<UserDynamic>>{}
