/*
 * A comment message plus the video it refers to: the video's id, owner uid and thumbnail.
 * ImMsgAdapter shows the thumbnail in each row's cover image.
 */
package com.jl.main.bean;

import com.jl.video.bean.VideoCommentBean;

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
