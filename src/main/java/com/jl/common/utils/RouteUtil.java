/*
 * Starts activities by class name inside the app's own package, so common code needs no
 * compile-time reference to them.
 */
package com.jl.common.utils;

import android.content.Intent;

import com.jl.common.CommonAppContext;

public class RouteUtil {

    /**
     * 用户主页在 main 模块，按类名打开
     */
    public static void forwardUserHome(String toUid) {
        forward("com.jl.main.activity.UserHomeActivity", toUid);
    }

    /**
     * 充值界面不在这些代码里，按类名打开
     */
    public static void forwardCash() {
        forward("com.jl.main.activity.MyCoinActivity", null);
    }

    private static void forward(String className, String toUid) {
        Intent intent = new Intent();
        intent.setClassName(CommonAppContext.sInstance, className);
        intent.putExtra("toUid", toUid);
        // Required because the start goes through the application context, not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CommonAppContext.sInstance.startActivity(intent);
    }
}
