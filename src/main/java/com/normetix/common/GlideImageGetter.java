/*
 * Supplies images for HTML rendered into a TextView by returning an empty placeholder drawable at
 * once and filling it in later with Glide. getDrawable records the source, tells the optional
 * handler about it, and queues a Glide load whose target is the placeholder. Each Glide callback
 * passes a drawable to setDrawable, which scales its bounds to the TextView's measured width and
 * then re-sets the text so the layout picks up the new size. The TextView is held weakly, and
 * sourceUrl is shared by all placeholders, which use it only when logging draw errors.
 */
package com.normetix.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.normetix.common.utils.ImageUtil;
import com.pixplicity.htmlcompat.HtmlCompat;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

import timber.log.Timber;

public class GlideImageGetter implements Html.ImageGetter, HtmlCompat.ImageGetter {
    /**
     * The reference is weak so that a pending image load does not keep the TextView alive.
     */
    private WeakReference<TextView> container;
    /**
     * When true, every image is scaled to the container width, including images narrower than it.
     */
    private boolean matchParentWidth;
    private HtmlImagesHandler imagesHandler;
    /**
     * Multiplies intrinsic image sizes; it stays 1 unless setPixelDensity is passed.
     */
    private float density = 1;
    /**
     * Holds only the most recent source given to getDrawable.
     */
    private String sourceUrl = "";

    /**
     * Creates an image getter that loads images into the given TextView
     */
    public GlideImageGetter(TextView target, boolean matchParentWidth,
                            boolean setPixelDensity, @Nullable HtmlImagesHandler imagesHandler) {
        container = new WeakReference<>(target);
        this.matchParentWidth = matchParentWidth;
        this.imagesHandler = imagesHandler;
        if (setPixelDensity) {
            // For example, a density of 2.0 turns a 100-pixel-wide image into a 200-pixel-wide one
            // in setDrawable.
            density = container.get().getResources().getDisplayMetrics().density;
        }
    }

    public GlideImageGetter(TextView target) {
        this(target, false, false, null);
    }

    public GlideImageGetter(TextView target, boolean matchParentWidth, HtmlImagesHandler imagesHandler) {
        this(target, matchParentWidth, false, imagesHandler);
    }

    @Override
    public Drawable getDrawable(String source) {
        sourceUrl = source;
        if(imagesHandler != null){
            // The handler receives the sources in the order the HTML asks for them, before any
            // loading starts.
            imagesHandler.addImage(source);
        }
        final BitmapDrawablePlaceholder placeholder = new BitmapDrawablePlaceholder();
        GlideUrl url = ImageUtil.getGlideUrl(source);
        // Glide's into() has to run on the main thread, so the load is posted to the TextView
        // instead of being started inside getDrawable.
        container.get().post(() -> {
            // The 0.2 thumbnail shows a fifth-size version first; override caps decoding at
            // 1920x1080, and ALL caches both the source data and the decoded result on disk.
            Glide.with(container.get().getContext()).asBitmap()
                    .load(url)
                    .thumbnail(0.2f)
                    .override(1920,1080)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(placeholder);
        });
        return placeholder;
    }

    @Override
    public Drawable getDrawable(String source, Attributes attributes) {
        // The tag attributes are ignored, so the HtmlCompat path behaves the same as the plain
        // Html one.
        return getDrawable(source);
    }

    /**
     * The outer bounds of this drawable reserve space in the text layout, and it draws whatever
     * inner drawable Glide last delivered.
     */
    private class BitmapDrawablePlaceholder extends BitmapDrawable implements Target<Bitmap> {
        protected Drawable drawable;

        BitmapDrawablePlaceholder() {
            // A 1x1 bitmap gives the superclass a real bitmap before any result arrives.
            super(container.get().getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        }
        @Override
        public void draw(Canvas canvas) {
            // Nothing is drawn until one of the load callbacks has supplied a drawable.
            if (drawable != null) {
                try {
                    drawable.draw(canvas);
                } catch (RuntimeException e){
                    UserBehaviorLogTool.getDefault().event("apiErrorInfo")
                            .addProperties("apiName", "GlideImageGetter")
                            .addProperties("response", "Canvas: draw bitmap exception - " + e.getLocalizedMessage())
                            .addProperties("parameters", sourceUrl).post();
                }
            }
        }

        private void setDrawable(Drawable drawable) {
            this.drawable = drawable;
            TextView textView = container.get();
            // The TextView may be collected before the load ends; there is then nothing to lay out.
            if (textView == null) {
                return;
            }
            //为了使外间距不超过容器宽度，将Bound对象缩小
            int drawableWidth = (int) (drawable.getIntrinsicWidth() * density);
            int drawableHeight = (int) (drawable.getIntrinsicHeight() * density);
            int containerWidth = textView.getMeasuredWidth();
            // Example: with a container width of 1080 and a 400x300 image at density 3, the size
            // is 1200x900; since 1200 > 1080 the height becomes 900*1080/1200 = 810 and the width
            // 1080. Multiplying before dividing keeps the integer result accurate.
            if (drawableWidth > containerWidth || matchParentWidth) {
                drawableHeight = drawableHeight * containerWidth / drawableWidth;
                drawableWidth = containerWidth;
            }
            // The inner bounds decide where the image is painted, and the outer bounds decide how
            // much room the layout leaves for it.
            drawable.setBounds(0, 0, drawableWidth, drawableHeight);
            setBounds(0, 0, drawableWidth, drawableHeight);
            // Setting the same text again makes the TextView measure its image spans once more
            // with the new bounds.
            textView.setText(textView.getText());
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
            // A null placeholder leaves the current drawable as it is.
            if(placeholder != null){
                setDrawable(placeholder);
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            if(errorDrawable != null){
                setDrawable(errorDrawable);
            }
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            Timber.e("width = " + resource.getWidth() + ", height = " + resource.getHeight() + ", byteCount = " + resource.getByteCount());
            TextView textView = container.get();
            if (textView != null) {
                // The bitmap is wrapped with the TextView's resources so it takes on that
                // display's density.
                setDrawable(new BitmapDrawable(textView.getResources(), resource));
            }
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            if(placeholder != null){
                setDrawable(placeholder);
            }
        }
        @Override
        public void getSize(@NonNull SizeReadyCallback cb) {
            // This reports the original size; the override set in getDrawable already fixes the
            // decode size.
            cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }
        @Override
        public void removeCallback(@NonNull SizeReadyCallback cb) {
        }
        @Override
        public void setRequest(@Nullable Request request) {
        }
        @Nullable
        @Override
        public Request getRequest() {
            // No request is stored, since each placeholder receives a single load from
            // getDrawable.
            return null;
        }
        @Override
        public void onStart() {
        }
        @Override
        public void onStop() {
        }
        @Override
        public void onDestroy() {
        }
    }

    /**
     * Receives each image source as getDrawable is called, for example to collect the images on a
     * page.
     */
    public interface HtmlImagesHandler{
        void addImage(String url);
    }
}
