/*
 * Finds the 28 views of fragment_ng_user_info and tracks whether a rebind is pending. A static
 * table maps each view id to a slot in an array. The public constructor has mapBindings walk the
 * root view and fill that array, and the private constructor casts each slot to its field's type
 * before passing them to the superclass. No variables or observed fields are bound, so the dirty
 * flag only moves between 1, set by invalidateAll, and 0, set by executeBindings.
 */
package com.normetix.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normetix.business.R;

public class FragmentNgUserInfoBindingImpl extends FragmentNgUserInfoBinding {

    /**
     * No included layouts are declared, so mapBindings receives null and treats no child as an
     * include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 27 are each used once, and slot 0 is left for the root view, giving the
        // 28-slot array used below. For example, R.id.image_eye is put at 18, and the private
        // constructor reads bindings[18] as imageEye.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlayout_top, 1);
        sViewsWithIds.put(R.id.nested_scroll_view, 2);
        sViewsWithIds.put(R.id.llayout_user_class, 3);
        sViewsWithIds.put(R.id.llayout_check_more_class, 4);
        sViewsWithIds.put(R.id.txt_class_count, 5);
        sViewsWithIds.put(R.id.recycler_user_class, 6);
        sViewsWithIds.put(R.id.llayout_normal_user, 7);
        sViewsWithIds.put(R.id.llayout_normal_my_order, 8);
        sViewsWithIds.put(R.id.view_favorite_line, 9);
        sViewsWithIds.put(R.id.recycler_always_use, 10);
        sViewsWithIds.put(R.id.recycler_study_menu, 11);
        sViewsWithIds.put(R.id.recycler_manager_menu, 12);
        sViewsWithIds.put(R.id.recycler_system_menu, 13);
        sViewsWithIds.put(R.id.llayout_user_info, 14);
        sViewsWithIds.put(R.id.img_avatar, 15);
        sViewsWithIds.put(R.id.txt_user_name, 16);
        sViewsWithIds.put(R.id.txt_phone_number, 17);
        sViewsWithIds.put(R.id.image_eye, 18);
        sViewsWithIds.put(R.id.txt_identity_info, 19);
        sViewsWithIds.put(R.id.rlayout_message_box, 20);
        sViewsWithIds.put(R.id.image_message_box, 21);
        sViewsWithIds.put(R.id.llayout_dynamics, 22);
        sViewsWithIds.put(R.id.txt_dynamics_count, 23);
        sViewsWithIds.put(R.id.llayout_subscribe, 24);
        sViewsWithIds.put(R.id.txt_subscribe_count, 25);
        sViewsWithIds.put(R.id.llayout_fans, 26);
        sViewsWithIds.put(R.id.txt_fans_count, 27);
    }

    public FragmentNgUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the argument of this(...) because it has to finish before any
        // constructor body runs. 28 is the array length and must exceed the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentNgUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave the matching id, and slot 0, the root
        // view, becomes llayoutRoot. Passing 0 as the local field count means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (com.normetix.common.view.CircleImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (com.normetix.common.view.lpmascustomview.NormetixCustomLinearLayout) bindings[8]
            , (com.normetix.common.view.lpmascustomview.NormetixCustomLinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (com.normetix.common.view.lpmascustomview.NormetixCustomLinearLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.normetix.common.view.lpmascustomview.recyclerview.NormetixRecyclerView) bindings[12]
            , (com.normetix.common.view.lpmascustomview.recyclerview.NormetixRecyclerView) bindings[11]
            , (com.normetix.common.view.lpmascustomview.recyclerview.NormetixRecyclerView) bindings[13]
            , (com.normetix.common.view.lpmascustomview.recyclerview.NormetixRecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[9]
            );
        // Clears the tag the inflated root carries, then setRootTag attaches this binding to the
        // root view so the binding can later be found from that view.
        this.llayoutRoot.setTag(null);
        setRootTag(root);
        // This runs after the field initializer of mDirtyFlags, so the flag ends at 1 rather than
        // all ones, and requestRebind schedules executeBindings to clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable or field adds a dirty bit of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that its writers hold, so a value cleared by
            // executeBindings on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any variableId without storing the value.
            return true;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notification never marks anything dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding step, since there are no expressions to evaluate.
        // Afterwards hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 1. Every read and
     * write happens while holding the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
