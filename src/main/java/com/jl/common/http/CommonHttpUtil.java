/*
 * Static wrappers for shared server calls, each tagged with its method name so cancel(tag) can
 * stop it.
 */
package com.jl.common.http;

import com.alibaba.fastjson.JSON;
import com.jl.common.event.FollowEvent;
import com.jl.common.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class CommonHttpUtil {

    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    /**
     * 关注或取消关注，服务器返回的新状态以 FollowEvent 发出
     */
    public static void setAttention(final String toUid) {
        // Tagged "setAttention", so cancel("setAttention") drops a pending request; the new state
        // is read only from isattent in the first info element.
        HttpClient.getInstance().get("User.setAttent", "setAttention", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Code 0 with an empty info array is handled like an error and only shows the
                // message.
                if (code == 0 && info.length > 0) {
                    // Subscribers to FollowEvent on the default EventBus receive the target uid
                    // and the new state.
                    EventBus.getDefault().post(new FollowEvent(toUid, JSON.parseObject(info[0]).getIntValue("isattent")));
                } else {
                    ToastUtil.show(msg);
                }
            }
        }, "touid", toUid);
    }

    public static void checkVideo(String videoId, HttpCallback callback) {
        HttpClient.getInstance().get("Video.checkVideo", "checkVideo", callback, "videoid", videoId);
    }
}
