/*
 * Holds title, content and time strings. It is the base of the official-message and history
 * records, which the text-row adapters show in that order.
 */
package com.jl.main.bean;

public class ImMsgSystemBean {

    private String title;
    private String content;
    private String addtime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
