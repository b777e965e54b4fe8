/**
 * Stand-in for the pixplicity HtmlCompat library (not served here): HTML to styled text, where an
 * image getter gets each {@code <img>}'s source with the tag's attributes.
 */
package com.pixplicity.htmlcompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.Nullable;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlCompat {
    private static final Pattern IMG = Pattern.compile("<img\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE =
            Pattern.compile("([\\w:-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s\"'>]+))");

    public interface ImageGetter {
        Drawable getDrawable(String source, Attributes attributes);
    }

    /** Flags as Html.fromHtml's; the context is not needed here. */
    public static Spanned fromHtml(Context context, String source, int flags, @Nullable ImageGetter imageGetter) {
        Html.ImageGetter getter = null;
        if (imageGetter != null) {
            // Html hands its getter only the src, one call per <img> in document order, so the
            // tags' attributes (values as written) are read beforehand in the same order
            List<Attributes> tags = new ArrayList<>();
            Matcher img = IMG.matcher(source);
            while (img.find()) {
                AttributesImpl attributes = new AttributesImpl();
                Matcher attribute = ATTRIBUTE.matcher(img.group(1));
                while (attribute.find()) {
                    String value = attribute.group(2) != null ? attribute.group(2)
                            : attribute.group(3) != null ? attribute.group(3) : attribute.group(4);
                    attributes.addAttribute("", attribute.group(1), attribute.group(1), "CDATA", value);
                }
                tags.add(attributes);
            }
            Iterator<Attributes> next = tags.iterator();
            getter = src -> imageGetter.getDrawable(src, next.hasNext() ? next.next() : null);
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(source, flags, getter, null) : Html.fromHtml(source, getter, null);
    }
}
