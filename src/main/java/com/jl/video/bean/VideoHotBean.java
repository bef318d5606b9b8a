/*
 * Mutable item shown by the VideoHot adapters. It holds a numeric value with its label text, an
 * optional hint that the row shows on a second line, a time string, and two flags that the
 * adapters read and write.
 */
package com.jl.video.bean;

public class VideoHotBean {

    private long mValue;
    private String mText;
    private String mHint;
    private String mTime;
    /**
     * Set and cleared by the adapters on each tap; it drives the row's selected state when bound.
     */
    private boolean mChecked;
    /**
     * When true, a tap in VideoHotAdapter asks the listener for a custom value instead of
     * selecting the item.
     */
    private boolean mDiy;

    public VideoHotBean(long value, String text) {
        mValue = value;
        mText = text;
    }

    public VideoHotBean(long value, String text, String hint, String time) {
        this(value, text);
        mHint = hint;
        mTime = time;
    }

    public long getValue() {
        return mValue;
    }

    public void setValue(long value) {
        mValue = value;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getmHint() {
        return mHint;
    }

    public void setmHint(String hint) {
        mHint = hint;
    }

    public String getmTime() {
        return mTime;
    }

    public void setmTime(String time) {
        mTime = time;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public boolean isDiy() {
        return mDiy;
    }

    public void setDiy(boolean diy) {
        mDiy = diy;
    }
}
