/*
 * Same fields as ImMsgBean; the separate type lets ImMsgZanAdapter be typed.
 */
package com.jl.main.bean;

public class ImMsgZanBean extends ImMsgBean {
}
