/*
 * Gson type token for reading a subject array as a List<Subject>, keeping the reference it was
 * built with.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.Subject;

class SubjectArrayToken extends TypeToken<List<Subject>> {
	final SubjectSourceArrayTransaction owner;

	SubjectArrayToken(final SubjectSourceArrayTransaction owner) {
		this.owner = owner;
	}
}
