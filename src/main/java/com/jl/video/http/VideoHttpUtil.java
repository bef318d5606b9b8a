/*
 * Static wrappers over the shared HttpClient. Each call names a server action and a tag equal to
 * its method name, adds its query pairs and hands the reply to the given HttpCallback. cancel
 * forwards a tag to HttpClient.cancel.
 */
package com.jl.video.http;

import com.jl.common.http.HttpCallback;
import com.jl.common.http.HttpClient;

public class VideoHttpUtil {

    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    public static void getVideo(String videoId, HttpCallback callback) {
        HttpClient.getInstance().get("Video.getVideo", "getVideo", callback, "videoid", videoId);
    }

    public static void getLabelInfo(int labelId, int p, HttpCallback callback) {
        HttpClient.getInstance().get("Label.getLabelInfo", "getLabelInfo", callback, "labelid", labelId, "p", p);
    }

    public static void getVideoCommentList(String videoId, int p, HttpCallback callback) {
        HttpClient.getInstance().get("Video.getCommentList", "getVideoCommentList", callback, "videoid", videoId, "p", p);
    }

    public static void getHotUpInfo(HttpCallback callback) {
        HttpClient.getInstance().get("Popular.getInfo", "getHotUpInfo", callback);
    }

    public static void getHotUpCoinPay(boolean ad, String videoId, long time, long money, String sex, String age,
                                       String city, HttpCallback callback) {
        // The ad flag picks type "ad" or "hot"; time is sent as length and age as age_select.
        HttpClient.getInstance().get("Popular.coinPay", "getHotUpCoinPay", callback, "type", ad ? "ad" : "hot",
                "videoid", videoId, "length", time, "money", money, "sex", sex, "age_select", age, "city", city);
    }
}
