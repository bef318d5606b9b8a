package com.jl.common.event;

/**
 * 关注或取消关注后，服务器返回的新状态
 */
public class FollowEvent {

    private String mToUid;
    private int mIsAttention;

    public FollowEvent(String toUid, int isAttention) {
        mToUid = toUid;
        mIsAttention = isAttention;
    }

    public String getToUid() {
        return mToUid;
    }

    public int getIsAttention() {
        return mIsAttention;
    }
}
