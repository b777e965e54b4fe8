/*
 * Holds typed references to the views of the fragment_ng_user_info layout and offers static ways
 * to obtain such a binding. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a view that already exists.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. A concrete subclass locates every view and hands them all to the
 * protected constructor in one call, after which the fields never change.
 */
package com.normetix.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normetix.business.R;
import com.normetix.common.view.CircleImageView;
import com.normetix.common.view.lpmascustomview.NormetixCustomLinearLayout;
import com.normetix.common.view.lpmascustomview.recyclerview.NormetixRecyclerView;

public abstract class FragmentNgUserInfoBinding extends ViewDataBinding {
  /**
   * Each view field is final and set exactly once in the constructor, so a caller can keep and
   * reuse these references for as long as the binding lives.
   */
  @NonNull
  public final ImageView imageEye;

  @NonNull
  public final ImageView imageMessageBox;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final LinearLayout llayoutCheckMoreClass;

  @NonNull
  public final LinearLayout llayoutDynamics;

  @NonNull
  public final LinearLayout llayoutFans;

  @NonNull
  public final NormetixCustomLinearLayout llayoutNormalMyOrder;

  @NonNull
  public final NormetixCustomLinearLayout llayoutNormalUser;

  @NonNull
  public final RelativeLayout llayoutRoot;

  @NonNull
  public final LinearLayout llayoutSubscribe;

  @NonNull
  public final LinearLayout llayoutUserClass;

  @NonNull
  public final NormetixCustomLinearLayout llayoutUserInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerAlwaysUse;

  @NonNull
  public final NormetixRecyclerView recyclerManagerMenu;

  @NonNull
  public final NormetixRecyclerView recyclerStudyMenu;

  @NonNull
  public final NormetixRecyclerView recyclerSystemMenu;

  @NonNull
  public final NormetixRecyclerView recyclerUserClass;

  @NonNull
  public final RelativeLayout rlayoutMessageBox;

  @NonNull
  public final RelativeLayout rlayoutTop;

  @NonNull
  public final TextView txtClassCount;

  @NonNull
  public final TextView txtDynamicsCount;

  @NonNull
  public final TextView txtFansCount;

  @NonNull
  public final TextView txtIdentityInfo;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtSubscribeCount;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final View viewFavoriteLine;

  /**
   * Stores the views a subclass has already located, in the same order as the fields. Many
   * neighbouring parameters share a type, such as the seven TextViews near the end, so a swapped
   * pair would still compile but point a field at the wrong view. _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected FragmentNgUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageEye, ImageView imageMessageBox, CircleImageView imgAvatar,
      LinearLayout llayoutCheckMoreClass, LinearLayout llayoutDynamics, LinearLayout llayoutFans,
      NormetixCustomLinearLayout llayoutNormalMyOrder, NormetixCustomLinearLayout llayoutNormalUser,
      RelativeLayout llayoutRoot, LinearLayout llayoutSubscribe, LinearLayout llayoutUserClass,
      NormetixCustomLinearLayout llayoutUserInfo, NestedScrollView nestedScrollView,
      RecyclerView recyclerAlwaysUse, NormetixRecyclerView recyclerManagerMenu,
      NormetixRecyclerView recyclerStudyMenu, NormetixRecyclerView recyclerSystemMenu,
      NormetixRecyclerView recyclerUserClass, RelativeLayout rlayoutMessageBox,
      RelativeLayout rlayoutTop, TextView txtClassCount, TextView txtDynamicsCount,
      TextView txtFansCount, TextView txtIdentityInfo, TextView txtPhoneNumber,
      TextView txtSubscribeCount, TextView txtUserName, View viewFavoriteLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEye = imageEye;
    this.imageMessageBox = imageMessageBox;
    this.imgAvatar = imgAvatar;
    this.llayoutCheckMoreClass = llayoutCheckMoreClass;
    this.llayoutDynamics = llayoutDynamics;
    this.llayoutFans = llayoutFans;
    this.llayoutNormalMyOrder = llayoutNormalMyOrder;
    this.llayoutNormalUser = llayoutNormalUser;
    this.llayoutRoot = llayoutRoot;
    this.llayoutSubscribe = llayoutSubscribe;
    this.llayoutUserClass = llayoutUserClass;
    this.llayoutUserInfo = llayoutUserInfo;
    this.nestedScrollView = nestedScrollView;
    this.recyclerAlwaysUse = recyclerAlwaysUse;
    this.recyclerManagerMenu = recyclerManagerMenu;
    this.recyclerStudyMenu = recyclerStudyMenu;
    this.recyclerSystemMenu = recyclerSystemMenu;
    this.recyclerUserClass = recyclerUserClass;
    this.rlayoutMessageBox = rlayoutMessageBox;
    this.rlayoutTop = rlayoutTop;
    this.txtClassCount = txtClassCount;
    this.txtDynamicsCount = txtDynamicsCount;
    this.txtFansCount = txtFansCount;
    this.txtIdentityInfo = txtIdentityInfo;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtSubscribeCount = txtSubscribeCount;
    this.txtUserName = txtUserName;
    this.viewFavoriteLine = viewFavoriteLine;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only supplies layout
   * parameters for the layout's top view; the default component is used.
   */
  @NonNull
  public static FragmentNgUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNgUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_ng_user_info and returns the binding made for it;
    // the generic argument fixes the return type, so no cast is written here.
    return ViewDataBinding.<FragmentNgUserInfoBinding>inflateInternal(inflater, R.layout.fragment_ng_user_info, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root view comes back detached and the caller has to place
   * it in a hierarchy.
   */
  @NonNull
  public static FragmentNgUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNgUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the inflated tree is not added anywhere.
    return ViewDataBinding.<FragmentNgUserInfoBinding>inflateInternal(inflater, R.layout.fragment_ng_user_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating it again, using the default
   * component.
   */
  public static FragmentNgUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNgUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for this layout id, so the downcast
    // assumes the binding built for fragment_ng_user_info is of this class.
    return (FragmentNgUserInfoBinding)bind(component, view, R.layout.fragment_ng_user_info);
  }
}
