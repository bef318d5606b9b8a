package com.jl.main.bean;

import com.jl.common.bean.UserBean;

/**
 * 粉丝，isattention 为我是否已关注他
 */
public class ImMsgFansBean extends UserBean {

    private int isattention;

    public int getIsattention() {
        return isattention;
    }

    public void setIsattention(int isattention) {
        this.isattention = isattention;
    }
}
