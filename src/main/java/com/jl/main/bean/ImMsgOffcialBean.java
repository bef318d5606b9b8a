/*
 * A system message that also carries a url field.
 */
package com.jl.main.bean;

public class ImMsgOffcialBean extends ImMsgSystemBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
