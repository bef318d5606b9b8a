/*
 * Single-choice adapter with diy handling, inherited unchanged; its ActionListener adds no methods
 * but gives callers a type of their own.
 */
package com.jl.video.adapter;

import android.content.Context;

import com.jl.video.bean.VideoHotBean;

import java.util.List;

public class VideoHotMoneyAdapter extends VideoHotAdapter {

    public VideoHotMoneyAdapter(Context context, List<VideoHotBean> list) {
        super(context, list);
    }

    public interface ActionListener extends VideoHotAdapter.ActionListener {
    }
}
