/*
 * Hosts DiscoveryFragment in a bare AppCompatActivity and checks for a three-column grid of six
 * entries. It then taps the fifth entry with touch events and expects WebViewActivity with that
 * entry's URL in the WebViewParams extra.
 */
package com.normetix.anhuicourse.custom.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normetix.anhuicourse.R;
import com.normetix.business.cloudservice.model.viewmodel.WebViewParams;
import com.normetix.business.cloudservice.view.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {

    /**
     * A down and up pair dispatched to the list, at the child's centre in list coordinates,
     * reaches whatever item touch handling the list has, as a finger would.
     */
    private static void tap(RecyclerView list, View child) {
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up comes 50ms after down, well under the long-press timeout, so it reads as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click, which the view posts on up, and the activity start that follows it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sixEntriesInThreeColumnsEachOpeningItsWebPage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DiscoveryFragment.newInstance(null)).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(6, list.getAdapter().getItemCount());

        // Index 4 is the middle cell of the second row in three columns: 4 / 3 gives row 1 and 4 %
        // 3 gives column 1.
        tap(list, list.getChildAt(4));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app.example/pxzt/", ((WebViewParams) web.getSerializableExtra("extra_data")).url);
    }
}
