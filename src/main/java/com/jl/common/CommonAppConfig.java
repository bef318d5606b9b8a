/*
 * Lazily created singleton that holds the server base address and reads the logged-in user's uid
 * and token from the app's private SharedPreferences; both read as an empty string until something
 * stores them under SP_UID and SP_TOKEN.
 */
package com.jl.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 服务器地址和登录用户；uid、token 由登录写入 SharedPreferences
 */
public class CommonAppConfig {

    public static final String HOST = "http://127.0.0.1:18765";
    public static final String SP_NAME = "SharedPreferences";
    public static final String SP_UID = "uid";
    public static final String SP_TOKEN = "token";

    private static CommonAppConfig sInstance;

    public static CommonAppConfig getInstance() {
        if (sInstance == null) {
            sInstance = new CommonAppConfig();
        }
        return sInstance;
    }

    /**
     * Reaches the file through CommonAppContext.sInstance, so it only works after the
     * Application's onCreate has run.
     */
    private SharedPreferences getSp() {
        return CommonAppContext.sInstance.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getUid() {
        return getSp().getString(SP_UID, "");
    }

    public String getToken() {
        return getSp().getString(SP_TOKEN, "");
    }
}
