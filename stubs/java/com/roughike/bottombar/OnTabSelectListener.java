/**
 * Stand-in for roughike's BottomBar library (not served here): hears which tab got selected.
 */
package com.roughike.bottombar;

import androidx.annotation.IdRes;

public interface OnTabSelectListener {
    void onTabSelected(@IdRes int tabId);
}
