/**
 * Stand-in for the Album library's entry point (a fork of com.yanzhenjie.album with appName, not
 * served here): Album.image(activity).singleChoice()...start() opens AlbumActivity, which picks one
 * of the device's images and hands it to the onResult action.
 */
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;

import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;

public final class Album {

    public static ImageChoice image(Activity activity) {
        return new ImageChoice(activity);
    }

    public static class ImageChoice {
        private final Activity activity;

        ImageChoice(Activity activity) {
            this.activity = activity;
        }

        public ImageSingleWrapper singleChoice() {
            return new ImageSingleWrapper(activity);
        }
    }

    public static class ImageSingleWrapper {
        private final Activity activity;
        private int columnCount = 2;
        // camera and appName are only kept: the picker has no camera entry
        private boolean camera;
        private String appName;
        private Widget widget;
        private Action<ArrayList<AlbumFile>> result;

        ImageSingleWrapper(Activity activity) {
            this.activity = activity;
        }

        public ImageSingleWrapper columnCount(int columnCount) {
            this.columnCount = columnCount;
            return this;
        }

        public ImageSingleWrapper camera(boolean camera) {
            this.camera = camera;
            return this;
        }

        public ImageSingleWrapper appName(String appName) {
            this.appName = appName;
            return this;
        }

        public ImageSingleWrapper widget(Widget widget) {
            this.widget = widget;
            return this;
        }

        public ImageSingleWrapper onResult(Action<ArrayList<AlbumFile>> result) {
            this.result = result;
            return this;
        }

        public void start() {
            AlbumActivity.pending = result;
            Intent intent = new Intent(activity, AlbumActivity.class).putExtra("columnCount", columnCount);
            if (widget != null) {
                intent.putExtra("title", widget.getTitle())
                        .putExtra("statusBarColor", widget.getStatusBarColor())
                        .putExtra("toolBarColor", widget.getToolBarColor());
            }
            activity.startActivity(intent);
        }
    }
}
