/*
 * Rebuilds a related-articles list inside a container view from an AppInfoDetail: a header
 * followed by one row and one divider line per related entry. Only renderView with an
 * AppInfoDetail has an effect. Each row's click is handled by a RelateClickListener bound to that
 * entry.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.xone.xym.R;

import java.util.List;

import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;
import protocol.meta.AppInfoRelate;

public class RelateListRenderer implements View.OnClickListener,IRenderInfoBase {

    public static final String TAG = RelateListRenderer.class.getSimpleName();

    private ViewGroup container;

    public RelateListRenderer(View view)
    {
        container = (ViewGroup) view;
    }



    private void renderRelates(Context context, AppInfoDetail detail) {
        // The container is cleared on every call, so a null or empty list leaves it empty, with no
        // header. Example: three entries give seven children, one header plus three rows and three
        // lines.
        container.removeAllViews();
        List<AppInfoRelate> relates = detail.rList;
        if(relates != null && relates.size() > 0) {
            View headView = View.inflate(context, R.layout.item_view_info_relate_header, null);
            container.addView(headView);
            for(AppInfoRelate relate : relates)
            {
                View added = View.inflate(context, R.layout.item_view_info_relate_articleitem, null);
                TextView textView = (TextView) added.findViewById(R.id.text_layout);
                textView.setText(relate.slug);

                // The entry's id and slug go to the row's own listener, so every row opens its own
                // article.
                final String refInfoId = relate.refInfoId;
                final String slug = relate.slug;
                added.setOnClickListener(new RelateClickListener(this, context, refInfoId, detail, slug));
                container.addView(added);
                View line = new View(context);
                line.setBackgroundResource(R.color.related_news_line);
                // The line height comes from guess_list_divider, and the width matches the parent.
                ViewGroup.LayoutParams linePam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.guess_list_divider));
                container.addView(line, linePam);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void renderView(Context context, AppInfo item) {

    }

    @Override
    public void renderView(Context context, AppInfoDetail item) {
        renderRelates(context, item);
    }
}
