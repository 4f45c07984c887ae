/*
 * Gson type token that captures List<AppInfo> so a JSON array deserializes into AppInfo objects.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.AppInfo;

class AppInfoListType2 extends TypeToken<List<AppInfo>> {
    final AppInfoPageRequest owner;

    AppInfoListType2(AppInfoPageRequest request) {
        super();
        this.owner = request;
    }
}
