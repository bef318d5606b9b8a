/*
 * Resolves string resources through the application context, usable without an Activity.
 */
package com.jl.common.utils;

import com.jl.common.CommonAppContext;

public class WordUtil {

    public static String getString(int res) {
        return CommonAppContext.sInstance.getString(res);
    }
}
