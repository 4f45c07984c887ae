/*
 * Gson type token keeping the List<Subject> element type for decoding.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.Subject;

class GetSubjectListTypeToken extends TypeToken<List<Subject>>{}
