/*
 * Singleton that sends every server request as an OkHttp GET to HOST/api/public/ with the service
 * name, the stored uid and token, and extra name/value pairs. Responses are parsed on OkHttp's
 * thread, and only a body whose ret is 200 yields its data object. deliver then posts to the main
 * thread, where the call leaves mCalls, is skipped if canceled, and otherwise gets onSuccess with
 * code, msg and info or onError, followed by onFinish. Each request carries a tag, and cancel(tag)
 * cancels every listed call with that tag.
 */
package com.jl.common.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jl.common.CommonAppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET HOST/api/public/?service=..&uid=..&token=..，每个请求以发出它的方法名为 tag
 */
public class HttpClient {

    private static HttpClient sInstance;
    /**
     * One OkHttpClient is shared by all requests, so they reuse its connection pool and threads.
     */
    private final OkHttpClient mOkHttpClient;
    private final Handler mHandler;
    /** 还没交给回调的请求，在主线程里增删 */
    private final List<Call> mCalls = new ArrayList<>();

    private HttpClient() {
        mOkHttpClient = new OkHttpClient();
        // Bound to the main looper so callbacks run on the UI thread, whatever thread OkHttp uses.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static HttpClient getInstance() {
        if (sInstance == null) {
            sInstance = new HttpClient();
        }
        return sInstance;
    }

    /**
     * @param params 参数名和值依次排列
     */
    public void get(String service, String tag, final HttpCallback callback, Object... params) {
        CommonAppConfig config = CommonAppConfig.getInstance();
        HttpUrl.Builder url = HttpUrl.parse(CommonAppConfig.HOST + "/api/public/").newBuilder()
                .addQueryParameter("service", service)
                .addQueryParameter("uid", config.getUid())
                .addQueryParameter("token", config.getToken());
        // Walks params in pairs and ignores an odd trailing element: ("a", 1, "b") adds only a=1.
        // Values go through String.valueOf, so null becomes the text "null".
        for (int i = 0; i + 1 < params.length; i += 2) {
            url.addQueryParameter(String.valueOf(params[i]), String.valueOf(params[i + 1]));
        }
        // cancel matches this tag with equals.
        Request request = new Request.Builder().url(url.build()).tag(tag).build();
        Call newCall = mOkHttpClient.newCall(request);
        // Added before enqueue so the call can be cancelled as soon as get returns.
        mCalls.add(newCall);
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject data = null;
                try {
                    // Any exception while reading or parsing, or a ret other than 200, leaves data
                    // null, which deliver reports as onError.
                    JSONObject obj = JSON.parseObject(response.body().string());
                    if (obj != null && obj.getIntValue("ret") == 200) {
                        data = obj.getJSONObject("data");
                    }
                } catch (Exception e) {
                    data = null;
                } finally {
                    // Closes the response on every path, parse failures included.
                    response.close();
                }
                deliver(call, callback, data);
            }
        });
    }

    /**
     * Called on OkHttp's thread; everything that touches mCalls or the callback is moved to the
     * main thread.
     */
    private void deliver(final Call call, final HttpCallback callback, final JSONObject data) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Removed before the cancel check so canceled calls do not stay in the list.
                mCalls.remove(call);
                // A canceled call gets no callback at all, not even onFinish.
                if (call.isCanceled()) {
                    return;
                }
                if (data == null) {
                    callback.onError();
                } else {
                    JSONArray arr = data.getJSONArray("info");
                    // A missing info array gives an empty array, never null.
                    String[] info = new String[arr == null ? 0 : arr.size()];
                    for (int i = 0; i < info.length; i++) {
                        Object o = arr.get(i);
                        // String elements pass through unchanged; objects and numbers are written
                        // back out as JSON text, so {"id":1} arrives as a string the caller parses
                        // again.
                        info[i] = o instanceof String ? (String) o : JSON.toJSONString(o);
                    }
                    // code and msg come from data, not the outer object; fastjson's getIntValue
                    // gives 0 when code is absent, and the callers here treat 0 as success.
                    callback.onSuccess(data.getIntValue("code"), data.getString("msg"), info);
                }
                callback.onFinish();
            }
        });
    }

    public void cancel(String tag) {
        for (Call call : mCalls) {
            // Only calls still listed are checked; calls already removed in deliver are not
            // touched.
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
