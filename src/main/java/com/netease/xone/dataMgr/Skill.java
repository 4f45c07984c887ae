/*
 * Serializable record of a skill's id, name, level, use count and an enabled flag that starts
 * false; toString prints the name followed by bracketed id, level and count, so id 7, level 2 and
 * count 5 give name[id]7 [等级]2 [次数]5.
 */
package com.netease.xone.dataMgr;

import java.io.Serializable;

public class Skill implements Serializable {

	private static final long serialVersionUID = -806906378438098857L;
	
	private int id;
	private int count;
	private int level;
	private String name;
	private boolean enabled = false;
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public int getId() {
		return id;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public int getCount() {
		return count;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	public int getLevel() {
		return level;
	}
	
	public String getName() {
		return name;
	}
	
	@Override
	public String toString() {
		return name
			+ "[id]" + id + " [等级]" + level + " [次数]" + count;
	}
}
