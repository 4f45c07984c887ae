/*
 * Gson type token that keeps List<LetterVO> available to fromJson at runtime.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.LetterVO;

class GetLetterListTypeToken extends TypeToken<List<LetterVO>>{}
