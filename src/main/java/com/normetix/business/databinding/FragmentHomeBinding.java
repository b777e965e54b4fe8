/*
 * Abstract binding for the home fragment layout, holding final references to its title, location
 * and section text views; the constructor takes them in alphabetical field order (location,
 * section, title) and only stores them.
 */
package com.normetix.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_home: the home page's title, location and section.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtLocation;
    @NonNull
    public final TextView txtSection;
    @NonNull
    public final TextView txtTitle;

    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView txtLocation, TextView txtSection, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtLocation = txtLocation;
        this.txtSection = txtSection;
        this.txtTitle = txtTitle;
    }
}
