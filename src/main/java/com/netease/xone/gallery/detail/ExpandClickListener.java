package com.netease.xone.gallery.detail;

import android.view.View;

/**
 * Toggles the description between 20 and 3 lines.
 */
class ExpandClickListener implements View.OnClickListener {

    final GalleryDetailFragment owner;

    ExpandClickListener(GalleryDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // expanded text hides the index labels, collapsed text shows them
        owner.expanded = !owner.expanded;
        // expanded true means the text is open. The current-index, separator and total labels are hidden
        // then, so they are not drawn over the longer text.
        if (owner.expanded) {
            owner.contentView.setMaxLines(20);
            owner.curIndexLabel.setVisibility(View.GONE);
            owner.perLabel.setVisibility(View.GONE);
            owner.totalLabel.setVisibility(View.GONE);
        } else {
            owner.contentView.setMaxLines(3);
            owner.curIndexLabel.setVisibility(View.VISIBLE);
            owner.perLabel.setVisibility(View.VISIBLE);
            owner.totalLabel.setVisibility(View.VISIBLE);
        }
    }
}
