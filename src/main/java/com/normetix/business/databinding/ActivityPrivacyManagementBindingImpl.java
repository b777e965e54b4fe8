/*
 * Fills the privacy management fields from a single pass over the view tree. A static table gives
 * each view with an id a slot number, and mapBindings walks the root and fills a 10-entry array by
 * those slots. The private constructor then casts each slot into the matching base field. The
 * layout declares no variables and no observed fields, so the dirty-flag cycle only records that a
 * rebind was requested. invalidateAll sets bit 0 and calls requestRebind, and executeBindings
 * clears the flag without writing to any view.
 */
package com.normetix.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normetix.business.R;

public class ActivityPrivacyManagementBindingImpl extends ActivityPrivacyManagementBinding  {

    /**
     * Null because the layout has no bound include layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is kept for the root view; 9 ids plus the root give the
        // array size 10 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llayout_cache, 1);
        sViewsWithIds.put(R.id.txt_cache, 2);
        sViewsWithIds.put(R.id.llayout_sns_recommend, 3);
        sViewsWithIds.put(R.id.switch_recommend, 4);
        sViewsWithIds.put(R.id.rlayout_privacy_setting, 5);
        sViewsWithIds.put(R.id.rlayout_privacy_guidance, 6);
        sViewsWithIds.put(R.id.rlayout_personal_protection, 7);
        sViewsWithIds.put(R.id.rlayout_personal_info_export, 8);
        sViewsWithIds.put(R.id.rlayout_block_user, 9);
    }

    public ActivityPrivacyManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs as an argument, so the filled array exists before the private
        // constructor casts from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacyManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base field order, not the slot order: llayoutCache is slot 1,
        // llayoutRoot is slot 0, and llayoutSnsRecommend is slot 3. A cast that does not match the
        // view class in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root view's tag before setRootTag stores this binding on the root for later
        // bind lookups.
        this.llayoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. The field initializer sets all ones after super
                // returns, and this call replaces that value with 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use when they write.
        // The method returns true from construction until executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled and nothing is stored; the method returns true for every id
        // and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means that no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, because there are no expressions to write into views; after
            // this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
