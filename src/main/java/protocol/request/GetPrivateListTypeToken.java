/*
 * Gson type token holding the List<PrivateList> type for decoding replies.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.PrivateList;

class GetPrivateListTypeToken extends TypeToken<List<PrivateList>>{}
