package com.normetix.common.viewModel;

/**
 * The size of an image or a video, in pixels.
 */
public class VideoViewModel {
    /**
     * Both stay 0 until they are assigned.
     */
    public float width;
    public float height;
}
