package com.jl.video.interfaces;

import com.jl.common.http.HttpCallback;

/**
 * 视频播放界面加载列表的下一页
 */
public interface VideoScrollDataHelper {
    void loadData(int p, HttpCallback callback);
}
