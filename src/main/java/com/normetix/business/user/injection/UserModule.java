/*
 * Provides a user interactor built on Retrofit, and a finance presenter attached to it. The
 * presenter is also given BaseModule's view cast to ZhinongFinanceView, the user info, the context
 * and the UserComponent.
 */
package com.normetix.business.user.injection;

import com.normetix.base.injection.BaseModule;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.user.interactor.UserInteractor;
import com.normetix.business.user.interactor.UserInteractorImpl;
import com.normetix.business.user.presenter.ZhinongFinancePresenter;
import com.normetix.business.user.view.ZhinongFinanceView;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

@Module
public class UserModule {

    @Provides
    UserInteractor provideUserInteractor(Retrofit retrofit) {
        return new UserInteractorImpl(retrofit);
    }

    @Provides
    ZhinongFinancePresenter provideZhinongFinancePresenter(UserInteractor interactor, UserInfoModel userInfoModel,
                                                           BaseModule baseModule, UserComponent component) {
        // The cast throws ClassCastException unless the screen's view implements
        // ZhinongFinanceView.
        return new ZhinongFinancePresenter().attach(interactor, (ZhinongFinanceView) baseModule.getView(), userInfoModel, baseModule.getContext(), component);
    }
}
