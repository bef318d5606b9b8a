/*
 * Shows purchase records as text rows of title, price and time; row clicks go to the base
 * adapter's shared listener with the row position.
 */
package com.jl.main.adapter;

import android.content.Context;

import com.jl.common.adapter.TextRowAdapter;
import com.jl.common.adapter.TextRowHolder;
import com.jl.common.bean.GoodsBean;

public class GoodsRecordAdapter extends TextRowAdapter<GoodsBean> {

    public GoodsRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBind(TextRowHolder vh, GoodsBean bean, int position) {
        vh.setData(bean.getTitle(), bean.getPrice(), bean.getAddtime());
        vh.setOnClick(position, mOnClickListener);
    }
}
