/*
 * Gson type token for List<Subject>, used by SubjectListByIdTransaction; it holds the creating
 * transaction.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.Subject;

class SubjectListByIdTypeToken extends TypeToken<List<Subject>> {
  final SubjectListByIdTransaction owner;

  SubjectListByIdTypeToken(SubjectListByIdTransaction owner) {
    this.owner = owner;
  }
}
