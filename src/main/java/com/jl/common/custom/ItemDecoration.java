package com.jl.common.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jl.common.utils.DpUtil;

/**
 * 列表项右边和下边的间隔（dp），间隔处画上颜色
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mRight;
    private final int mBottom;
    private boolean mDraw = true;

    public ItemDecoration(Context context, int color, int rightDp, int bottomDp) {
        mPaint = new Paint();
        mPaint.setColor(color);
        mRight = DpUtil.dp2px(rightDp);
        mBottom = DpUtil.dp2px(bottomDp);
    }

    public void setOnlySetItemOffsetsButNoDraw(boolean onlySetItemOffsets) {
        mDraw = !onlySetItemOffsets;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mRight, mBottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; mDraw && i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + mRight, child.getBottom() + mBottom, mPaint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mBottom, mPaint);
        }
    }
}
