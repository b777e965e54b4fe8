/*
 * Holds the views of the privacy management layout as final typed fields and offers static
 * factories that produce an instance. The inflate overloads build a new view tree from
 * R.layout.activity_privacy_management through ViewDataBinding.inflateInternal. The bind overloads
 * attach to a view tree that was already inflated, through ViewDataBinding.bind. The forms that
 * take no component argument pass DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated forms. A concrete subclass finds each view once and hands it to the protected
 * constructor, so callers read views from the fields instead of searching by id.
 */
package com.normetix.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normetix.business.R;

public abstract class ActivityPrivacyManagementBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llayoutCache;

  @NonNull
  public final LinearLayout llayoutRoot;

  @NonNull
  public final LinearLayout llayoutSnsRecommend;

  @NonNull
  public final RelativeLayout rlayoutBlockUser;

  @NonNull
  public final RelativeLayout rlayoutPersonalInfoExport;

  @NonNull
  public final RelativeLayout rlayoutPersonalProtection;

  @NonNull
  public final RelativeLayout rlayoutPrivacyGuidance;

  @NonNull
  public final RelativeLayout rlayoutPrivacySetting;

  @NonNull
  public final Switch switchRecommend;

  @NonNull
  public final TextView txtCache;

  /**
   * Takes views the subclass has already located. The parameters follow the field order, not the
   * layout order. Two views of the same class, such as the LinearLayouts, are easy to swap without
   * any error, so a subclass must keep each argument in its matching position.
   */
  protected ActivityPrivacyManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llayoutCache, LinearLayout llayoutRoot,
      LinearLayout llayoutSnsRecommend, RelativeLayout rlayoutBlockUser,
      RelativeLayout rlayoutPersonalInfoExport, RelativeLayout rlayoutPersonalProtection,
      RelativeLayout rlayoutPrivacyGuidance, RelativeLayout rlayoutPrivacySetting,
      Switch switchRecommend, TextView txtCache) {
    // Must run first; it records the component, the root view and how many local fields are
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.llayoutCache = llayoutCache;
    this.llayoutRoot = llayoutRoot;
    this.llayoutSnsRecommend = llayoutSnsRecommend;
    this.rlayoutBlockUser = rlayoutBlockUser;
    this.rlayoutPersonalInfoExport = rlayoutPersonalInfoExport;
    this.rlayoutPersonalProtection = rlayoutPersonalProtection;
    this.rlayoutPrivacyGuidance = rlayoutPrivacyGuidance;
    this.rlayoutPrivacySetting = rlayoutPrivacySetting;
    this.switchRecommend = switchRecommend;
    this.txtCache = txtCache;
  }

  @NonNull
  public static ActivityPrivacyManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a container; attach it
    // yourself or use the three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacyManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when a parent is known, for example a fragment container; attachToRoot decides
    // whether the view is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding instance made for that
    // layout, typed by the generic argument.
    return ViewDataBinding.<ActivityPrivacyManagementBinding>inflateInternal(inflater, R.layout.activity_privacy_management, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityPrivacyManagementBinding>inflateInternal(inflater, R.layout.activity_privacy_management, null, false, component);
  }

  public static ActivityPrivacyManagementBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example one passed to setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from activity_privacy_management.
    return (ActivityPrivacyManagementBinding)bind(component, view, R.layout.activity_privacy_management);
  }
}
