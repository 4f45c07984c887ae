/*
 * Delayed task for SubjectListFragment: if the list is not in load state 2 and the adapter has no
 * groups, it clears the list and starts a new load.
 */
package com.netease.xone.fragment;

class EmptyListLoader implements Runnable{
    final SubjectListFragment outer;
    
    EmptyListLoader(SubjectListFragment outerpar) {
        outer = outerpar;
    }
    
    @Override
    public void run() {
        if (outer.listView.getLoadState() != 2 && outer.adapter.getGroupCount() == 0) {
            outer.onRefresh2();
            outer.refreshList();
        }
    }
}
