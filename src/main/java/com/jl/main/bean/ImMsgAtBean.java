package com.jl.main.bean;

/**
 * 艾特
 */
public class ImMsgAtBean extends ImMsgBean {
}
