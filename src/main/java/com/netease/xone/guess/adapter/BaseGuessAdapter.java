/*
 * Abstract list adapter base that keeps the Context given to its constructor and a LayoutInflater
 * obtained from that same Context, for subclasses to use.
 */
package com.netease.xone.guess.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

/**
 * 竞猜适配器基类, 包含一个LayoutInflater实例和Context.
 *
 */
public abstract class BaseGuessAdapter extends BaseAdapter {

    protected LayoutInflater inflater;

    protected Context context;

    public BaseGuessAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }
}
