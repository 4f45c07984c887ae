/*
 * Gson type token keeping List<FknsgEmbattileVO> for decoding this transaction's list.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.FknsgEmbattileVO;

class GetEmbattleTeamListTypeToken extends TypeToken<List<FknsgEmbattileVO>>{}
