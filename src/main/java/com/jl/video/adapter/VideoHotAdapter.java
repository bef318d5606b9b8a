/*
 * Turns the multi-choice list into single selection: tapping an ordinary item checks only that
 * item and reports it. Tapping an item flagged diy is handed to the listener's onDiyClick instead,
 * and the selection stays as it was.
 */
package com.jl.video.adapter;

import android.content.Context;

import com.jl.video.bean.VideoHotBean;

import java.util.List;

public class VideoHotAdapter extends VideoHotChoicesAdapter {

    public VideoHotAdapter(Context context, List<VideoHotBean> list) {
        super(context, list);
    }

    @Override
    protected void onItemClick(int position) {
        VideoHotBean bean = mList.get(position);
        // The listener is cast to this class's ActionListener on the diy path, so any listener set
        // while diy items can be tapped must implement it.
        if (!bean.isDiy()) {
            setChecked(position);
        } else if (mActionListener != null) {
            ((ActionListener) mActionListener).onDiyClick(bean, position);
        }
    }

    /**
     * 选中这一项并通过 onItemClick 告知
     */
    public void setChecked(int position) {
        // Every other item is cleared, so exactly one stays checked; position must be a valid
        // index.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setChecked(i == position);
        }
        notifyDataSetChanged();
        if (mActionListener != null) {
            mActionListener.onItemClick(mList.get(position), position);
        }
    }

    public interface ActionListener extends VideoHotChoicesAdapter.ActionListener {
        void onDiyClick(VideoHotBean bean, int position);
    }
}
