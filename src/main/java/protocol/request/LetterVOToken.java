/*
 * Gson type token for reading a single LetterVO, keeping the reference it was built with.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import protocol.meta.LetterVO;

class LetterVOToken extends TypeToken<LetterVO>{
	final LetterDetailTransaction owner;

	LetterVOToken(LetterDetailTransaction owner){
		this.owner = owner;
	}
}
