/*
 * Builds the user credit detail fields from one walk of the view tree. Sixteen ids map to slots 1
 * to 16, and mapBindings fills a 17-entry array with the root RelativeLayout in slot 0. The
 * private constructor casts the slots into the base fields in field order and keeps the root
 * separately. With no variables or observed fields, the dirty flag only marks a requested rebind:
 * invalidateAll sets it to 0x1 and schedules a rebind, and executeBindings clears it.
 */
package com.normetix.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normetix.business.R;

public class ActivityUserCreditDetailBindingImpl extends ActivityUserCreditDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so 16 ids plus the root give the size 17 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.img_Blur, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.txt_wallet, 4);
        sViewsWithIds.put(R.id.rlayout_header_info, 5);
        sViewsWithIds.put(R.id.txt_credit, 6);
        sViewsWithIds.put(R.id.txt_hint_info, 7);
        sViewsWithIds.put(R.id.llayout_mall_notice, 8);
        sViewsWithIds.put(R.id.txt_mall_notice, 9);
        sViewsWithIds.put(R.id.txt_check_notice, 10);
        sViewsWithIds.put(R.id.cardview, 11);
        sViewsWithIds.put(R.id.llayout_ranking, 12);
        sViewsWithIds.put(R.id.llayout_bean_charging, 13);
        sViewsWithIds.put(R.id.llayout_mall, 14);
        sViewsWithIds.put(R.id.recycler_content, 15);
        sViewsWithIds.put(R.id.view_status, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityUserCreditDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is complete before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUserCreditDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base field order, not the slot order: appBar is slot 1, cardview is
        // slot 11 and imgBlur is slot 2. A cast that does not match the layout's view class throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.normetix.common.view.RoundImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.normetix.common.view.lpmascustomview.recyclerview.NormetixRecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.normetix.common.view.MarqueeTextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[16]
            );
        // The root has no base field and is held here only so its tag can be cleared before
        // setRootTag stores this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer leaves all ones after super returns; this replaces them
                // with bit 0, the only flag used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as the writers. The result stays true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored, so the method always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply to views; clearing the flag is the whole rebind,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
