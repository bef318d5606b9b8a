/*
 * Immutable event carrying a target user id and the follow state the server returned for it,
 * posted after a follow request.
 */
package com.jl.common.event;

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
