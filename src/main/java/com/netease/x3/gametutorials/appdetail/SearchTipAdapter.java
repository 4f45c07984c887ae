/*
 * List adapter for the search tips, reading fragment.historyTips and showing at most 10 of them.
 * Each row reuses a TipHolder kept in the view's tag. It colors the first occurrence of the
 * current input in red and picks a history or search icon from the tip type.
 */
package com.netease.x3.gametutorials.appdetail;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.xone.xym.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SearchTipAdapter extends BaseAdapter {

    final SearchFragment      fragment;

    private Context           context;

    public SearchTipAdapter(SearchFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;

    }

    /**
     * The index must be below historyTips.size(); getCount's cap keeps list positions within it.
     */
    public TipItem getTip(int index) {
        return fragment.historyTips.get(index);
    }

    @Override
    public int getCount() {
        // Caps the row count: 14 history tips give 10 rows, while 3 give 3.
        return fragment.historyTips.size() <= 10 ? fragment.historyTips.size() : 10;
    }

    @Override
    public Object getItem(int position) {
        return getTip(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TipHolder holder = null;
        // A row is inflated and its views cached in a TipHolder only when no view can be recycled.
        if(convertView == null){
            holder = new TipHolder(this);
            convertView = View.inflate(context, R.layout.item_global_search_tips, null);
            holder.text = (TextView) convertView.findViewById(R.id.tip);
            holder.icon = (ImageView) convertView.findViewById(R.id.tip_type);
            convertView.setTag(holder);
        }else{
            holder = (TipHolder) convertView.getTag();
        }
        TipItem tip = getTip(position);
        if (tip != null) {
            // Pattern.LITERAL matches the typed text verbatim, so characters such as '.' or '*'
            // are not read as regex syntax.
            Matcher m = Pattern.compile(this.fragment.searchInput.getEditableText().toString(), Pattern.LITERAL).matcher(
                    tip.text);
            SpannableString spannable = new SpannableString(tip.text);
            // The break after the first match means only the first occurrence is colored.
            while (m.find()) {
                spannable.setSpan(new ForegroundColorSpan(this.fragment.getResources().getColor(
                        R.color.red)),
                        m.start(), m.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            }
            holder.text.setText(spannable);
        }

        // Types other than 0 and 1 keep whatever icon the recycled row showed last.
        if(tip != null && tip.type == 0){
            holder.icon.setImageResource(R.drawable.main_searchlist_icon_history);
        }else if(tip != null && tip.type == 1){
            holder.icon.setImageResource(R.drawable.main_searchlist_icon_search);
        }
        return convertView;
    }

}
