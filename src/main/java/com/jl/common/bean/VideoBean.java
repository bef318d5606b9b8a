/*
 * Data holder for one video entry: ids, title, thumbnail, link, add time and the author as an
 * embedded UserBean.
 */
package com.jl.common.bean;

public class VideoBean {

    private String id;
    /**
     * Kept apart from userinfo, which carries its own id; nothing here keeps the two in step.
     */
    private String uid;
    private String title;
    private String thumb;
    private String href;
    private String addtime;
    private UserBean userinfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    /**
     * The getter's name differs from the field and the setter, which use userinfo; all three refer
     * to the same embedded user object.
     */
    public UserBean getUserBean() {
        return userinfo;
    }

    public void setUserinfo(UserBean userinfo) {
        this.userinfo = userinfo;
    }
}
