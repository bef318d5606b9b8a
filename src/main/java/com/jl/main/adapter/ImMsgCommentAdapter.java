package com.jl.main.adapter;

import android.content.Context;

import com.jl.main.bean.ImMsgCommentBean;

/**
 * 视频评论和回复
 */
public class ImMsgCommentAdapter extends ImMsgAdapter<ImMsgCommentBean> {

    public ImMsgCommentAdapter(Context context) {
        super(context);
    }

    public interface ActionListener extends ImMsgAdapter.ActionListener<ImMsgCommentBean> {
    }
}
