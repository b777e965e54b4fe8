package com.normetix.common.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.normetix.common.viewModel.VideoViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class ImageUtil {

    /**
     * Reads the size of the image at a local path off the main thread and hands it to the listener
     * on the main thread. An unreadable image is only logged.
     */
    public static void getImageSize(String path, FileUtil.NetworkRatioListener listener) {
        Observable.fromCallable(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the size is read; no pixels are loaded, so large images cost little memory.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // When the file cannot be decoded outWidth stays at or below 0; the error goes to
            // Timber and the listener is never called.
            if (options.outWidth <= 0) {
                throw new IllegalArgumentException("not an image: " + path);
            }
            VideoViewModel viewModel = new VideoViewModel();
            viewModel.width = options.outWidth;
            viewModel.height = options.outHeight;
            return viewModel;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onResourceReady, Timber::e);
    }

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
