package com.jl.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jl.common.adapter.RefreshAdapter;
import com.jl.common.adapter.TextRowHolder;
import com.jl.common.bean.LuckHistoryBean;

import java.util.List;

public class LuckHistoryUserAdapter extends RefreshAdapter<LuckHistoryBean.WriteInfoBean> {

    public LuckHistoryUserAdapter(Context context) {
        super(context);
    }

    public void setList(List<LuckHistoryBean.WriteInfoBean> list) {
        refreshData(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(mInflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LuckHistoryBean.WriteInfoBean bean = mList.get(position);
        ((TextRowHolder) holder).setData(bean.getName(), bean.getPhone(), bean.getAddress());
    }
}
