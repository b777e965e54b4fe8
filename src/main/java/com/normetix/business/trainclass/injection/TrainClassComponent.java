package com.normetix.business.trainclass.injection;

import com.normetix.base.injection.ActivityScope;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.trainclass.presenter.ClassDetailPresenter;
import com.normetix.business.trainclass.presenter.MultiEvaluationPresenter;
import com.normetix.business.trainclass.tool.TrainClassTool;
import com.normetix.business.user.interactor.UserInteractor;

import dagger.Component;

/**
 * Training class injection. The class detail and evaluation screens take their presenters from it,
 * attached to the view their BaseModule holds; the presenters find the other features' interactors
 * here.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, TrainClassModule.class})
public interface TrainClassComponent {
    // Fills the tool's injected members from this graph, where the module's toolView, possibly
    // null, is what TrainClassToolPresenter receives.
    void inject(TrainClassTool tool);

    // The provider is unscoped, so every call builds and attaches a new presenter.
    ClassDetailPresenter classDetailPresenter();

    MultiEvaluationPresenter multiEvaluationPresenter();

    // Each of these calls builds a new interactor with its own service proxy.
    CourseInteractor courseInteractor();

    CommunityInteractor communityInteractor();

    UserInteractor userInteractor();
}
