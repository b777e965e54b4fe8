/*
 * Runs the red pocket exchange screen through the mall interactor, with every result going to view
 * callbacks. loadUserFarmerInfo fetches the current user's farmer profile. checkInventory asks
 * whether an item can be exchanged in a given quantity and then unlocks or locks it. recharge
 * places a one-item exchange order.
 */
package com.normetix.business.mall.presenter;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.mall.interactor.MallInteractor;
import com.normetix.business.mall.model.ProductsExchangeRequestModel;
import com.normetix.business.mall.view.RedPocketExchangeView;

import timber.log.Timber;

/**
 * The red pocket exchange: the stock check, then the order that pays the beans.
 */
public class RedPocketExchangePresenter extends BasePresenter<MallInteractor, RedPocketExchangeView> {

    public void loadUserFarmerInfo() {
        // Errors are only logged here; the view gets no failure callback for the profile.
        interactor.loadFarmerProfile(userInfoModel.getUserId()).subscribe(view::loadFarmerProfileSuccess, Timber::e);
    }

    public void checkInventory(int productId, int itemId, int quantity) {
        interactor.checkInventory(productId, itemId, quantity).subscribe(result -> {
            if (result.isSuccess) {
                view.productsCanExchange();
            } else {
                // result.message carries the reason the item cannot be exchanged, and the view
                // shows it.
                view.productsLock(result.message);
            }
        }, throwable -> view.failed(throwable.getMessage()));
    }

    public void recharge(int productId, int itemId) {
        ProductsExchangeRequestModel request = new ProductsExchangeRequestModel();
        request.productId = productId;
        request.itemId = itemId;
        // The order is always for one item, whatever quantity checkInventory was asked about.
        request.quantity = 1;
        request.userId = userInfoModel.getUserId();
        // Any emitted code counts as success; the value itself is ignored.
        interactor.saveMallExchangeOrder(request).subscribe(code -> view.rechargeSuccess(),
                throwable -> view.failed(throwable.getMessage()));
    }
}
