/*
 * ImMsgAdapter fixed to ImMsgCommentBean; its ActionListener just names the generic interface for
 * that bean type.
 */
package com.jl.main.adapter;

import android.content.Context;

import com.jl.main.bean.ImMsgCommentBean;

public class ImMsgCommentAdapter extends ImMsgAdapter<ImMsgCommentBean> {

    public ImMsgCommentAdapter(Context context) {
        super(context);
    }

    public interface ActionListener extends ImMsgAdapter.ActionListener<ImMsgCommentBean> {
    }
}
