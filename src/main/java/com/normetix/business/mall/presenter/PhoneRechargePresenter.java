package com.normetix.business.mall.presenter;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.mall.interactor.MallInteractor;
import com.normetix.business.mall.view.PhoneRechargeView;

/**
 * The exchange options of a red pocket product and the user's WeChat binding.
 */
public class PhoneRechargePresenter extends BasePresenter<MallInteractor, PhoneRechargeView> {
    /**
     * The type from the last getAuthInfo call. thirdAuthSave binds with it and sends 0 if
     * getAuthInfo never ran.
     */
    private int authType;

    public void loadRechargeConfig(int productId) {
        interactor.loadMallProductDetail(productId).subscribe(detail -> view.loadPhoneRechargeConfigSuccess(detail.items),
                throwable -> view.loadConfigFailed(String.valueOf(throwable.getMessage())));
    }

    public void getAuthInfo(int type) {
        authType = type;
        interactor.getAuthInfo(userInfoModel.getUserId(), type).subscribe(nickName -> view.getAuthInfo(type, nickName),
                throwable -> view.loadConfigFailed(String.valueOf(throwable.getMessage())));
    }

    /**
     * Binds the signed-in WeChat account to the user, then asks for the binding again so the
     * view shows it; a refused binding reports the gateway's code.
     */
    public void thirdAuthSave(String openId, String nickName, String image, String unionId) {
        interactor.thirdAuthSave(userInfoModel.getUserId(), authType, openId, nickName, image, unionId).subscribe(code -> {
            // 1 means the binding was saved. Any other code is shown to the user as its number.
            if (code == 1) {
                getAuthInfo(authType);
            } else {
                view.loadConfigFailed(String.valueOf(code));
            }
        }, throwable -> view.loadConfigFailed(String.valueOf(throwable.getMessage())));
    }
}
