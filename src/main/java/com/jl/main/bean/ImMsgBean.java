package com.jl.main.bean;

import com.jl.video.bean.VideoCommentBean;

/**
 * 艾特、评论、赞的消息：发消息的用户、内容、时间和所在的视频
 */
public class ImMsgBean extends VideoCommentBean {

    private String videoId;
    private String videoUid;
    private String videoThumb;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoUid() {
        return videoUid;
    }

    public void setVideoUid(String videoUid) {
        this.videoUid = videoUid;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }
}
