/*
 * Reports that it cannot scroll vertically, so the RecyclerView using it does not scroll itself
 * vertically; everything else is GridLayoutManager's behaviour.
 */
package com.jl.video.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在滚动的页面里，自己不滚动
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
