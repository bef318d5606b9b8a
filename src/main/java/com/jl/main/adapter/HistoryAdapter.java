package com.jl.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jl.common.adapter.RefreshAdapter;
import com.jl.common.adapter.TextRowHolder;
import com.jl.main.bean.HistoryBean;

public class HistoryAdapter extends RefreshAdapter<HistoryBean> {

    public HistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(mInflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryBean bean = mList.get(position);
        ((TextRowHolder) holder).setData(bean.getTitle(), bean.getNum(), bean.getAddtime());
    }
}
