package com.jl.common.http;

public class CommonHttpUtil {

    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }
}
