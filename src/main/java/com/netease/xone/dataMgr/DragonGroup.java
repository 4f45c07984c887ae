/*
 * Named, levelled node in a tree whose children are Dragons, nested DragonGroups or other objects,
 * kept in a list created on the first addChild. Lookups by index or name return null instead of
 * throwing, and toString walks the tree recursively.
 */
package com.netease.xone.dataMgr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DragonGroup extends LeveledEntry implements Serializable {

	private static final long serialVersionUID = -8144325150309098431L;
	
	private boolean selected = false;
	private boolean locked = false;
	private List<Object> children;
	
	public void addChild(Object object) {
		if (children == null) {
			children = new ArrayList<Object>();
		}
		children.add(object);
	}
	
	/**
	 * Keeps the caller's list itself, so later addChild calls append to that same list.
	 */
	public void setChildren(List<Object> children) {
		this.children = children;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public Object getChild(int index) {
		Object object = null;
		if (index >= 0 && index < getChildCount()) {
			object = children.get(index);
		}
		return object;
	}
	
	/**
	 * Returns the first child whose name equals the argument; children that are not LeveledEntry
	 * instances are skipped, and a null name returns null.
	 */
	public Object findChildByName(String name) {
		if (name != null) {
			int count = getChildCount();
			for (int i = 0; i < count; i ++) {
				Object object = getChild(i);
				if ((object instanceof LeveledEntry)
						|| (object instanceof DragonGroup)) {
					if (name.equals(((LeveledEntry) object).getName())) {
						return object;
					}
				}
				
			}
		}
		return null;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	public boolean isLocked() {
		return locked;
	}
	
	public List<Object> getChildren() {
		return children;
	}
	
	public int getChildCount() {
		return children != null ? children.size() : 0;
	}
	
	/**
	 * Prints name[level] and the locked flag as a header, then each Dragon or DragonGroup child in
	 * order; other child types are left out.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("\n\n" + "*" + "【" + super.toString() + "】" + " " + locked + "\n\n");
		Object object = null;
		for (int i = 0; i < getChildCount(); i ++) {
			object = getChild(i);
			if (object instanceof Dragon) {
				buffer.append(((Dragon) object).toString());
				buffer.append("\n");
			} else if (object instanceof DragonGroup) {
				buffer.append(((DragonGroup) object).toString());
				buffer.append("\n");
			}
		}
		return buffer.toString();
	}
	
}
