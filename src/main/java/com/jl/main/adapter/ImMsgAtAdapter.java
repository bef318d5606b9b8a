/*
 * ImMsgAdapter fixed to ImMsgAtBean; its ActionListener just names the generic interface for that
 * bean type.
 */
package com.jl.main.adapter;

import android.content.Context;

import com.jl.main.bean.ImMsgAtBean;

public class ImMsgAtAdapter extends ImMsgAdapter<ImMsgAtBean> {

    public ImMsgAtAdapter(Context context) {
        super(context);
    }

    public interface ActionListener extends ImMsgAdapter.ActionListener<ImMsgAtBean> {
    }
}
