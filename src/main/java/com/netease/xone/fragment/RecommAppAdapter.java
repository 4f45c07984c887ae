/*
 * Adapter for the recommended apps list. It recycles item views through RecommAppHolder, picks the
 * low- or high-resolution icon from the fragment's isLowDensity flag, and labels each button open
 * or download depending on whether AppUtils reports the app's schema as installed.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.framework.b.BaseListAdapter;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import protocol.meta.RecommAppInfo;
import com.netease.xone.guess.share.AppUtils;

class RecommAppAdapter extends BaseListAdapter<RecommAppInfo> {
    final MoreAppFragment fragment;

    private LayoutInflater inflater;

    public RecommAppAdapter(MoreAppFragment fragment, Context context)
    {
        this.fragment=fragment;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommAppHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so the inflater does not apply the row root's layout
            // params from XML.
            convertView = inflater.inflate(R.layout.item_more_app, null);
            holder = new RecommAppHolder(fragment);

            holder.name = (TextView) convertView.findViewById(R.id.reco_app_name);
            holder.description = (TextView) convertView.findViewById(R.id.reco_app_describe);
            holder.icon = (LoadingImageView) convertView.findViewById(R.id.reco_app_icon);
            holder.button = (TextView) convertView.findViewById(R.id.reco_app_button);

            // The holder caches the four child views on the tag, so recycled rows skip the
            // findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (RecommAppHolder) convertView.getTag();
        }

        RecommAppInfo info = getItem(position);
        holder.name.setText(info.getDisplayName());
        holder.description.setText(info.getDescription());

        // The flag is read on each bind, so it must be set in onCreate before rows are shown.
        if(fragment.isLowDensity)
            holder.icon.loadImage(info.getlIconUrl());
        else
            holder.icon.loadImage(info.gethIconUrl());

        // The button text is recomputed on every bind, so a recycled row never keeps the previous
        // app's label.
        if(AppUtils.isPackageInstalled(info.getSchema())){
            holder.button.setText(R.string.more_app_open);
        }else{
            holder.button.setText(R.string.more_app_download);
        }
        return convertView;
    }

}
