/*
 * Same fields as ImMsgBean; the separate type lets ImMsgAtAdapter be typed.
 */
package com.jl.main.bean;

public class ImMsgAtBean extends ImMsgBean {
}
