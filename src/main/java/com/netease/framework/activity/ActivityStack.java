/*
 * Process-wide registry of live activities. It keeps a stack in push order plus an optional name
 * for each activity, and uses them to find an activity by name or to finish them all.
 */
package com.netease.framework.activity;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class ActivityStack {
	
    private static ActivityStack instance;
    
    private Stack<Activity> activities = new Stack<Activity>();
    private Map<Activity, String> activityNames = new HashMap<Activity, String>();
	
    private ActivityStack() {
		super();
	}

	/**
	 * Created lazily on the first call; the method is synchronized so that two threads cannot
	 * create separate instances.
	 */
	public static synchronized ActivityStack getInstance() {
        if(instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }
    
    public Activity findActivity(String nameRef) {
        for(Map.Entry<Activity, String> entry : activityNames.entrySet()) {
            // Linear scan of the name map; if two activities share a name, whichever entry the
            // HashMap yields first is returned.
            if(entry.getValue().equals(nameRef)) {
                return entry.getKey();
            }
        }
        
        return null;
    }
    
    public void removeActivity(Activity activity) {
        if(activity != null) {
            activities.remove(activity);
            activityNames.remove(activity);
        }
    }
    
    public boolean registerName(Activity a, String name) {
        // Only activities that have already been pushed can be named; for any other activity this
        // returns false.
        if(activities.contains(a)) {
            activityNames.put(a, name);
            return true;
        }
        return false;
    }
    
    public void finishAll() {
		Activity activity;
		
		while (activities.size() > 0) {
			// Pops from the most recent activity down and finishes each one, then clears all
			// names.
			if ((activity = activities.pop()) != null) {
				activity.finish();
			}
		}
		
		activityNames.clear();
    }
    
    public void pushActivity(Activity activity) {
        if(activity != null)
            activities.push(activity);
    }
}
