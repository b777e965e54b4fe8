/*
 * Holds typed references to the views of fragment_user_info and offers static ways to obtain such
 * a binding. The inflate overloads build the layout through ViewDataBinding.inflateInternal, while
 * the bind overloads wrap a view that already exists. Overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent() to the overloads that take one. A subclass finds
 * the views and passes them to the protected constructor, which stores them in final fields.
 */
package com.normetix.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normetix.business.R;
import com.normetix.common.view.CircleImageView;
import com.normetix.common.view.lpmascustomview.recyclerview.NormetixRecyclerView;

public abstract class FragmentUserInfoBinding extends ViewDataBinding {
  /**
   * Views are set once in the constructor and stay fixed afterwards. Names do not always match
   * types: imgModifyInfo holds a LinearLayout and llayoutHunanTrainingApply holds a CardView.
   */
  @NonNull
  public final FrameLayout flayoutRoot;

  @NonNull
  public final GridView gridConfig;

  @NonNull
  public final ImageView imageEye;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgBgArc;

  @NonNull
  public final LinearLayout imgModifyInfo;

  @NonNull
  public final LinearLayout llayoutCheckMoreClass;

  @NonNull
  public final CardView llayoutHunanTrainingApply;

  @NonNull
  public final LinearLayout llayoutUserClass;

  @NonNull
  public final LinearLayout llayoutUserInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final NormetixRecyclerView recyclerUserClass;

  @NonNull
  public final NormetixRecyclerView recyclerUserMenu;

  @NonNull
  public final TextView txtClassCount;

  @NonNull
  public final TextView txtRegion;

  @NonNull
  public final TextView txtUserAccount;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserPhone;

  /**
   * Parameter order must match the subclass's call argument for argument. The five TextViews at
   * the end share a type, so swapping any two of them would still compile but bind the wrong view.
   */
  protected FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flayoutRoot, GridView gridConfig, ImageView imageEye,
      CircleImageView imgAvatar, ImageView imgBgArc, LinearLayout imgModifyInfo,
      LinearLayout llayoutCheckMoreClass, CardView llayoutHunanTrainingApply,
      LinearLayout llayoutUserClass, LinearLayout llayoutUserInfo,
      NestedScrollView nestedScrollView, NormetixRecyclerView recyclerUserClass,
      NormetixRecyclerView recyclerUserMenu, TextView txtClassCount, TextView txtRegion,
      TextView txtUserAccount, TextView txtUserName, TextView txtUserPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flayoutRoot = flayoutRoot;
    this.gridConfig = gridConfig;
    this.imageEye = imageEye;
    this.imgAvatar = imgAvatar;
    this.imgBgArc = imgBgArc;
    this.imgModifyInfo = imgModifyInfo;
    this.llayoutCheckMoreClass = llayoutCheckMoreClass;
    this.llayoutHunanTrainingApply = llayoutHunanTrainingApply;
    this.llayoutUserClass = llayoutUserClass;
    this.llayoutUserInfo = llayoutUserInfo;
    this.nestedScrollView = nestedScrollView;
    this.recyclerUserClass = recyclerUserClass;
    this.recyclerUserMenu = recyclerUserMenu;
    this.txtClassCount = txtClassCount;
    this.txtRegion = txtRegion;
    this.txtUserAccount = txtUserAccount;
    this.txtUserName = txtUserName;
    this.txtUserPhone = txtUserPhone;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only supplies layout
   * parameters; the default component is used.
   */
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a result typed by the generic argument, so no cast is needed here.
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root view is detached and the caller has to place it.
   */
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, null, false, component);
  }

  /**
   * Wraps an existing view from this layout without inflating it again.
   */
  public static FragmentUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast assumes the binding that ViewDataBinding.bind builds for fragment_user_info is
    // of this class.
    return (FragmentUserInfoBinding)bind(component, view, R.layout.fragment_user_info);
  }
}
