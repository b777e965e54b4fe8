/*
 * Abstract data binding class for the about-app layout. It holds final references to the four
 * views that have ids, and its static inflate and bind methods obtain the concrete binding through
 * DataBindingUtil's default component. The Impl subclass fills the fields from its mapped view
 * array.
 */
package com.normetix.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normetix.business.R;

/**
 * Binding for activity_about_app: the logo, version and introduction views and the custom row
 * container.
 */
public abstract class ActivityAboutAppBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flayoutCustom;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtIntroduction;

  @NonNull
  public final TextView txtVersion;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the Impl passes 0.
   */
  protected ActivityAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flayoutCustom, ImageView imgLogo, TextView txtIntroduction, TextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flayoutCustom = flayoutCustom;
    this.imgLogo = imgLogo;
    this.txtIntroduction = txtIntroduction;
    this.txtVersion = txtVersion;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout and returns its binding, attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityAboutAppBinding>inflateInternal(inflater, R.layout.activity_about_app, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutAppBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the same default component as inflate.
    return (ActivityAboutAppBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_about_app);
  }
}
