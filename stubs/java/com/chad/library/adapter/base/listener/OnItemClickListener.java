/**
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served here): a touch listener
 * for a RecyclerView that reports a single tap on a data row with its data position.
 */
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
    private GestureDetector gestureDetector;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(recyclerView.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent event) {
                            View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                            if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
                                return false;
                            }
                            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                            // Header rows come first; the listener gets the data position
                            int position = recyclerView.getChildAdapterPosition(child) - adapter.getHeaderLayoutCount();
                            if (position >= 0 && position < adapter.getData().size()) {
                                onSimpleItemClick(adapter, child, position);
                            }
                            return true;
                        }
                    });
        }
        // Only watches the touches; the rows still get them
        gestureDetector.onTouchEvent(e);
        return false;
    }
}
