/*
 * Gson type token preserving the List<FknsgEmbattileRecom> element type at runtime.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.FknsgEmbattileRecom;

class GetEmbattleRecommendTypeToken extends TypeToken<List<FknsgEmbattileRecom>>{}
