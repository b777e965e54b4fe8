/*
 * Parses the HTML into spans, with Glide loading images into the TextView, then checks every link
 * span. Links with the "normetix" scheme are replaced by a clickable span that routes to the URI's
 * host, and other links stay as they are. The link movement method makes both kinds respond to
 * taps.
 */
package com.normetix.business.community.tool;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.normetix.apt.LPRouter;
import com.normetix.common.GlideImageGetter;
import com.pixplicity.htmlcompat.HtmlCompat;

/**
 * Shows article HTML in a TextView: images through Glide, links clickable, and the app's own
 * "normetix://<route>/" links opening that route.
 */
public class ArticleItemTool {
    private static ArticleItemTool tool;

    /**
     * Lazily created under the class lock; the instance holds no state.
     */
    public static synchronized ArticleItemTool getDefault() {
        if (tool == null) {
            tool = new ArticleItemTool();
        }
        return tool;
    }

    public void setHtmlText(TextView textView, String html) {
        Spanned spanned = HtmlCompat.fromHtml(textView.getContext(), html, 0, new GlideImageGetter(textView));
        // Copied into a builder because Spanned alone cannot have spans added or removed.
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            Uri uri = Uri.parse(link.getURL());
            if ("normetix".equals(uri.getScheme())) {
                // The new span takes the old one's start, end and flags, so it covers the same
                // text.
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        LPRouter.go(widget.getContext(), uri.getHost());
                    }
                }, text.getSpanStart(link), text.getSpanEnd(link), text.getSpanFlags(link));
                // Removed only after its bounds were read for the replacement.
                text.removeSpan(link);
            }
        }
        textView.setText(text);
        // Without this movement method the spans still draw, but taps do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
