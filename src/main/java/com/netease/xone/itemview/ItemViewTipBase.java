/*
 * A list-row view whose tipType picks one of two layouts in inflateLayout and fills the public
 * child-view fields that subclasses bind in bindCursor. bindLetter shows a section header above
 * the first row of each AlphabetIndexer section. checkedItems is a map handed in by the owner and
 * read by subclasses. The XML constructors leave tipType at -1, so no layout is inflated and every
 * view field stays null.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AlphabetIndexer;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.xone.view.ProfileView;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import java.util.HashMap;

public class ItemViewTipBase extends FrameLayout {

    public static final int TYPE_USER = 0;
    /**
     * Same value as TYPE_USER, so it takes the TYPE_USER branch in every switch.
     */
    public static final int TYPE_USER_ALT = 0;
    public static final int TYPE_SOURCE = 1;
    public static final int TYPE_SUBJECT_LETTER = 2;
    public static final int TYPE_SUBJECT = 3;
    public static final int TYPE_SUBJECT_ALT = 4;

    public int tipType = -1;
    
    public TextView firstLetter = null;
    public CheckBox check = null;
    public View leftArea = null;
    public LoadingImageView icon = null;
    public ProfileView avatar = null;
    public TextView title = null;
    public TextView content = null;
    public RelativeLayout container = null;
    /**
     * The map is stored by reference, not copied. ItemViewTipUser keys it by cursor position and
     * treats any non-null value as checked.
     */
    protected HashMap<Integer, Object> checkedItems;

    public ItemViewTipBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
    }

    public ItemViewTipBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public ItemViewTipBase(Context context, int tipType) {
        super(context);
        this.tipType = tipType;
        inflateLayout();
    }

    /**
     * Layout 1 fills every field except leftArea. Layout 2, used by TYPE_SUBJECT_LETTER, fills
     * only leftArea, icon and title, so code reading firstLetter, check, avatar, content or
     * container needs a layout-1 type.
     */
    private void inflateLayout() {
        View view = null;
        switch (tipType) {
        case TYPE_USER:
        case TYPE_SOURCE:
        case TYPE_SUBJECT_ALT:
        case TYPE_SUBJECT:
            int size = getContext().getResources().getDimensionPixelSize(R.dimen.discuss_size_50);
            view = View.inflate(getContext(), R.layout.item_view_tip_base1, null);
            container = (RelativeLayout) view.findViewById(R.id.container);
            firstLetter = (TextView) view.findViewById(R.id.firstLetter);
            check = (CheckBox) view.findViewById(R.id.check);
            // A focusable CheckBox inside a list row stops the row from getting item clicks, so
            // focus is turned off.
            check.setFocusable(false);
            icon = (LoadingImageView) view.findViewById(R.id.icon);
            avatar = (ProfileView) view.findViewById(R.id.avatar);
            icon.setResizeSize(size, size);
            title = (TextView) view.findViewById(R.id.title);
            content = (TextView) view.findViewById(R.id.content);
            break;
        case TYPE_SUBJECT_LETTER:
            int size2 = getContext().getResources().getDimensionPixelSize(R.dimen.discuss_size_40);
            view = View.inflate(getContext(), R.layout.item_view_tip_base2, null);
            leftArea = view.findViewById(R.id.relavive_left);
            icon = (LoadingImageView) view.findViewById(R.id.icon);
            icon.setResizeSize(size2, size2);
            title = (TextView) view.findViewById(R.id.title);
            break;
        }
        if (view != null) {
            addView(view);
        }
    }

    /**
     * Does nothing here; subclasses override it to fill the views from the current cursor row.
     */
    public void bindCursor(Cursor cursor) {

    }

    /**
     * The header shows only on the first row of its section. The row at position 0 in section 0
     * gets a type-specific label instead of the letter. TYPE_SUBJECT_ALT has no label case, so its
     * first header keeps whatever text the view held before.
     */
    public void bindLetter(Cursor cursor, AlphabetIndexer indexer) {
        if (indexer != null) {
            int position = cursor.getPosition();
            int section = indexer.getSectionForPosition(position);

            int position_for_section = indexer.getPositionForSection(section);
            if (position_for_section == position) {
                firstLetter.setVisibility(View.VISIBLE);
                String letter = indexer.getSections()[section].toString().trim();
                if (position == section && position == 0) {
                    switch (tipType) {
                    case TYPE_USER:
                        firstLetter.setText(R.string.tip_user_letter);
                        break;
                    case TYPE_SOURCE:
                        firstLetter.setText(R.string.tip_source_letter);
                        break;
                    case TYPE_SUBJECT:
                        firstLetter.setText(R.string.tip_subject_letter);
                        break;
                    }

                } else {
                    firstLetter.setText(letter);
                }
            } else {
                firstLetter.setVisibility(View.GONE);
            }
        }
    }
    
    public void setCheckedItems(HashMap<Integer, Object> checkedItems) {
        this.checkedItems = checkedItems;
    }

}
