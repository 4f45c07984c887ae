/*
 * Gson type token preserving List<AppInfo> for recommended-app decoding.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.AppInfo;

class SyncRecommendAppListTypeToken extends TypeToken<List<AppInfo>>{}
