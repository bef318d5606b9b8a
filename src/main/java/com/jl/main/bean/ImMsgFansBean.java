/*
 * A user plus isattention, which ImMsgFansAdapter treats as followed only when it is 1.
 */
package com.jl.main.bean;

import com.jl.common.bean.UserBean;

public class ImMsgFansBean extends UserBean {

    private int isattention;

    public int getIsattention() {
        return isattention;
    }

    public void setIsattention(int isattention) {
        this.isattention = isattention;
    }
}
