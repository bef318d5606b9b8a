/*
 * Single-choice adapter that can show a coin balance as the hint of item 0, which the row then
 * shows as a second line.
 */
package com.jl.video.adapter;

import android.content.Context;

import com.jl.video.bean.VideoHotBean;

import java.util.List;

public class VideoHotPayAdapter extends VideoHotAdapter {

    public VideoHotPayAdapter(Context context, List<VideoHotBean> list) {
        super(context, list);
    }

    public void updateCoinValue(long coin) {
        // Needs a non-empty list; only row 0 is rebound.
        mList.get(0).setmHint(String.valueOf(coin));
        notifyItemChanged(0);
    }
}
