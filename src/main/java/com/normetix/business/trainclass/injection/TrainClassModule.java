/*
 * Dagger module for the training class screens. It builds each interactor from the shared Retrofit
 * instance and builds the presenters bound to their views. The tool presenter gets the toolView
 * given to the constructor. The detail and evaluation presenters are attached to BaseModule's
 * view, cast to their view interfaces, with the user info, BaseModule's context and the component
 * itself.
 */
package com.normetix.business.trainclass.injection;

import com.normetix.base.injection.BaseModule;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.interactor.CommunityInteractorImpl;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.interactor.CourseInteractorImpl;
import com.normetix.business.trainclass.interactor.TrainClassInteractor;
import com.normetix.business.trainclass.interactor.TrainClassInteractorImpl;
import com.normetix.business.trainclass.presenter.ClassDetailPresenter;
import com.normetix.business.trainclass.presenter.MultiEvaluationPresenter;
import com.normetix.business.trainclass.presenter.TrainClassToolPresenter;
import com.normetix.business.trainclass.tool.TrainClassToolView;
import com.normetix.business.trainclass.view.ClassDetailView;
import com.normetix.business.trainclass.view.MultiEvaluationView;
import com.normetix.business.user.interactor.UserInteractor;
import com.normetix.business.user.interactor.UserInteractorImpl;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * toolView receives TrainClassToolPresenter's results; screens that only take presenters may pass
 * null.
 */
@Module
public class TrainClassModule {
    /**
     * Used only by provideTrainClassToolPresenter; the other presenters take their view from
     * BaseModule.
     */
    private final TrainClassToolView toolView;

    public TrainClassModule(TrainClassToolView toolView) {
        this.toolView = toolView;
    }

    /**
     * No scope annotation, so each request for an interactor builds a new one with its own
     * Retrofit service proxy.
     */
    @Provides
    TrainClassInteractor provideTrainClassInteractor(Retrofit retrofit) {
        return new TrainClassInteractorImpl(retrofit);
    }

    @Provides
    CourseInteractor provideCourseInteractor(Retrofit retrofit) {
        return new CourseInteractorImpl(retrofit);
    }

    @Provides
    CommunityInteractor provideCommunityInteractor(Retrofit retrofit) {
        return new CommunityInteractorImpl(retrofit);
    }

    @Provides
    UserInteractor provideUserInteractor(Retrofit retrofit) {
        return new UserInteractorImpl(retrofit);
    }

    @Provides
    TrainClassToolPresenter provideTrainClassToolPresenter(TrainClassInteractor interactor) {
        // toolView is passed on as held, null included, so a screen that built the module with
        // null gets a tool presenter without a view.
        return new TrainClassToolPresenter(interactor, toolView);
    }

    @Provides
    ClassDetailPresenter provideClassDetailPresenter(TrainClassInteractor interactor, UserInfoModel userInfoModel,
                                                     BaseModule baseModule, TrainClassComponent component) {
        // The cast throws ClassCastException unless BaseModule's view implements ClassDetailView,
        // so this presenter can only be requested by a screen that does.
        return new ClassDetailPresenter().attach(interactor, (ClassDetailView) baseModule.getView(), userInfoModel, baseModule.getContext(), component);
    }

    @Provides
    MultiEvaluationPresenter provideMultiEvaluationPresenter(TrainClassInteractor interactor, UserInfoModel userInfoModel,
                                                             BaseModule baseModule, TrainClassComponent component) {
        // Same pattern as the detail presenter; here BaseModule's view must implement
        // MultiEvaluationView or the cast throws.
        return new MultiEvaluationPresenter().attach(interactor, (MultiEvaluationView) baseModule.getView(), userInfoModel, baseModule.getContext(), component);
    }
}
