/*
 * Provides one process-wide helper that lets any caller run the training-class evaluation checks
 * without a screen of its own. The single instance gets its presenter and user model from the
 * Dagger training-class component and implements TrainClassToolView. Each view method forwards its
 * result to the TrainClassToolCallBack that was passed with the most recent request.
 */
package com.normetix.business.trainclass.tool;

import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.trainclass.injection.DaggerTrainClassComponent;
import com.normetix.business.trainclass.injection.TrainClassModule;
import com.normetix.business.trainclass.model.viewmodel.NGClassDetailViewModel;
import com.normetix.business.trainclass.presenter.TrainClassToolPresenter;

import javax.inject.Inject;

public class TrainClassTool implements TrainClassToolView {
    private static volatile TrainClassTool tool;
    @Inject
    TrainClassToolPresenter presenter;
    @Inject
    UserInfoModel userInfoModel;
    /**
     * Only one callback is kept, and each request replaces it. If an earlier request is still
     * pending, its result also goes to the newest callback.
     */
    private TrainClassToolCallBack listener;

    public static TrainClassTool getDefault() {
        // Double-checked creation so only one instance is built, published through a volatile field.
        if (tool == null) {
            synchronized (TrainClassTool.class) {
                if (tool == null) {
                    tool = new TrainClassTool();
                }
            }
        }
        return tool;
    }

    /**
     * Runs once, so the BaseModule keeps whichever activity was current when getDefault was first
     * called. The anonymous BaseView does nothing in any of its methods, so this tool never shows
     * progress or toasts and never closes a screen itself.
     */
    private TrainClassTool() {
        DaggerTrainClassComponent.builder()
                .appComponent(NormetixApp.getAppComponent())
                .baseModule(new BaseModule(NormetixApp.getCurrentActivity(), new BaseView() {
                    @Override
                    public void showProgressText(CharSequence text, boolean cancelable) {

                    }

                    @Override
                    public void dismissProgressText() {

                    }

                    @Override
                    public void showToast(CharSequence text) {

                    }

                    @Override
                    public void showLongToast(CharSequence text) {

                    }

                    @Override
                    public void viewFinish() {

                    }

                    @Override
                    public BaseModule getBaseModule() {
                        return null;
                    }
                }))
                .trainClassModule(new TrainClassModule(this))
                .build()
                .inject(this);
    }

    /**
     * Stores the callback before starting the request, so the reply finds it already set.
     */
    public void judgeClassEvaluation(int classId, String userId, TrainClassToolCallBack listener) {
        this.listener = listener;
        presenter.judgeEvaluate(classId, userId);
    }

    public void loadNGClassDetailInfo(int classId, int declareId, TrainClassToolCallBack listener) {
        this.listener = listener;
        presenter.loadNGClassDetailInfo(classId, declareId);
    }

    @Override
    public void judgeSuccess() {
        // With no callback set, the result is silently dropped; the same holds for the two methods
        // below.
        if (listener != null) {
            listener.success();
        }
    }

    @Override
    public void judgeFailure(String errorMessage) {
        if (listener != null) {
            listener.failure(errorMessage);
        }
    }

    @Override
    public void loadNgClassDetailInfoSuccess(NGClassDetailViewModel ngClassDetailViewModel) {
        if (listener != null) {
            listener.loadNgClassDetailSuccess(ngClassDetailViewModel);
        }
    }
}
