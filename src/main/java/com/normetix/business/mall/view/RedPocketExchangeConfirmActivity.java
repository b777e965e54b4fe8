/*
 * Shows a fixed-width window that confirms the exchange of one recharge item, then carries the
 * exchange out through the injected presenter. The item arrives as the "extra_data" extra, and its
 * price, bean count and ids are read from it, so it must be non-null before onCreateSubView runs.
 * Confirming first checks inventory. The view callbacks then go on from there: productsCanExchange
 * issues the recharge, while rechargeSuccess, productsLock and failed each close the progress text
 * shown at the start.
 */
package com.normetix.business.mall.view;

import android.os.Bundle;
import android.view.WindowManager;

import com.normetix.annotation.apt.Extra;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.R;
import com.normetix.business.databinding.ActivityRedPocketExchangeConfirmBinding;
import com.normetix.business.mall.model.PhoneRechargeItemViewModel;
import com.normetix.business.mall.presenter.RedPocketExchangePresenter;
import com.normetix.business.user.model.viewmodel.FarmerProfileViewModel;
import com.normetix.common.RxBus;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.view.NormetixSimpleDialog;
import com.normetix.common.view.hud.HudManagementTool;

import javax.inject.Inject;

public class RedPocketExchangeConfirmActivity extends BaseActivity<ActivityRedPocketExchangeConfirmBinding> implements RedPocketExchangeView {

    @Inject
    RedPocketExchangePresenter presenter;
    @Inject
    UserInfoModel userInfoModel;
    @Extra("extra_data")
    public PhoneRechargeItemViewModel viewModel;

    @InjectComponent("MallComponent")
    @Override
    protected void onCreateSubView(Bundle savedInstanceState) {
        RxBus.getDefault().register(this);
        LPRouter.bind(this);

        // The full-screen flag, together with not finishing on outside touches, keeps the window
        // open until a button or the success dialog closes it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setFinishOnTouchOutside(false);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is fixed at 331 dp, converted to pixels for the current density. It only takes
        // effect once it is written back through setAttributes.
        layoutParams.width = UIUtil.dip2pixel(this, 331);
        getWindow().setAttributes(layoutParams);

        LPRouter.bind(this);
        setTitle("");
        // The result comes back through loadFarmerProfileSuccess, which fills the name field.
        presenter.loadUserFarmerInfo();

        viewBinding.txtTips2.setText(getString(R.string.label_red_pocket_confirm_tips_2, getString(R.string.app_name)));

        // Both values are shown by string concatenation, so whatever the fields hold is printed
        // as-is, followed by its unit.
        viewBinding.txtPrice.setText(viewModel.price + getString(R.string.label_rmb));
        viewBinding.txtBean.setText(viewModel.bean + "颗");

        viewBinding.btnConfirm.setOnClickListener(v -> {
            showProgressText(getString(R.string.label_red_pocket_recharging), false);
            // The progress text stays up across both presenter calls; every outcome callback
            // except productsCanExchange dismisses it.
            presenter.checkInventory(viewModel.productId, viewModel.itemId, 1);
        });

        viewBinding.btnCancel.setOnClickListener(v -> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_pocket_exchange_confirm;
    }

    @Override
    protected Boolean needSwipeBack() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateSubView so the bus drops this activity once it
        // is destroyed.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void rechargeSuccess() {
        dismissProgressText();
        // The dialog has no cancel button, and confirming leaves the page through onBackPressed.
        new NormetixSimpleDialog.Builder()
                .setContext(this)
                .setMessage("兑换红包申请已提交， 我们将会在三个工作日内完成您的提现审核。")
                .setPositiveBtnText("好的")
                .isShowCancelBtn(false)
                .setOnDialogActionListener(new NormetixSimpleDialog.OnDiaglogActionListener() {
                    @Override
                    public void onConfirm() {
                        onBackPressed();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    @Override
    public void loadFarmerProfileSuccess(FarmerProfileViewModel viewModel) {
        viewBinding.txtName.setText(viewModel.userName);
    }

    @Override
    public void productsCanExchange() {
        // This second step of the exchange is reached only after the inventory check passes, and
        // it reuses the same product and item ids.
        presenter.recharge(viewModel.productId, viewModel.itemId);
    }

    @Override
    public void productsLock(String message) {
        dismissProgressText();
        HudManagementTool.getInstance().addElementForInfoView(message);
    }

    @Override
    public void failed(String message) {
        dismissProgressText();
        showHUD(message, -1);
    }
}
