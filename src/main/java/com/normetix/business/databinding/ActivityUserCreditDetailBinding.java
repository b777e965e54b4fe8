/*
 * Exposes the sixteen views of the user credit detail layout as final fields, among them the app
 * bar, toolbar, header, wallet and credit text, mall notice row, ranking and mall rows, a content
 * list and a status view. The inflate overloads create the tree from
 * R.layout.activity_user_credit_detail via inflateInternal. The bind overloads wrap a tree that is
 * already inflated. The forms that take no component argument supply
 * DataBindingUtil.getDefaultComponent(). A subclass passes every located view to the protected
 * constructor once, and the fields never change afterwards.
 */
package com.normetix.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.normetix.business.R;
import com.normetix.common.view.MarqueeTextView;
import com.normetix.common.view.RoundImageView;
import com.normetix.common.view.lpmascustomview.recyclerview.NormetixRecyclerView;

public abstract class ActivityUserCreditDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final RoundImageView imgBlur;

  @NonNull
  public final LinearLayout llayoutBeanCharging;

  @NonNull
  public final LinearLayout llayoutMall;

  @NonNull
  public final LinearLayout llayoutMallNotice;

  @NonNull
  public final LinearLayout llayoutRanking;

  @NonNull
  public final NormetixRecyclerView recyclerContent;

  @NonNull
  public final RelativeLayout rlayoutHeaderInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCheckNotice;

  @NonNull
  public final TextView txtCredit;

  @NonNull
  public final TextView txtHintInfo;

  /**
   * Typed as MarqueeTextView, not TextView, so callers can use that class's own methods without a
   * cast.
   */
  @NonNull
  public final MarqueeTextView txtMallNotice;

  @NonNull
  public final TextView txtWallet;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Sixteen view parameters follow the field order. Several share a type: four LinearLayouts and
   * four plain TextViews. A swap among them compiles and silently points fields at the wrong
   * views.
   */
  protected ActivityUserCreditDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CardView cardview, RoundImageView imgBlur,
      LinearLayout llayoutBeanCharging, LinearLayout llayoutMall, LinearLayout llayoutMallNotice,
      LinearLayout llayoutRanking, NormetixRecyclerView recyclerContent,
      RelativeLayout rlayoutHeaderInfo, Toolbar toolbar, TextView txtCheckNotice, TextView txtCredit,
      TextView txtHintInfo, MarqueeTextView txtMallNotice, TextView txtWallet, View viewStatus) {
    // Base setup must precede the assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cardview = cardview;
    this.imgBlur = imgBlur;
    this.llayoutBeanCharging = llayoutBeanCharging;
    this.llayoutMall = llayoutMall;
    this.llayoutMallNotice = llayoutMallNotice;
    this.llayoutRanking = llayoutRanking;
    this.recyclerContent = recyclerContent;
    this.rlayoutHeaderInfo = rlayoutHeaderInfo;
    this.toolbar = toolbar;
    this.txtCheckNotice = txtCheckNotice;
    this.txtCredit = txtCredit;
    this.txtHintInfo = txtHintInfo;
    this.txtMallNotice = txtMallNotice;
    this.txtWallet = txtWallet;
    this.viewStatus = viewStatus;
  }

  @NonNull
  public static ActivityUserCreditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserCreditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and the attach choice together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserCreditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_user_credit_detail and returns its binding instance.
    return ViewDataBinding.<ActivityUserCreditDetailBinding>inflateInternal(inflater, R.layout.activity_user_credit_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUserCreditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityUserCreditDetailBinding>inflateInternal(inflater, R.layout.activity_user_credit_detail, null, false, component);
  }

  public static ActivityUserCreditDetailBinding bind(@NonNull View view) {
    // For a root already inflated from this layout, for example after setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCreditDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on view having come from activity_user_credit_detail.
    return (ActivityUserCreditDetailBinding)bind(component, view, R.layout.activity_user_credit_detail);
  }
}
