/*
 * Shows short toasts through the application context, so no Activity is needed; null or empty text
 * shows nothing.
 */
package com.jl.common.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.jl.common.CommonAppContext;

public class ToastUtil {

    public static void show(int res) {
        show(WordUtil.getString(res));
    }

    public static void show(String s) {
        if (!TextUtils.isEmpty(s)) {
            Toast.makeText(CommonAppContext.sInstance, s, Toast.LENGTH_SHORT).show();
        }
    }
}
