package com.normetix.common.utils;

import android.graphics.BitmapFactory;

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
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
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
}
