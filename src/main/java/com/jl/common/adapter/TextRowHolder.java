/*
 * Holds the views of one text row (avatar, follow button, title, content, time) and fills them
 * through setters; the avatar and follow views are public so adapters can change them directly.
 */
package com.jl.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jl.common.glide.ImgLoader;
import com.jl.common.R;

public class TextRowHolder extends RecyclerView.ViewHolder {

    public final ImageView mAvatar;
    public final TextView mFollow;
    private TextView mTitle;
    private TextView mContent;
    private TextView mTime;

    public TextRowHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself.
        this(inflater.inflate(R.layout.item_text_row, parent, false));
    }

    public TextRowHolder(View view) {
        super(view);
        mAvatar = view.findViewById(R.id.avatar);
        mFollow = view.findViewById(R.id.btn_follow);
        mTitle = view.findViewById(R.id.title);
        mContent = view.findViewById(R.id.content);
        mTime = view.findViewById(R.id.time);
    }

    public void setData(String title, String content, String time) {
        mTitle.setText(title);
        mContent.setText(content);
        mTime.setText(time);
        // A null or empty time hides the view, and a non-empty one shows it again, so a recycled
        // row never keeps the previous row's visibility.
        mTime.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
    }

    public void setAvatar(Context context, String url) {
        // Set visible on every call because a recycled row may arrive with the avatar hidden by an
        // earlier bind.
        mAvatar.setVisibility(View.VISIBLE);
        ImgLoader.displayAvatar(context, url, mAvatar);
    }

    /**
     * 行可点击时，点击交给适配器的 mOnClickListener
     */
    public void setOnClick(int position, View.OnClickListener onClickListener) {
        // The tag is the position that RefreshAdapter's shared click listener reads back; binding
        // again updates it for recycled rows.
        itemView.setTag(position);
        itemView.setOnClickListener(onClickListener);
    }
}
