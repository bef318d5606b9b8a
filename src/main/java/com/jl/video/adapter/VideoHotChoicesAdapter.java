/*
 * Binds VideoHotBean items to single TextView rows under a multi-choice rule in which item 0 is
 * checked exactly when no other item is. Each row stores its adapter position as a view tag when
 * bound. The shared click listener reads that tag back and passes it to onItemClick, which
 * subclasses override, and the result goes to the ActionListener.
 */
package com.jl.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jl.common.adapter.RefreshAdapter;
import com.jl.video.R;
import com.jl.video.bean.VideoHotBean;

import java.util.List;

public class VideoHotChoicesAdapter extends RefreshAdapter<VideoHotBean> {

    protected ActionListener mActionListener;

    public VideoHotChoicesAdapter(Context context, List<VideoHotBean> list) {
        super(context, list);
        // One listener serves every row; the tag set in onBindViewHolder tells which row was
        // tapped.
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick((int) v.getTag());
            }
        };
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    protected void onItemClick(int position) {
        VideoHotBean bean = mList.get(position);
        // Tapping item 0 always checks it; tapping any other item toggles it. E.g. with items 1
        // and 2 unchecked, tapping 2 checks it, the loop sets any to true and item 0 is unchecked;
        // tapping 2 again leaves none checked, so item 0 is checked again.
        bean.setChecked(position == 0 || !bean.isChecked());
        boolean any = false;
        for (int i = 1; i < mList.size(); i++) {
            mList.get(i).setChecked(position != 0 && mList.get(i).isChecked());
            any |= mList.get(i).isChecked();
        }
        mList.get(0).setChecked(!any);
        notifyDataSetChanged();
        if (mActionListener != null) {
            mActionListener.onItemClick(bean, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_video_hot, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoHotBean bean = mList.get(position);
        TextView text = (TextView) holder.itemView;
        // A non-empty hint appears on a second line under the text.
        text.setText(TextUtils.isEmpty(bean.getmHint()) ? bean.getText() : bean.getText() + "\n" + bean.getmHint());
        text.setSelected(bean.isChecked());
        text.setTag(position);
        text.setOnClickListener(mOnClickListener);
    }

    public interface ActionListener {
        void onItemClick(VideoHotBean bean, int position);
    }
}
