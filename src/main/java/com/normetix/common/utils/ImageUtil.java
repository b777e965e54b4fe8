package com.normetix.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

public class ImageUtil {

    /**
     * The Glide model of an image address.
     */
    public static GlideUrl getGlideUrl(String url) {
        return new GlideUrl(url);
    }

    public static void showImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
