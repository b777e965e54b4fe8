/*
 * Abstract binding for the red pocket statement layout, holding final references to its two
 * JzvdStd video players; the constructor stores them and tells the base class there are no
 * observed fields.
 */
package com.normetix.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

/**
 * Binding for activity_red_pocket_statement: the two help videos.
 */
public abstract class ActivityRedPocketStatementBinding extends ViewDataBinding {
    @NonNull
    public final JzvdStd player1;
    @NonNull
    public final JzvdStd player2;

    protected ActivityRedPocketStatementBinding(Object bindingComponent, View root, JzvdStd player1, JzvdStd player2) {
        super(bindingComponent, root, 0);
        this.player1 = player1;
        this.player2 = player2;
    }
}
