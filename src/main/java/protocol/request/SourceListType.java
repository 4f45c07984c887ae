/*
 * Gson type token for List<Source>, used by SourceListRequest to parse its response list.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.Source;

class SourceListType extends TypeToken<List<Source>> {
    final SourceListRequest owner;

    SourceListType(SourceListRequest request) {
        super();
        this.owner = request;
    }
}
