/*
 * Gson type token holding List<FknsgEmbattileVO> so list elements decode as typed objects.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.FknsgEmbattileVO;

class GetEmbattleListTypeToken extends TypeToken<List<FknsgEmbattileVO>>{}
