/*
 * Same chain as its parent but with the area level turned on, giving province-city-area results.
 */
package com.jl.common.utils;

/**
 * 依次选省、市、区县，结果为“省-市-区县”
 */
public class DialogCityUitl1 extends DialogCityUitl {

    public DialogCityUitl1() {
        mArea = true;
    }

    public interface OnActionCallback extends DialogCityUitl.OnActionCallback {
    }
}
