/*
 * Pairs a key with a time or counter value; ordering puts the larger value first, and equality
 * compares keys only, so a list lookup finds an entry by its key whatever its value.
 */
package com.netease.framework.b;

public class FrequencyEntry implements Comparable {
    final FrequencyStore owner;
    public long time;
    public String key;

    public FrequencyEntry(FrequencyStore store) {
        this(store, 0, null);
    }

    public FrequencyEntry(FrequencyStore store, long time,
            String key) {
        owner = store;
        this.time = time;
        this.key = key;
    }
    
    /**
     * Returns 1 when the other entry's time is larger: with 5 here and 9 there, this entry sorts
     * after. A null argument counts as equal.
     */
    public int compareTime(FrequencyEntry entry) {
    	int i = 0;
    	if(entry != null) {
    		long time = entry.time - this.time;
    		if(time != 0) 
    			i = time > 0 ? 1 : -1;
    	}
    	return i;
    }

    public int compareTo(Object o) {
        return compareTime((FrequencyEntry)o);
    }

    public boolean equals(Object o) {
    	boolean b = false;
    	if(o != null) {
    		if(o == this) b = true;
    		else if(o instanceof FrequencyEntry) {
    			if((key != null) && (key.equals(((FrequencyEntry)o).key)))
    				b = true;
    		} 
    	}
    	return b;
    }
}
