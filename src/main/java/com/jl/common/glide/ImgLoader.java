/*
 * Glide helpers that load a URL into an ImageView and show a fixed drawable both while loading and
 * when loading fails; one method is for video images, the other for avatars.
 */
package com.jl.common.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jl.common.R;

public class ImgLoader {

    public static void display(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.bg_video_placeholder)
                .error(R.mipmap.bg_video_placeholder).into(imageView);
    }

    public static void displayAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.icon_avatar_placeholder)
                .error(R.mipmap.icon_avatar_placeholder).into(imageView);
    }
}
