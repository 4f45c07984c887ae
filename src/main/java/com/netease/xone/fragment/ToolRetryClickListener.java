/*
 * Retry link for the no-network footer: hides the footer and header, then asks the fragment's
 * expandable list to start loading.
 */
package com.netease.xone.fragment;

import android.view.View;

class ToolRetryClickListener implements View.OnClickListener
{
    ToolDataListener owner;

    public ToolRetryClickListener(ToolDataListener owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        // owner.owner is the fragment behind the ToolDataListener that created this listener.
        owner.owner.loadCompleteView.setVisibility(View.INVISIBLE);
        owner.owner.loadCompleteHeader.setVisibility(View.INVISIBLE);
        owner.owner.expandableToolList.startLoading();
    }
}
