/*
 * Exposes the four views of the red pocket recharge layout as final fields: btnRechargeConfirm,
 * recyclerView, txtStatement and txtWechatBind. The inflate overloads build the layout from
 * R.layout.activity_red_pocket_recharge through inflateInternal. The bind overloads wrap a tree
 * that is already inflated. The forms that take no component argument fill in
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the located views once through the
 * protected constructor.
 */
package com.normetix.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normetix.business.R;
import com.normetix.common.view.lpmascustomview.NormetixCustomTextView;
import com.normetix.common.view.lpmascustomview.recyclerview.NormetixRecyclerView;

public abstract class ActivityRedPocketRechargeBinding extends ViewDataBinding {
  @NonNull
  public final NormetixCustomTextView btnRechargeConfirm;

  @NonNull
  public final NormetixRecyclerView recyclerView;

  @NonNull
  public final TextView txtStatement;

  @NonNull
  public final TextView txtWechatBind;

  /**
   * Parameters follow the field order. The two TextView arguments share a type, so passing them
   * swapped would compile and mix up txtStatement and txtWechatBind.
   */
  protected ActivityRedPocketRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NormetixCustomTextView btnRechargeConfirm, NormetixRecyclerView recyclerView,
      TextView txtStatement, TextView txtWechatBind) {
    // Base setup has to come before the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRechargeConfirm = btnRechargeConfirm;
    this.recyclerView = recyclerView;
    this.txtStatement = txtStatement;
    this.txtWechatBind = txtWechatBind;
  }

  @NonNull
  public static ActivityRedPocketRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRedPocketRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and the attach choice together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRedPocketRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_red_pocket_recharge and returns its binding instance.
    return ViewDataBinding.<ActivityRedPocketRechargeBinding>inflateInternal(inflater, R.layout.activity_red_pocket_recharge, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRedPocketRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityRedPocketRechargeBinding>inflateInternal(inflater, R.layout.activity_red_pocket_recharge, null, false, component);
  }

  public static ActivityRedPocketRechargeBinding bind(@NonNull View view) {
    // For a root view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedPocketRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from activity_red_pocket_recharge.
    return (ActivityRedPocketRechargeBinding)bind(component, view, R.layout.activity_red_pocket_recharge);
  }
}
