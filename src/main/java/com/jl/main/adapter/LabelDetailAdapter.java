/*
 * Shows videos as cover-and-title cells from item_video_cover, inflated and bound directly on
 * RefreshAdapter rather than through text rows.
 */
package com.jl.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jl.common.adapter.RefreshAdapter;
import com.jl.common.bean.VideoBean;
import com.jl.common.glide.ImgLoader;
import com.jl.main.R;

public class LabelDetailAdapter extends RefreshAdapter<VideoBean> {

    public LabelDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the inflated view.
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_video_cover, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoBean bean = mList.get(position);
        View itemView = holder.itemView;
        ImgLoader.display(mContext, bean.getThumb(), itemView.findViewById(R.id.cover));
        ((TextView) itemView.findViewById(R.id.title)).setText(bean.getTitle());
        // The click listener reads the position back from this tag; it is rewritten on each bind
        // because views are recycled.
        itemView.setTag(position);
        itemView.setOnClickListener(mOnClickListener);
    }
}
