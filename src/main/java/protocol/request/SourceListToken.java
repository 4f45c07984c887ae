/*
 * Gson type token for reading a source list as a List<Source>, keeping the reference it was built
 * with.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.Source;

class SourceListToken extends TypeToken<List<Source>> {
	final SubjectSourceListTransaction owner;

	SourceListToken(final SubjectSourceListTransaction owner) {
		this.owner = owner;
	}
}
