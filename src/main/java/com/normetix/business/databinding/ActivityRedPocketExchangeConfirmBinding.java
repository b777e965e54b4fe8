/*
 * Abstract binding for the red pocket exchange confirmation layout. It exposes final references to
 * the cancel and confirm buttons and to four text views for bean, name, price and the second tip.
 * The constructor stores the views and passes 0 as the observed field count.
 */
package com.normetix.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_red_pocket_exchange_confirm.
 */
public abstract class ActivityRedPocketExchangeConfirmBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView txtBean;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtPrice;
    @NonNull
    public final TextView txtTips2;

    protected ActivityRedPocketExchangeConfirmBinding(Object bindingComponent, View root, TextView btnCancel, TextView btnConfirm,
            TextView txtBean, TextView txtName, TextView txtPrice, TextView txtTips2) {
        super(bindingComponent, root, 0);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.txtBean = txtBean;
        this.txtName = txtName;
        this.txtPrice = txtPrice;
        this.txtTips2 = txtTips2;
    }
}
