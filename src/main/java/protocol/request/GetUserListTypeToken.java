/*
 * Gson type token carrying List<User> for follow-list decoding.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.User;

class GetUserListTypeToken extends TypeToken<List<User>>{}
