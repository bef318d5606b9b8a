/*
 * Plain holder for a label's name, thumb and des strings, each with a getter and setter and null
 * until set.
 */
package com.jl.video.bean;

public class LabelBean {

    private String name;
    private String thumb;
    private String des;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
