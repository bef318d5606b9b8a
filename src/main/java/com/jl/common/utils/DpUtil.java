/*
 * Converts dp to pixels, rounding by adding 0.5 before truncation: 15 dp at density 1.5 gives 22.5
 * + 0.5, so 23.
 */
package com.jl.common.utils;

import com.jl.common.CommonAppContext;

public class DpUtil {

    public static int dp2px(int dpVal) {
        return (int) (dpVal * CommonAppContext.sInstance.getResources().getDisplayMetrics().density + 0.5f);
    }
}
