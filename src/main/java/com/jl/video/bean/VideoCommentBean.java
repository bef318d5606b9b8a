/*
 * Comment record that adds content and addtime strings to the user fields inherited from UserBean,
 * so one object carries both the commenter and the comment.
 */
package com.jl.video.bean;

import com.jl.common.bean.UserBean;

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
