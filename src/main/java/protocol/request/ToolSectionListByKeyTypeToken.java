/*
 * Gson type token for ArrayList<ToolSectionVO>, used by ToolSectionListByKeyTransaction and
 * holding that transaction.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import protocol.meta.ToolSectionVO;

class ToolSectionListByKeyTypeToken extends TypeToken<ArrayList<ToolSectionVO>> {
  final ToolSectionListByKeyTransaction owner;

  ToolSectionListByKeyTypeToken(ToolSectionListByKeyTransaction owner) {
    this.owner = owner;
  }
}
