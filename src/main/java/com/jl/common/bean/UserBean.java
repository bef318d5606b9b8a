/*
 * User data holder; Gson's SerializedName maps the JSON key user_nicename to userNiceName, while
 * the other fields match their keys by name.
 */
package com.jl.common.bean;

import com.google.gson.annotations.SerializedName;

public class UserBean {

    private String id;
    @SerializedName("user_nicename")
    private String userNiceName;
    private String avatar;
    private String signature;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Alias of getId that returns the same id field; the bean has no separate uid.
     */
    public String getUid() {
        return id;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
