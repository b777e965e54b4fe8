/*
 * Tests that BaseBottomSheetDialogFragment applies its subclass hooks when the sheet is shown: the
 * peek height given in dp, no drag-to-hide, no dismissal on an outside touch, and a
 * FixedHeightBehavior when fixed height is requested. show() hosts the sheet in a fresh activity
 * and returns the bottom sheet's behavior.
 */
package com.normetix.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.normetix.common.FixedHeightBehavior;
import com.normetix.common.R;
import com.normetix.common.utils.ValueUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseBottomSheetDialogFragmentTest {

    /**
     * Minimal sheet whose fixed field selects the fixed-height hook, with every other hook held
     * constant.
     */
    public static class Sheet extends BaseBottomSheetDialogFragment {
        boolean fixed;

        @Override
        public int getLayoutId() {
            return R.layout.item_ngonline_install;
        }

        @Override
        public int peekHeight() {
            // Given in dp; the base class converts it, so 300 becomes ValueUtil.dp2px(activity,
            // 300) pixels.
            return 300;
        }

        @Override
        protected boolean isFixedHeight() {
            return fixed;
        }

        @Override
        protected boolean canDragHide() {
            return false;
        }

        @Override
        protected boolean dismissWhenTouchOutside() {
            return false;
        }
    }

    private static BottomSheetBehavior<?> show(Sheet sheet) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        // show commits the fragment asynchronously, and idling creates the dialog before it is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(sheet.getDialog()).isCancelableOnTouchOutside());
        // design_bottom_sheet is the Material container whose behavior the base class configures.
        FrameLayout bottomSheet = sheet.getDialog().findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
        assertEquals(ValueUtil.dp2px(activity, 300), behavior.getPeekHeight());
        // canDragHide returning false leaves the behavior not hideable.
        assertFalse(behavior.isHideable());
        return behavior;
    }

    @Test
    public void theSheetTakesItsThemeHeightAndHooks() {
        show(new Sheet());
        Sheet fixed = new Sheet();
        fixed.fixed = true;
        // With fixed height requested, the container's behavior is the FixedHeightBehavior
        // subclass.
        assertTrue(show(fixed) instanceof FixedHeightBehavior);
    }
}
