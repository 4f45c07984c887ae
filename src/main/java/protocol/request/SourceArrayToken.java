/*
 * Gson type token for reading a source array as a List<Source>, keeping the reference it was built
 * with.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.Source;

class SourceArrayToken extends TypeToken<List<Source>> {
	final SubjectSourceArrayTransaction owner;

	SourceArrayToken(final SubjectSourceArrayTransaction owner) {
		this.owner = owner;
	}
}
