/*
 * Gson type token preserving the List<Source> element type at runtime.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.Source;

class GetSourceListTypeToken extends TypeToken<List<Source>> {
}
