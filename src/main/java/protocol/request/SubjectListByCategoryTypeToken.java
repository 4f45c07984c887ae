/*
 * Gson type token for List<Subject>, used by SubjectListByCategoryTransaction; it also holds the
 * transaction that created it.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.Subject;

class SubjectListByCategoryTypeToken extends TypeToken<List<Subject>> {
  final SubjectListByCategoryTransaction owner;

  SubjectListByCategoryTypeToken(SubjectListByCategoryTransaction owner) {
    this.owner = owner;
  }
}
