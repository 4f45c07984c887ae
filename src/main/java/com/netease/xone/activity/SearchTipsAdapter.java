/*
 * List adapter showing up to ten search tips from activity.historyItems, each cast to SearchTip.
 * Each row highlights the first match of the current search input in red and shows an icon chosen
 * by the tip's type. Rows reuse their views through a TipViewHolder stored in the view tag.
 */
package com.netease.xone.activity;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.xone.xym.R;

class SearchTipsAdapter extends BaseAdapter {
    private Context context;
    final ActivityGlobalSearch activity;
    
    public SearchTipsAdapter(ActivityGlobalSearch activity,Context context) {
        this.activity = activity;
        this.context = context;
    }
    
    /**
     * Casts the shared history list entry; the position must be below the list size.
     */
    public SearchTip getTip(int position){
        return (SearchTip) activity.historyItems.get(position);
    }

    @Override
    public int getCount() {
        // Caps the list at ten rows; for example, 14 stored tips show the first 10.
        if(activity.historyItems.size()<=10){
            return activity.historyItems.size();
        }else{
            return 10;
        }
        
    }

    @Override
    public Object getItem(int position) {
        return getTip(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row has id 0, so rows can't be told apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TipViewHolder holder;
        View v = convertView;
        // A new row is inflated and its holder filled only when there is no view to recycle;
        // otherwise the holder is read back from the tag.
        if(v==null){
            holder = new TipViewHolder(this);
            v = View.inflate(context, R.layout.item_global_search_tips, null);
            holder.tipText = (TextView) v.findViewById(R.id.tip);
            holder.tipIcon = (ImageView) v.findViewById(R.id.tip_type);
            v.setTag(holder);
        }else{
            holder = (TipViewHolder) v.getTag();
        }
        final SearchTip tip = getTip(position);
        if(tip!=null){
            // The keyword is read from the input each time a row is drawn, so highlights follow
            // the current text.
            String keyWord = activity.searchInput.getEditableText().toString();
            SpannableString styledText = new SpannableString(tip.text);
            // indexOf finds only the first exact occurrence. For example, keyword "ab" in "xabab"
            // gives start 1, and the span covers indices 1 to 3, the first "ab".
            int start = tip.text.indexOf(keyWord);
            if(start>-1){
                styledText.setSpan(
                new ForegroundColorSpan(activity.getResources().getColor(R.color.red))
                , start,start+keyWord.length()
                , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            holder.tipText.setText(styledText);
        }
        // 0: history entry, 1: search suggestion
        if(tip.type==0){
            holder.tipIcon.setImageResource(R.drawable.main_searchlist_icon_history);
        }else if(tip.type==1){
            holder.tipIcon.setImageResource(R.drawable.main_searchlist_icon_search);
        }
        return v;
    }


}
