/*
 * Gson type token keeping ArrayList<String> so tips decode as strings.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class GetTipListTypeToken extends TypeToken<ArrayList<String>>{}
