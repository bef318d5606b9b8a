package com.jl.video.bean;

import com.jl.common.bean.UserBean;

/**
 * 视频评论：评论者、内容、时间
 */
public class VideoCommentBean extends UserBean {

    private String content;
    private String addtime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
