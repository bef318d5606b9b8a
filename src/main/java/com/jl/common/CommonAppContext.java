/*
 * Application subclass that stores itself in a static field once created, so code without a
 * Context can reach it.
 */
package com.jl.common;

import android.app.Application;

public class CommonAppContext extends Application {

    public static CommonAppContext sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
