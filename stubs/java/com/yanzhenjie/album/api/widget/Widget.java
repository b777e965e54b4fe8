/**
 * Stand-in for the Album library's Widget (a fork of com.yanzhenjie.album, not served here): the
 * picker's look. Title and bar colours are used; the selector colours and button style are only taken.
 */
package com.yanzhenjie.album.api.widget;

import android.content.Context;

public class Widget {
    private String title;
    private int statusBarColor;
    private int toolBarColor;

    /**
     * The context is ignored here, and unset fields stay null or 0, unlike the Album library's
     * light builder, which fills in default colours; so toolBarColor 0 reaches the picker instead
     * of its white fallback.
     */
    public static Builder newLightBuilder(Context context) {
        return new Builder();
    }

    public String getTitle() {
        return title;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getToolBarColor() {
        return toolBarColor;
    }

    public static class Builder {
        private final Widget widget = new Widget();

        public Builder title(String title) {
            widget.title = title;
            return this;
        }

        public Builder statusBarColor(int color) {
            widget.statusBarColor = color;
            return this;
        }

        public Builder toolBarColor(int color) {
            widget.toolBarColor = color;
            return this;
        }

        public Builder mediaItemCheckSelector(int normalColor, int checkedColor) {
            return this;
        }

        public Builder bucketItemCheckSelector(int normalColor, int checkedColor) {
            return this;
        }

        public Builder buttonStyle(ButtonStyle style) {
            return this;
        }

        public Widget build() {
            return widget;
        }
    }

    public static class ButtonStyle {

        public static Builder newLightBuilder(Context context) {
            return new Builder();
        }

        public static class Builder {
            public Builder setButtonSelector(int normalColor, int highLightColor) {
                return this;
            }

            public ButtonStyle build() {
                return new ButtonStyle();
            }
        }
    }
}
