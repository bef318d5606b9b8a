/*
 * Lists system messages as plain title, content and time rows, without an avatar or click
 * handling; the fields come straight from ImMsgSystemBean.
 */
package com.jl.main.adapter;

import android.content.Context;

import com.jl.common.adapter.TextRowAdapter;
import com.jl.common.adapter.TextRowHolder;
import com.jl.main.bean.ImMsgSystemBean;

public class ImMsgSystemAdapter extends TextRowAdapter<ImMsgSystemBean> {

    public ImMsgSystemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBind(TextRowHolder vh, ImMsgSystemBean bean, int position) {
        vh.setData(bean.getTitle(), bean.getContent(), bean.getAddtime());
    }
}
