/*
 * Concrete binding for the finance layout, in which the recycler view is itself the root.
 * mapBindings gets no id table, so the array has one slot, and the constructor casts slot 0 to
 * NormetixRecyclerView. Clearing its tag and setting the root tag complete setup; with no
 * variables, every later hook is a no-op.
 */
package com.normetix.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.normetix.common.view.lpmascustomview.recyclerview.NormetixRecyclerView;

public class ActivityZhinongFinanceBindingImpl extends ActivityZhinongFinanceBinding  {

    public ActivityZhinongFinanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is the only bound view, in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ActivityZhinongFinanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NormetixRecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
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
        // Accepts any id without storing anything.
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
