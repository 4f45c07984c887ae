/*
 * Adapter for the reels' pictures. Each item becomes a LoadingImageView scaled to fit the center.
 * An item with an image id other than -1 shows that built-in resource; any other item loads its
 * image URL. setItems swaps null for an empty list and tells observers, so every reel that uses
 * this adapter rebuilds its pictures.
 */
package com.netease.xone.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.netease.xone.widget.LoadingImageView;

import java.util.ArrayList;
import java.util.List;

import protocol.meta.LotteryItemVO;

/**
 * The pictures on the slot machine's reels: the server's prize images (by URL) or the built-in
 * ones (by resource id).
 */
public class SlotMachineAdapter extends BaseAdapter {
    /** True when the pictures stand for no prize in particular: a hit may stop on any of them. */
    public boolean selectable;
    private final Context context;
    private List<LotteryItemVO> items = new ArrayList<LotteryItemVO>();

    public SlotMachineAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<LotteryItemVO> items) {
        // notifyDataSetChanged reaches each SlotMachineView's observer, which drops the cached
        // views of the pictures.
        this.items = items == null ? new ArrayList<LotteryItemVO>() : items;
        notifyDataSetChanged();
    }

    public List<LotteryItemVO> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LotteryItemVO getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is already a LoadingImageView; any other view is
        // replaced.
        LoadingImageView image = convertView instanceof LoadingImageView ? (LoadingImageView) convertView
                : new LoadingImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LotteryItemVO item = items.get(position);
        // -1 marks an item with no built-in picture, whose picture comes from its URL instead.
        if (item.getImageId() != -1) {
            image.setImageResource(item.getImageId());
        } else {
            image.loadImage(item.getImageUrl());
        }
        return image;
    }
}
