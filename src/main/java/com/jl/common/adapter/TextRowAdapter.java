/*
 * Adapter base whose rows all use the shared text-row layout; subclasses fill each row in onBind
 * with the item at that position.
 */
package com.jl.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 每一行都是 TextRowHolder 的列表
 */
public abstract class TextRowAdapter<T> extends RefreshAdapter<T> {

    public TextRowAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(mInflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates TextRowHolder.
        onBind((TextRowHolder) holder, mList.get(position), position);
    }

    protected abstract void onBind(TextRowHolder vh, T bean, int position);
}
