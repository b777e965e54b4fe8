/*
 * Concrete binding for the red pocket statement layout. mapBindings fills a three-slot array: slot
 * 0 is the root, and slots 1 and 2 are player1 and player2, which the constructor casts to JzvdStd
 * and passes on. The layout binds no variables, so the hooks do nothing and setVariable rejects
 * every id.
 */
package com.normetix.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.normetix.business.R;

import cn.jzvd.JzvdStd;

public class ActivityRedPocketStatementBindingImpl extends ActivityRedPocketStatementBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 holds the root
        sViewsWithIds.put(R.id.player1, 1);
        sViewsWithIds.put(R.id.player2, 2);
    }

    public ActivityRedPocketStatementBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityRedPocketStatementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (JzvdStd) bindings[1], (JzvdStd) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
