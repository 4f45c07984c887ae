/*
 * Vertical list of special-topic items built on AbsLinearLayout. When collapsed it shows at most
 * previewCount rows. If the list has at least that many items, the last visible row becomes a
 * "more" row whose title is tagged with moreTarget instead of an item. Other rows use a forward or
 * normal layout, tag the title with their AppSpecialItem and load an image when a URL exists.
 * RenderInfoSpecial reads these title tags to decide where a click leads.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import protocol.meta.AppSpecial;
import protocol.meta.AppSpecialItem;

public class RenderInfoSpecial$SpecialView extends AbsLinearLayout {
    
    private boolean forward;
    
    private int padding;
    
    private boolean expanded;

    private String moreTarget;
    
    private AppSpecial special;
    
    private int previewCount = 4;

    public RenderInfoSpecial$SpecialView(Context context, AppSpecial special, String moreTarget, boolean expand, boolean forward) {
        super(context);
        this.forward = forward;
        this.expanded = expand;
        this.padding = context.getResources().getDimensionPixelSize(R.dimen.info_size_1);
        this.special = special;
        this.moreTarget = moreTarget;
        setOrientation(LinearLayout.VERTICAL);
        populateItems();
    }

    @Override
    public View createItemView(int position) {
        AppSpecialItem item = special.getItemList().get(position);
        View v;
        // Example with previewCount 4 and collapsed: 6 items give 4 rows and position 3 is the
        // more row; exactly 4 items still turn position 3 into the more row, so the fourth item is
        // not shown; 3 items give no more row.
        if (position == (previewCount - 1) && special.getItemList().size() >= previewCount && !expanded) {
            v = View.inflate(getContext(), R.layout.item_view_info_special_item1, null);
            v.findViewById(R.id.title).setTag(moreTarget);
        } else {
            if (forward) {
                v = View.inflate(getContext(), R.layout.item_view_info_special_item_forward, null);
            } else {
                v = View.inflate(getContext(), R.layout.item_view_info_special_item, null);
            }
            TextView title = (TextView) v.findViewById(R.id.title);
            title.setText(item.getTitle());
            title.setTag(item);
            LoadingImageView image = (LoadingImageView) v.findViewById(R.id.image);
            // Layouts without R.id.image return null here, and an empty URL hides the image view.
            if (image != null) {
                String url = item.getImageUrl();
                if (TextUtils.isEmpty(url)) {
                    image.setVisibility(View.GONE);
                } else {
                    image.loadImage(url);
                }
            }
        }
        return v;
    }

    @Override
    public int getDividerMode() {
        return 14;
    }

    @Override
    public View createDivider() {
        ImageView v = new ImageView(getContext());
        // Forward mode colours dividers with the app background instead of line_color.
        if (forward) {
            v.setBackgroundColor(ResourceManager.getInstance((Context) null).getColor(R.color.app_background));
        } else {
            v.setBackgroundColor(ResourceManager.getInstance((Context) null).getColor(R.color.line_color));
        }
        v.setPadding(0, padding, 0, 0);
        return v;
    }

    @Override
    public int getItemCount() {
        // Expanded shows every item; collapsed caps at previewCount, so 7 items give 4 rows and 2
        // items give 2.
        return expanded ? special.getItemList().size() : 
            special.getItemList().size() > previewCount ? previewCount : special.getItemList().size();
    }
}
