/*
 * Lists official notices as title, content and time rows. Every row shows the same avatar, passed
 * in once through the constructor, and row clicks go to the shared listener.
 */
package com.jl.main.adapter;

import android.content.Context;

import com.jl.common.adapter.TextRowAdapter;
import com.jl.common.adapter.TextRowHolder;
import com.jl.main.bean.ImMsgOffcialBean;

public class ImMsgOffcialAdapter extends TextRowAdapter<ImMsgOffcialBean> {

    private String mOffcialAvatar;

    public ImMsgOffcialAdapter(Context context, String offcialAvatar) {
        super(context);
        mOffcialAvatar = offcialAvatar;
    }

    @Override
    protected void onBind(TextRowHolder vh, ImMsgOffcialBean bean, int position) {
        vh.setData(bean.getTitle(), bean.getContent(), bean.getAddtime());
        vh.setAvatar(mContext, mOffcialAvatar);
        vh.setOnClick(position, mOnClickListener);
    }
}
