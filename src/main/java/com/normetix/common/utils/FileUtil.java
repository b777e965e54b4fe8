package com.normetix.common.utils;

import com.normetix.common.viewModel.VideoViewModel;

public class FileUtil {

    /**
     * Receives the measured size of an image or a video.
     */
    public interface NetworkRatioListener {
        /**
         * Called with width and height set.
         */
        void onResourceReady(VideoViewModel viewModel);
    }
}
