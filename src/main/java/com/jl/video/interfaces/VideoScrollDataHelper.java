/*
 * Lets its holder fetch page p of a list into the given callback.
 */
package com.jl.video.interfaces;

import com.jl.common.http.HttpCallback;

public interface VideoScrollDataHelper {
    void loadData(int p, HttpCallback callback);
}
