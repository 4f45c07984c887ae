/*
 * Gson type token for reading a subject list as a List<Subject>, keeping the reference it was
 * built with.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.Subject;

class SubjectListToken extends TypeToken<List<Subject>> {
	final SubjectSourceListTransaction owner;

	SubjectListToken(final SubjectSourceListTransaction owner) {
		this.owner = owner;
	}
}
