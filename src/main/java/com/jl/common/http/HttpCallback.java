package com.jl.common.http;

/**
 * 服务器返回 code、msg 和 info 的每个元素（JSON 文本）；回调都在主线程
 */
public abstract class HttpCallback {

    public abstract void onSuccess(int code, String msg, String[] info);

    /**
     * 网络失败或服务器返回的 ret 不是 200
     */
    public void onError() {
    }

    /**
     * Runs after onSuccess or onError; never runs for cancelled calls.
     */
    public void onFinish() {
    }
}
