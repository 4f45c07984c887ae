/*
 * Base holding a name and an integer level for Dragon, DragonGroup and Ending; toString prints
 * name[level], so name abc at level 3 gives abc[3], and an unset entry gives null[0].
 */
package com.netease.xone.dataMgr;

import java.io.Serializable;

public class LeveledEntry implements Serializable {

	private static final long serialVersionUID = 7349478888576004162L;

	private int level;
	private String name;
	
	public LeveledEntry() {}
	
	public LeveledEntry(int level, String name) {
		this.level = level;
		this.name = name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name + "[" + level + "]";
	}
	
	
}
