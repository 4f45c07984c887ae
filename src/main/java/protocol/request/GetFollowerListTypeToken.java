/*
 * Gson type token keeping the List<User> element type for follower decoding.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.User;

class GetFollowerListTypeToken extends TypeToken<List<User>>{}
