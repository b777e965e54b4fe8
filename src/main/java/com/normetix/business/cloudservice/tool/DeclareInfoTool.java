package com.normetix.business.cloudservice.tool;

import com.normetix.api.ServerUrlUtil;
import com.normetix.api.service.DeclareService;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.interactor.BaseInteractor;
import com.normetix.base.model.UserInfoModel;

import java.util.HashMap;

import timber.log.Timber;

/**
 * Queries the state of the signed-in user's declaration forms.
 */
public class DeclareInfoTool {
    private static DeclareInfoTool tool;

    /**
     * Created on first use; synchronized so two threads cannot make two instances.
     */
    public static synchronized DeclareInfoTool getDefault() {
        if (tool == null) {
            tool = new DeclareInfoTool();
        }
        return tool;
    }

    /**
     * Asks the gateway whether the first-level form is submitted; the listener runs on the main
     * thread. A guest has no form, and a failed query counts as not submitted.
     */
    public void checkFirstLevelForm(QueryFormStateListener listener) {
        UserInfoModel userInfoModel = NormetixApp.getAppComponent().getUserInfo();
        // Answered at once on the calling thread, with no request.
        if (userInfoModel.isGuest()) {
            listener.onQueryFinish(false);
            return;
        }
        HashMap<String, Object> body = new HashMap<>();
        body.put("userId", userInfoModel.getUserId());
        NormetixApp.getAppComponent().getRetrofit().create(DeclareService.class)
                .queryFirstLevelFormState(ServerUrlUtil.getUri(DeclareService.DECLARE_FIRST_LEVEL_FORM_STATE, "1.0"), body)
                .compose(BaseInteractor.schedule())
                .subscribe(resp -> listener.onQueryFinish(resp.isSubmitted()), e -> {
                    // Errors still call the listener, with false.
                    Timber.e(e);
                    listener.onQueryFinish(false);
                });
    }

    public interface QueryFormStateListener {
        void onQueryFinish(boolean state);
    }
}
