package com.netease.xone.view;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ToolsRequestListener owner;

    RetryClickListener(ToolsRequestListener requestListener) {
        owner = requestListener;
    }

    @Override
    public void onClick(View v) {
        // Hides the no-network header and footer, then calls Q() on the list.
        owner.toolsFragment.loadCompleteView.setVisibility(View.INVISIBLE);
        owner.toolsFragment.loadCompleteHeader.setVisibility(View.INVISIBLE);
        owner.toolsFragment.toolsList.Q();
    }
}
