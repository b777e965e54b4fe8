/*
 * Tests the image loading behind HTML text. An img tag in text set through ArticleItemTool is
 * fetched from a local HTTP server and scaled to the TextView's width, and the app's own link
 * becomes a clickable span. A second test checks that a GlideImageGetter whose TextView has been
 * garbage collected takes a late image without throwing.
 */
package com.normetix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.request.target.Target;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.gateway.GatewayRule;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlideImageGetterTest {

    @Test
    public void anHtmlImageLoadsThroughGlideAndFitsTheTextWidth() throws Exception {
        // an image host serving one 2000 x 1000 picture
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 2000 by 1000 PNG is encoded once in memory and served for every path.
        ImageIO.write(new BufferedImage(2000, 1000, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // image URL is built.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/", exchange -> {
            // The length is known up front, so the response is sent with a fixed Content-Length
            // rather than chunked.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
        images.start();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            TextView text = new TextView(activity);
            activity.setContentView(text, new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The TextView is measured at exactly 300 pixels, so that width is known before any
            // layout pass.
            text.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
            ArticleItemTool.getDefault().setHtmlText(text, "<p>看图<img src=\"http://127.0.0.1:" + images.getAddress().getPort()
                    + "/a.png\"></p><a href=\"normetix://contact_us/\">联系客服</a>");
            Spanned html = (Spanned) text.getText();
            // The drawable's bounds are read once and then polled while the image arrives from the
            // server, so the check relies on the same Rect being updated in place.
            Rect bounds = html.getSpans(0, html.length(), ImageSpan.class)[0].getDrawable().getBounds();
            GatewayRule.await(() -> bounds.width() == 300);
            // Scaling 2000 x 1000 to the 300 pixel width keeps the aspect ratio: 300 * 1000 / 2000
            // gives a height of 150.
            assertEquals(new Rect(0, 0, 300, 150), bounds);
            // the app's own link is a clickable route
            assertEquals(1, html.getSpans(0, html.length(), ClickableSpan.class).length);
        } finally {
            // Stopping with no delay shuts the server down even when an assertion above has
            // failed.
            images.stop(0);
        }
    }

    /**
     * Only a weak reference is kept, so the test can tell whether the TextView has been collected.
     */
    private WeakReference<TextView> view;

    // an image whose load is pending for a TextView that nothing else holds
    @SuppressWarnings("unchecked")
    private Target<Bitmap> pendingImage(Activity activity) {
        // The TextView is created in this separate method so that no local variable of the test
        // keeps it reachable once the method returns.
        TextView text = new TextView(activity);
        view = new WeakReference<>(text);
        // The getter's drawable is also the Glide target, so the test can deliver a result by hand
        // later.
        return (Target<Bitmap>) new GlideImageGetter(text).getDrawable("http://localhost/a.png");
    }

    @Test
    public void anImageThatArrivesAfterItsTextViewIsCollectedIsDropped() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Target<Bitmap> image = pendingImage(activity);
        // Up to 100 rounds of System.gc with 10 ms pauses, stopping as soon as the weak reference
        // is cleared; assertNull then confirms it was.
        for (int i = 0; i < 100 && view.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(view.get());
        // No assertion follows: the test passes as long as delivering a bitmap to a target whose
        // TextView is gone does not throw.
        image.onResourceReady(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888), null);
    }
}
