/*
 * Vertical list of guess entries built on AbsLinearLayout, which the constructor fills by calling
 * populateItems. This class supplies the item count, the row views, the divider view and the
 * divider mode through its overrides. Each row shows the guess title and a "teamA VS teamB" line.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.xym.R;

import java.util.List;

import protocol.meta.GuessVO;

public class RenderInfoGuessSet$GuessSetView extends AbsLinearLayout {
    
    private int padding;
    
    private List<GuessVO> guesses;

    public RenderInfoGuessSet$GuessSetView(Context context, List<GuessVO> guesses) {
        super(context);
        padding = context.getResources().getDimensionPixelSize(R.dimen.info_size_1);
        // guesses is stored before populateItems is called, because the overrides here read it.
        this.guesses = guesses;
        setOrientation(LinearLayout.VERTICAL);
        populateItems();
    }

    @Override
    public View createItemView(int position) {
        GuessVO guess = guesses.get(position);
        View v = View.inflate(getContext(), R.layout.item_view_info_guessset_item, null);
        ((TextView)v.findViewById(R.id.guessset_item_title)).setText(guess.title);
        ((TextView)v.findViewById(R.id.guessset_item_content)).setText(guess.teamA + " VS " + guess.teamB);
        
        return v;
    }

    @Override
    public int getDividerMode() {
        return 14;
    }

    @Override
    public View createDivider() {
        View v = new ImageView(getContext());
        // The divider is a bare ImageView coloured with line_color and sized only by its top
        // padding.
        v.setBackgroundColor(ResourceManager.getInstance((Context) null).getColor(R.color.line_color));
        v.setPadding(0, padding, 0, 0);
        return v;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return guesses != null ? guesses.size() : 0;
    }
    
}
