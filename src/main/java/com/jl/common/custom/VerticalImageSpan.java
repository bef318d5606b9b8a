/*
 * Image span using ImageSpan's ALIGN_CENTER so an inline drawable sits centered against the line
 * of text around it.
 */
package com.jl.common.custom;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中的图片
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable, ALIGN_CENTER);
    }
}
