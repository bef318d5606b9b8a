package com.jl.main.bean;

/**
 * 视频评论和回复
 */
public class ImMsgCommentBean extends ImMsgBean {
}
