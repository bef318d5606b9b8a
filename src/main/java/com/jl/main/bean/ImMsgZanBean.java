package com.jl.main.bean;

/**
 * 收到的赞
 */
public class ImMsgZanBean extends ImMsgBean {
}
