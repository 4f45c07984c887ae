/*
 * Caches a gallery feed row's child views so binding does not look them up again. It also keeps
 * the row itself and the cursor position it last displayed.
 */
package com.netease.xone.gallery.adapter;

import android.view.View;
import android.widget.TextView;

import com.netease.xone.gallery.view.GalleryFeedHoriScrollView;
import com.netease.xone.xym.R;

public class ViewHolder {

    public int position;
    public View itemView;
    public TextView titleView;
    public TextView commentView;
    public TextView timeView;
    public TextView picNumView;
    public GalleryFeedHoriScrollView scrollView;

    /**
     * itemView must be inflated from the layout that contains these ids. An id that is not found
     * leaves its field null, and a view of the wrong type fails the cast.
     */
    public ViewHolder(int position, View itemView) {
        titleView = (TextView) itemView.findViewById(R.id.lbl_title);
        commentView = (TextView) itemView.findViewById(R.id.lbl_comment);
        timeView = (TextView) itemView.findViewById(R.id.lbl_time);
        picNumView = (TextView) itemView.findViewById(R.id.lbl_pic_num);
        scrollView = (GalleryFeedHoriScrollView) itemView
                .findViewById(R.id.hscrollview_gallery_feed);

        this.itemView = itemView;
        this.position = position;
    }

}
