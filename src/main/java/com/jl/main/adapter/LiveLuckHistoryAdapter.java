/*
 * Lists history entries with title and time, no middle text, and the entry's thumb image in the
 * avatar slot; rows are clickable through the shared listener.
 */
package com.jl.main.adapter;

import android.content.Context;

import com.jl.common.adapter.TextRowAdapter;
import com.jl.common.adapter.TextRowHolder;
import com.jl.common.bean.LuckHistoryBean;

public class LiveLuckHistoryAdapter extends TextRowAdapter<LuckHistoryBean> {

    public LiveLuckHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBind(TextRowHolder vh, LuckHistoryBean bean, int position) {
        vh.setData(bean.getTitle(), null, bean.getAddTime());
        vh.setAvatar(mContext, bean.getThumb());
        vh.setOnClick(position, mOnClickListener);
    }
}
