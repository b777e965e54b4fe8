/*
 * Dagger bindings for the mall: a MallInteractorImpl over the app's Retrofit, and each presenter
 * built fresh and attached to that interactor, the view and context held by BaseModule, the user
 * model and the component itself. No provider carries a scope, so every injection point receives
 * its own new instance.
 */
package com.normetix.business.mall.injection;

import com.normetix.base.injection.BaseModule;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.mall.interactor.MallInteractor;
import com.normetix.business.mall.interactor.MallInteractorImpl;
import com.normetix.business.mall.presenter.PhoneRechargePresenter;
import com.normetix.business.mall.presenter.RedPocketExchangePresenter;
import com.normetix.business.mall.presenter.UserCreditDetailPresenter;
import com.normetix.business.mall.view.PhoneRechargeView;
import com.normetix.business.mall.view.RedPocketExchangeView;
import com.normetix.business.mall.view.UserCreditDetailView;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

@Module
public class MallModule {

    @Provides
    MallInteractor provideMallInteractor(Retrofit retrofit) {
        return new MallInteractorImpl(retrofit);
    }

    @Provides
    PhoneRechargePresenter providePhoneRechargePresenter(MallInteractor interactor, BaseModule baseModule, UserInfoModel userInfoModel, MallComponent component) {
        // The view is cast to the presenter's view type, so the activity behind BaseModule must
        // implement PhoneRechargeView or injection throws a ClassCastException.
        return new PhoneRechargePresenter().attach(interactor, (PhoneRechargeView) baseModule.getView(), userInfoModel, baseModule.getContext(), component);
    }

    @Provides
    RedPocketExchangePresenter provideRedPocketExchangePresenter(MallInteractor interactor, BaseModule baseModule, UserInfoModel userInfoModel, MallComponent component) {
        // Same cast rule, here for RedPocketExchangeView.
        return new RedPocketExchangePresenter().attach(interactor, (RedPocketExchangeView) baseModule.getView(), userInfoModel, baseModule.getContext(), component);
    }

    @Provides
    UserCreditDetailPresenter provideUserCreditDetailPresenter(MallInteractor interactor, BaseModule baseModule, UserInfoModel userInfoModel, MallComponent component) {
        return new UserCreditDetailPresenter().attach(interactor, (UserCreditDetailView) baseModule.getView(), userInfoModel, baseModule.getContext(), component);
    }
}
