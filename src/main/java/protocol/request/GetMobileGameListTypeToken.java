/*
 * Gson type token keeping the ArrayList<MobileGameVO1> element type for game decoding.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import protocol.meta.MobileGameVO1;

class GetMobileGameListTypeToken extends TypeToken<ArrayList<MobileGameVO1>>
{}
