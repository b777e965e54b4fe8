/*
 * Provides one interactor over the shared Retrofit and a presenter for each cloud service tool,
 * all built around the single tool given to the constructor. Each presenter provider casts that
 * tool to the type its presenter expects, so a provider called for a different tool would throw
 * ClassCastException. Dagger calls only the providers that the injected tool's fields require.
 */
package com.normetix.business.cloudservice.injection;

import com.normetix.business.cloudservice.interactor.CloudServiceInteracor;
import com.normetix.business.cloudservice.interactor.CloudServiceInteracorImpl;
import com.normetix.business.cloudservice.presenter.AppFuncToolPresenter;
import com.normetix.business.cloudservice.presenter.GatewayConfigToolPresenter;
import com.normetix.business.cloudservice.presenter.HBXJPresenter;
import com.normetix.business.cloudservice.presenter.IHBXJPresenter;
import com.normetix.business.cloudservice.presenter.NormetixLiveToolPresenter;
import com.normetix.business.cloudservice.presenter.UserCreditPresenter;
import com.normetix.business.cloudservice.tool.GatewayConfigTool;
import com.normetix.business.cloudservice.tool.IAppFunc;
import com.normetix.business.cloudservice.tool.ICloudServiceModule;
import com.normetix.business.cloudservice.tool.IHBXJ;
import com.normetix.business.cloudservice.tool.IUserCreditTool;
import com.normetix.business.cloudservice.tool.aliyunlive.NormetixLiveTool;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * The cloud service presenters, each made for the tool that built the component; only the
 * presenter the tool injects is made, so the cast to that tool's type holds.
 */
@Module
public class CloudServiceModule {
    /**
     * Held as the shared interface type and narrowed in each provider. The tool passed here also
     * serves as the view of the presenter it receives.
     */
    private final ICloudServiceModule tool;

    public CloudServiceModule(ICloudServiceModule tool) {
        this.tool = tool;
    }

    @Provides
    CloudServiceInteracor provideInteracor(Retrofit retrofit) {
        return new CloudServiceInteracorImpl(retrofit);
    }

    @Provides
    AppFuncToolPresenter provideAppFuncToolPresenter(CloudServiceInteracor interacor) {
        return new AppFuncToolPresenter(interacor, (IAppFunc) tool);
    }

    @Provides
    GatewayConfigToolPresenter provideGatewayConfigToolPresenter(CloudServiceInteracor interacor) {
        // This provider and the NormetixLiveTool one cast to concrete classes, while the other
        // providers cast to interfaces.
        return new GatewayConfigToolPresenter(interacor, (GatewayConfigTool) tool);
    }

    @Provides
    IHBXJPresenter provideHBXJPresenter(CloudServiceInteracor interacor) {
        return new HBXJPresenter(interacor, (IHBXJ) tool);
    }

    @Provides
    NormetixLiveToolPresenter provideNormetixLiveToolPresenter(CloudServiceInteracor interacor) {
        return new NormetixLiveToolPresenter(interacor, (NormetixLiveTool) tool);
    }

    @Provides
    UserCreditPresenter provideUserCreditPresenter(CloudServiceInteracor interacor) {
        return new UserCreditPresenter(interacor, (IUserCreditTool) tool);
    }
}
