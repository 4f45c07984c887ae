/*
 * Switches the fragment between its expandable tool list and the local list shown in edit mode,
 * then relabels the action-bar button and decides whether it stays enabled.
 */
package com.netease.xone.view;

import android.view.View;

class SubscribeClickListener implements View.OnClickListener {
    final ToolsListFragment fragment;
    SubscribeClickListener(ToolsListFragment fragment){
        this.fragment = fragment;
    }
   @Override
   public void onClick(View v) {
        if (fragment.editMode == false) {
            // A tap that would enter edit mode with no updated tools is ignored, leaving both
            // lists and the button unchanged.
            if (fragment.updatedTools.size() == 0) {
                return;
            }
            fragment.toolsList.setVisibility(View.GONE);
            fragment.localToolsList.setVisibility(View.VISIBLE);
        } else {
            fragment.toolsList.setVisibility(View.VISIBLE);
            fragment.localToolsList.setVisibility(View.GONE);
        }
        fragment.editMode = !fragment.editMode;

        fragment.updateEditButton(fragment.editMode);

        // Leaving edit mode with an empty list disables the button, since a further tap could not
        // enter edit mode.
        if(fragment.updatedTools.size() == 0 && fragment.editMode==false){
            if(fragment.subscribeButton!=null){
                fragment.subscribeButton.setEnabled(false);
            }
        }else{
            if(fragment.subscribeButton!=null){
                fragment.subscribeButton.setEnabled(true);
            }
        }
        return;
    }
}
