package com.jl.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jl.common.adapter.RefreshAdapter;
import com.jl.common.adapter.TextRowHolder;
import com.jl.main.bean.ImMsgOffcialBean;

public class ImMsgOffcialAdapter extends RefreshAdapter<ImMsgOffcialBean> {

    private String mOffcialAvatar;

    public ImMsgOffcialAdapter(Context context, String offcialAvatar) {
        super(context);
        mOffcialAvatar = offcialAvatar;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(mInflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImMsgOffcialBean bean = mList.get(position);
        TextRowHolder vh = (TextRowHolder) holder;
        vh.setData(bean.getTitle(), bean.getContent(), bean.getAddtime());
        vh.setAvatar(mContext, mOffcialAvatar);
        vh.setOnClick(position, mOnClickListener);
    }
}
