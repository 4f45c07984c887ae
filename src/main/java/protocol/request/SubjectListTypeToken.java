/*
 * Gson type token for List<Subject>, created by SubjectListTransaction, which it keeps as owner.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.Subject;

class SubjectListTypeToken extends TypeToken<List<Subject>> {
  final SubjectListTransaction owner;

  SubjectListTypeToken(SubjectListTransaction owner) {
    this.owner = owner;
  }
}
