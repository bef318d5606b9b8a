/*
 * Immutable pairing of a storage key with a page number, both fixed at construction.
 */
package com.jl.video.event;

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
