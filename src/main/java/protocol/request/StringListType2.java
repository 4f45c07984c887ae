/*
 * Gson type token for List<String>, used by TagListRequest to parse the tag list.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListType2 extends TypeToken<List<String>> {
    final TagListRequest owner;

    StringListType2(TagListRequest request) {
        super();
        this.owner = request;
    }
}
