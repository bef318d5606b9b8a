package com.jl.video.http;

import com.jl.common.http.HttpCallback;
import com.jl.common.http.HttpClient;

public class VideoHttpUtil {

    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    /**
     * 按 id 获取一个视频
     */
    public static void getVideo(String videoId, HttpCallback callback) {
        HttpClient.getInstance().get("Video.getVideo", "getVideo", callback, "videoid", videoId);
    }

    /**
     * 标签页：info[0] 含 label、count 和这一页的 list
     */
    public static void getLabelInfo(int labelId, int p, HttpCallback callback) {
        HttpClient.getInstance().get("Label.getLabelInfo", "getLabelInfo", callback, "labelid", labelId, "p", p);
    }

    /**
     * 视频的评论
     */
    public static void getVideoCommentList(String videoId, int p, HttpCallback callback) {
        HttpClient.getInstance().get("Video.getCommentList", "getVideoCommentList", callback, "videoid", videoId, "p", p);
    }
}
