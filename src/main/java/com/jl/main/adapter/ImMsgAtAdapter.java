package com.jl.main.adapter;

import android.content.Context;

import com.jl.main.bean.ImMsgAtBean;

/**
 * 艾特
 */
public class ImMsgAtAdapter extends ImMsgAdapter<ImMsgAtBean> {

    public ImMsgAtAdapter(Context context) {
        super(context);
    }

    public interface ActionListener extends ImMsgAdapter.ActionListener<ImMsgAtBean> {
    }
}
