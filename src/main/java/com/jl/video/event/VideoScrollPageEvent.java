package com.jl.video.event;

/**
 * 视频播放界面加载了 key 列表的第 page 页
 */
public class VideoScrollPageEvent {

    private String mKey;
    private int mPage;

    public VideoScrollPageEvent(String key, int page) {
        mKey = key;
        mPage = page;
    }

    public String getKey() {
        return mKey;
    }

    public int getPage() {
        return mPage;
    }
}
