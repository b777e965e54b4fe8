/**
 * Stand-in for roughike's BottomBar library (not served here): a row of equal-width tabs (icon
 * above title) read from a {@code <tabs><tab id icon title/></tabs>} XML resource; the selected
 * tab is tinted with the active colour, the others grey.
 */
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.XmlRes;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {
    private static final int INACTIVE_COLOR = Color.GRAY;

    private final List<Integer> tabIds = new ArrayList<>();
    private int activeColor = Color.BLACK;
    private int currentPosition;
    private OnTabSelectListener onTabSelectListener;

    /**
     * This constructor reads none of roughike BottomBar's own layout attributes, such as its tab
     * XML resource or tab colours, unlike the library; so tabs appear only after setItems, and
     * colours change only through setActiveTabColor.
     */
    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Builds one tab per {@code <tab>}; the first one is selected. */
    public void setItems(@XmlRes int xmlRes) {
        removeAllViews();
        tabIds.clear();
        currentPosition = 0;
        XmlResourceParser parser = getResources().getXml(xmlRes);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    // The title is a literal or a @string reference
                    int titleRes = parser.getAttributeResourceValue(null, "title", 0);
                    addTab(parser.getAttributeResourceValue(null, "id", NO_ID),
                            parser.getAttributeResourceValue(null, "icon", 0),
                            titleRes != 0 ? getResources().getString(titleRes) : parser.getAttributeValue(null, "title"));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Bad tabs resource", e);
        } finally {
            parser.close();
        }
        updateTabs();
        if (onTabSelectListener != null && !tabIds.isEmpty()) {
            onTabSelectListener.onTabSelected(tabIds.get(0));
        }
    }

    private void addTab(int id, int icon, String title) {
        int position = tabIds.size();
        tabIds.add(id);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout tab = new LinearLayout(getContext());
        tab.setId(id);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, (int) (6 * density), 0, (int) (6 * density));
        ImageView iconView = new ImageView(getContext());
        iconView.setImageResource(icon);
        tab.addView(iconView, new LayoutParams((int) (24 * density), (int) (24 * density)));
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setGravity(Gravity.CENTER);
        tab.addView(titleView);
        tab.setOnClickListener(v -> selectTabAtPosition(position));
        addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) getChildAt(i);
            int color = i == currentPosition ? activeColor : INACTIVE_COLOR;
            ((ImageView) tab.getChildAt(0)).setColorFilter(color);
            ((TextView) tab.getChildAt(1)).setTextColor(color);
            tab.setSelected(i == currentPosition);
        }
    }

    public void setActiveTabColor(@ColorInt int color) {
        activeColor = color;
        updateTabs();
    }

    public int getCurrentTabPosition() {
        return currentPosition;
    }

    /** Selects the tab; the listener hears it when the selection changes. */
    public void selectTabAtPosition(int position) {
        int tabId = tabIds.get(position);
        if (position == currentPosition) {
            return;
        }
        currentPosition = position;
        updateTabs();
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(tabId);
        }
    }

    public void selectTabWithId(@IdRes int tabId) {
        selectTabAtPosition(tabIds.indexOf(tabId));
    }

    /** The listener hears the current tab at once, then every change. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null && !tabIds.isEmpty()) {
            listener.onTabSelected(tabIds.get(currentPosition));
        }
    }
}
