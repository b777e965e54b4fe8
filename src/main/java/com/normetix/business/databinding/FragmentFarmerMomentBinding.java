/*
 * Abstract binding for the farmer moment fragment layout, with no view fields; the constructor
 * only forwards the component, root and observed field count.
 */
package com.normetix.business.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_farmer_moment, whose views are all static.
 */
public abstract class FragmentFarmerMomentBinding extends ViewDataBinding {
    protected FragmentFarmerMomentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
