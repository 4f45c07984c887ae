/*
 * Gson type token for ArrayList<ToolSectionVO>, created by ToolSectionListTransaction, which it
 * keeps as owner.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import protocol.meta.ToolSectionVO;

class ToolSectionListTypeToken extends TypeToken<ArrayList<ToolSectionVO>> {
	final ToolSectionListTransaction owner;

	ToolSectionListTypeToken(ToolSectionListTransaction owner) {
		this.owner = owner;
	}
}
