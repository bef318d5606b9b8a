/*
 * Base RecyclerView adapter that owns a mutable item list, replaces or appends to it while
 * notifying RecyclerView, and turns a click on a tagged row into an item callback with that row's
 * position.
 */
package com.jl.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.jl.common.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class RefreshAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mList;
    protected LayoutInflater mInflater;
    protected OnItemClickListener<T> mOnItemClickListener;
    protected View.OnClickListener mOnClickListener;

    public RefreshAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    /**
     * The given list is kept as is, not copied, so later refreshData and insertList calls change
     * the caller's list.
     */
    public RefreshAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
        // One listener shared by all rows reads the position that the row stored as its view tag;
        // clicks on untagged rows, or before setOnItemClickListener, are ignored.
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag != null && mOnItemClickListener != null) {
                    int position = (int) tag;
                    mOnItemClickListener.onItemClick(mList.get(position), position);
                }
            }
        };
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * Keeps the same list object, so anyone holding the result of getList() sees the new contents.
     */
    public void refreshData(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void insertList(List<T> list) {
        // Example: with 20 items and 10 new ones, the inserts are reported at positions 20 to 29.
        int position = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(position, list.size());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
