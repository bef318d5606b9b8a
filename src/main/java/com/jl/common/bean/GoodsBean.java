/*
 * Plain data holder for one goods entry: title, price, add time and a related video id, all kept
 * as the strings they were given.
 */
package com.jl.common.bean;

public class GoodsBean {

    private String title;
    /**
     * Price and time are strings, so any formatting or arithmetic on them is the caller's job.
     */
    private String price;
    private String addtime;
    private String videoId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
