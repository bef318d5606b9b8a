/*
 * ImMsgAdapter fixed to ImMsgZanBean; its ActionListener just names the generic interface for that
 * bean type.
 */
package com.jl.main.adapter;

import android.content.Context;

import com.jl.main.bean.ImMsgZanBean;

public class ImMsgZanAdapter extends ImMsgAdapter<ImMsgZanBean> {

    public ImMsgZanAdapter(Context context) {
        super(context);
    }

    public interface ActionListener extends ImMsgAdapter.ActionListener<ImMsgZanBean> {
    }
}
