/*
 * Shows HistoryBean records as title, content and time rows; these rows get no click listener.
 */
package com.jl.main.adapter;

import android.content.Context;

import com.jl.common.adapter.TextRowAdapter;
import com.jl.common.adapter.TextRowHolder;
import com.jl.main.bean.HistoryBean;

public class HistoryAdapter extends TextRowAdapter<HistoryBean> {

    public HistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBind(TextRowHolder vh, HistoryBean bean, int position) {
        // HistoryBean inherits these three fields from ImMsgSystemBean.
        vh.setData(bean.getTitle(), bean.getContent(), bean.getAddtime());
    }
}
