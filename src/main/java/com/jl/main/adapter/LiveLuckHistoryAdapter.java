package com.jl.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jl.common.adapter.RefreshAdapter;
import com.jl.common.adapter.TextRowHolder;
import com.jl.common.bean.LuckHistoryBean;

public class LiveLuckHistoryAdapter extends RefreshAdapter<LuckHistoryBean> {

    public LiveLuckHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(mInflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LuckHistoryBean bean = mList.get(position);
        TextRowHolder vh = (TextRowHolder) holder;
        vh.setData(bean.getTitle(), null, bean.getAddTime());
        vh.setAvatar(mContext, bean.getThumb());
        vh.setOnClick(position, mOnClickListener);
    }
}
