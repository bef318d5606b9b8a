/*
 * Adds fixed right and bottom gaps around every item; the dp values are converted to pixels once
 * in the constructor, and nothing is drawn in the gaps.
 */
package com.jl.common.custom;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jl.common.utils.DpUtil;

/**
 * 列表项右边和下边的间隔（dp）；这些列表都只留间隔，不画颜色
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final int mRight;
    private final int mBottom;

    public ItemDecoration(Context context, int color, int rightDp, int bottomDp) {
        mRight = DpUtil.dp2px(rightDp);
        mBottom = DpUtil.dp2px(bottomDp);
    }

    public void setOnlySetItemOffsetsButNoDraw(boolean onlySetItemOffsets) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left and top stay 0, so with rightDp 10 and bottomDp 10 the first row sits flush against
        // the list's top edge.
        outRect.set(0, 0, mRight, mBottom);
    }
}
