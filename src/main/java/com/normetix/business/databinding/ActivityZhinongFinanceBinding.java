/*
 * Abstract binding for the finance activity layout, exposing its single NormetixRecyclerView; the
 * constructor stores it and forwards the component, root and observed field count to
 * ViewDataBinding.
 */
package com.normetix.business.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.normetix.common.view.lpmascustomview.recyclerview.NormetixRecyclerView;

/**
 * Binding for the activity_zhinong_finance layout: the list of finance entries.
 */
public abstract class ActivityZhinongFinanceBinding extends ViewDataBinding {
  public final NormetixRecyclerView recyclerView;

  protected ActivityZhinongFinanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NormetixRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
