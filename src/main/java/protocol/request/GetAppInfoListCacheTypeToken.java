/*
 * Gson type token that keeps the ArrayList<AppInfo> element type at runtime.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import protocol.meta.AppInfo;

class GetAppInfoListCacheTypeToken extends TypeToken<ArrayList<AppInfo>>{}
