/*
 * Concrete binding for the chat room bottom bar. mapBindings walks the inflated tree into a
 * nine-slot array: slot 0 is the root LinearLayout, and slots 1 to 8 are the ids in the static
 * table. The constructor casts each slot and passes them in the superclass's alphabetical order.
 * The layout binds no variables, so after setup every hook is a no-op and there is never pending
 * work.
 */
package com.normetix.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.normetix.business.R;

public class ViewChatRoomBottomBarBindingImpl extends ViewChatRoomBottomBarBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root (llayout_root).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_question, 1);
        sViewsWithIds.put(R.id.image_operation, 2);
        sViewsWithIds.put(R.id.llayout_text, 3);
        sViewsWithIds.put(R.id.edt_text, 4);
        sViewsWithIds.put(R.id.btn_post, 5);
        sViewsWithIds.put(R.id.image_picture, 6);
        sViewsWithIds.put(R.id.btn_audio, 7);
        sViewsWithIds.put(R.id.txt_shutup, 8);
    }

    public ViewChatRoomBottomBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight mapped ids; a new id in the layout needs a new slot here
        // and a cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ViewChatRoomBottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to llayoutRoot, so llayoutRoot and the root view are the same object.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.llayoutRoot.setTag(null);
        setRootTag(root);
    }

    // No variables: there is never anything to bind.
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
