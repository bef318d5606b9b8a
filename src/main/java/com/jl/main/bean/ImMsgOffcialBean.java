package com.jl.main.bean;

/**
 * 官方通知，url 为空时没有链接
 */
public class ImMsgOffcialBean extends ImMsgSystemBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
