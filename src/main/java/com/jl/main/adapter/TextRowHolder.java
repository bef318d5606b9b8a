package com.jl.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jl.main.R;

/**
 * 三行文字的列表行（R.layout.item_text_row）：标题、内容、时间
 */
public class TextRowHolder extends RecyclerView.ViewHolder {

    private TextView mTitle;
    private TextView mContent;
    private TextView mTime;

    public TextRowHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_text_row, parent, false));
        mTitle = (TextView) itemView.findViewById(R.id.title);
        mContent = (TextView) itemView.findViewById(R.id.content);
        mTime = (TextView) itemView.findViewById(R.id.time);
    }

    public void setData(String title, String content, String time) {
        mTitle.setText(title);
        mContent.setText(content);
        mTime.setText(time);
    }

    /**
     * 行可点击时，点击交给适配器的 mOnClickListener
     */
    public void setOnClick(int position, View.OnClickListener onClickListener) {
        itemView.setTag(position);
        itemView.setOnClickListener(onClickListener);
    }
}
