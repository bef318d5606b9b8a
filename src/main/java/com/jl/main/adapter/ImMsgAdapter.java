package com.jl.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jl.common.adapter.TextRowAdapter;
import com.jl.common.adapter.TextRowHolder;
import com.jl.common.glide.ImgLoader;
import com.jl.main.R;
import com.jl.main.bean.ImMsgBean;

/**
 * Base adapter for message rows tied to a video: each row shows the sender's name, text, time,
 * avatar and the video's thumbnail. One click listener is shared by the row, avatar and cover. It
 * reads the position from the clicked view's tag and picks an ActionListener method by view id.
 */
public class ImMsgAdapter<T extends ImMsgBean> extends TextRowAdapter<T> {

    private ActionListener<T> mActionListener;
    private View.OnClickListener mActionClickListener;

    public ImMsgAdapter(Context context) {
        super(context);
        mActionClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no ActionListener set, every click is ignored.
                if (mActionListener == null) {
                    return;
                }
                T bean = mList.get((int) v.getTag());
                if (v.getId() == R.id.avatar) {
                    mActionListener.onAvatarClick(bean);
                } else if (v.getId() == R.id.cover) {
                    mActionListener.onVideoClick(bean);
                } else {
                    // Any other view, such as the row registered through setOnClick, counts as an
                    // item click.
                    mActionListener.onItemClick(bean);
                }
            }
        };
    }

    public void setActionListener(ActionListener<T> actionListener) {
        mActionListener = actionListener;
    }

    @Override
    protected void onBind(TextRowHolder vh, T bean, int position) {
        vh.setData(bean.getUserNiceName(), bean.getContent(), bean.getAddtime());
        vh.setAvatar(mContext, bean.getAvatar());
        vh.setOnClick(position, mActionClickListener);
        ImageView cover = vh.itemView.findViewById(R.id.cover);
        cover.setVisibility(View.VISIBLE);
        ImgLoader.display(mContext, bean.getVideoThumb(), cover);
        // Tags are rewritten on each bind because recycled views carry the position of their
        // previous row.
        for (View v : new View[]{vh.mAvatar, cover}) {
            v.setTag(position);
            v.setOnClickListener(mActionClickListener);
        }
    }

    public interface ActionListener<T> {
        void onAvatarClick(T bean);

        void onItemClick(T bean);

        void onVideoClick(T bean);
    }
}
