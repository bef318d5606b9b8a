/*
 * Lists the entries attached to a LuckHistoryBean as text rows of name, phone and address; these
 * rows have no click handling.
 */
package com.jl.live.adapter;

import android.content.Context;

import com.jl.common.adapter.TextRowAdapter;
import com.jl.common.adapter.TextRowHolder;
import com.jl.common.bean.LuckHistoryBean;

import java.util.List;

public class LuckHistoryUserAdapter extends TextRowAdapter<LuckHistoryBean.WriteInfoBean> {

    public LuckHistoryUserAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the shown data through the base adapter's refreshData.
     */
    public void setList(List<LuckHistoryBean.WriteInfoBean> list) {
        refreshData(list);
    }

    @Override
    protected void onBind(TextRowHolder vh, LuckHistoryBean.WriteInfoBean bean, int position) {
        vh.setData(bean.getName(), bean.getPhone(), bean.getAddress());
    }
}
