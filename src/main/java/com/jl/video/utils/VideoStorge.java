/*
 * Process-wide registry keyed by string: one map holds a video list and the other holds the helper
 * that loads further pages, so a key set by one screen can be read by another. Entries stay until
 * remove clears the key from both maps.
 */
package com.jl.video.utils;

import com.jl.common.bean.VideoBean;
import com.jl.video.interfaces.VideoScrollDataHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表界面交给视频播放界面的视频列表和翻页方法，按 key 存放
 */
public class VideoStorge {

    private static VideoStorge sInstance;
    private final Map<String, List<VideoBean>> mMap = new HashMap<>();
    private final Map<String, VideoScrollDataHelper> mHelperMap = new HashMap<>();

    public static VideoStorge getInstance() {
        if (sInstance == null) {
            sInstance = new VideoStorge();
        }
        return sInstance;
    }

    public void put(String key, List<VideoBean> list) {
        // A second put under the same key replaces the earlier list.
        mMap.put(key, list);
    }

    public List<VideoBean> get(String key) {
        return mMap.get(key);
    }

    public void putDataHelper(String key, VideoScrollDataHelper helper) {
        mHelperMap.put(key, helper);
    }

    public VideoScrollDataHelper getDataHelper(String key) {
        return mHelperMap.get(key);
    }

    public void remove(String key) {
        mMap.remove(key);
        mHelperMap.remove(key);
    }
}
