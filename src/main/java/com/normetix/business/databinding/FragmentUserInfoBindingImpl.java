/*
 * Finds the views of fragment_user_info and records whether a rebind is pending. mapBindings walks
 * the root view and fills an 18-slot array using a static id-to-slot table. The private
 * constructor then casts each slot into the matching field of the superclass. No variables or
 * observed fields exist, so the only state is a dirty flag that invalidateAll sets to 1 and
 * executeBindings resets to 0.
 */
package com.normetix.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normetix.business.R;

public class FragmentUserInfoBindingImpl extends FragmentUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 17 are each used once and slot 0 is kept for the root, which is why 18 is
        // passed to mapBindings. For example, R.id.grid_config maps to 11, and bindings[11]
        // becomes gridConfig.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 1);
        sViewsWithIds.put(R.id.txt_user_phone, 2);
        sViewsWithIds.put(R.id.txt_region, 3);
        sViewsWithIds.put(R.id.img_bg_arc, 4);
        sViewsWithIds.put(R.id.llayout_user_info, 5);
        sViewsWithIds.put(R.id.img_avatar, 6);
        sViewsWithIds.put(R.id.txt_user_name, 7);
        sViewsWithIds.put(R.id.txt_user_account, 8);
        sViewsWithIds.put(R.id.image_eye, 9);
        sViewsWithIds.put(R.id.img_modify_info, 10);
        sViewsWithIds.put(R.id.grid_config, 11);
        sViewsWithIds.put(R.id.llayout_user_class, 12);
        sViewsWithIds.put(R.id.llayout_check_more_class, 13);
        sViewsWithIds.put(R.id.txt_class_count, 14);
        sViewsWithIds.put(R.id.recycler_user_class, 15);
        sViewsWithIds.put(R.id.llayout_hunan_training_apply, 16);
        sViewsWithIds.put(R.id.recycler_user_menu, 17);
    }

    public FragmentUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the argument of this(...) because it has to finish before any
        // constructor body runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root view, becomes flayoutRoot, and a local field count of 0 means nothing
        // is observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.GridView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (com.normetix.common.view.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.normetix.common.view.lpmascustomview.recyclerview.NormetixRecyclerView) bindings[15]
            , (com.normetix.common.view.lpmascustomview.recyclerview.NormetixRecyclerView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag, then setRootTag attaches this binding to the root view so it can
        // be found from that view later.
        this.flayoutRoot.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags ends at 1 and a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any variableId without storing the value.
            return true;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the binding step does; hasPendingBindings then returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones and is replaced by 1 in the constructor. Every read and write happens
     * while holding the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
