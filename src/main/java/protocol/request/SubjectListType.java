/*
 * Gson type token for List<Subject>, used by SubscribedSubjectsRequest to parse the full subject
 * list.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.Subject;

class SubjectListType extends TypeToken<List<Subject>> {
    final SubscribedSubjectsRequest owner;

    SubjectListType(SubscribedSubjectsRequest request) {
        super();
        this.owner = request;
    }
}
