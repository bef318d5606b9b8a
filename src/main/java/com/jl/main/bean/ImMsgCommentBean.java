/*
 * Same fields as ImMsgBean; the separate type lets ImMsgCommentAdapter be typed.
 */
package com.jl.main.bean;

public class ImMsgCommentBean extends ImMsgBean {
}
