/*
 * Provides the application-wide objects: the two @Singleton providers give one UserInfoModel and
 * one Retrofit per AppComponent, while the application is returned as it was passed in.
 */
package com.normetix.base.injection;

import android.app.Application;

import com.normetix.api.ServerUrlUtil;
import com.normetix.api.injection.CRequestInterceptor;
import com.normetix.base.model.UserInfoModel;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * What lives as long as the application: the application, the signed-in user and the gateway
 * client, whose requests are signed by CRequestInterceptor.
 */
@Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    UserInfoModel provideUserInfo() {
        return new UserInfoModel(application);
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CRequestInterceptor()).build();
        // The base URL is read only once, when the component first provides Retrofit, so the host
        // must already be set and end with '/', as Retrofit requires. Later setServerHost calls
        // still take effect because CRequestInterceptor rewrites the host of each request.
        return new Retrofit.Builder()
                .baseUrl(ServerUrlUtil.getServerHost())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
