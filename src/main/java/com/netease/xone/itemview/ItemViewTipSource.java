/*
 * Row of the @-picker for a source. bindCursor reads the row position and the Source JSON from the
 * cursor and fills the icon, name and description. A tap on the container toggles the check box.
 * The checked-change callback then puts the Source into the shared checkedItems under the row
 * position, or removes it. Because the map is keyed by cursor position, a ticked row shows as
 * ticked again when it is rebound.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.netease.image.ImageType;

import protocol.meta.Source;

/**
 * A source row of the @-picker (ItemTipCursorAdapter, view type 1): the source's avatar, name and
 * description, and a check box; ticked sources are kept among the checked items under the row position.
 */
public class ItemViewTipSource extends ItemViewTipBase implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    /**
     * Cursor position of the bound row; it is the key into checkedItems, so it must be set before
     * the check box can fire.
     */
    int position;
    private Source source;

    public ItemViewTipSource(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewTipSource(Context context, int tipType) {
        super(context, tipType);
    }

    @Override
    public void bindCursor(Cursor cursor) {
        // The position is taken first, because the check-box callbacks below use it.
        position = cursor.getPosition();
        // Column 6 holds the Source as JSON.
        source = new Gson().fromJson(cursor.getString(6), Source.class);
        avatar.setVisibility(View.GONE);
        icon.setVisibility(View.VISIBLE);
        icon.loadImage(source.avatar, ImageType.CircleMemCache);
        title.setText(source.sourceName);
        content.setText(source.desc);
        check.setVisibility(View.VISIBLE);
        // The listener is taken off while the ticked state of a recycled row is restored, so
        // setChecked does not put or remove an entry under the new position.
        check.setOnCheckedChangeListener(null);
        check.setChecked(checkedItems != null && checkedItems.get(position) != null);
        check.setOnCheckedChangeListener(this);
        container.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Toggling fires onCheckedChanged, so a tap on the row and a tap on the box update
        // checkedItems the same way.
        check.toggle();
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Without a checkedItems map the box still ticks, but nothing is kept.
        if (checkedItems == null) {
            return;
        }
        if (checked) {
            checkedItems.put(position, source);
        } else {
            checkedItems.remove(position);
        }
    }
}
