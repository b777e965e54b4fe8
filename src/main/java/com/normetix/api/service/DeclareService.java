package com.normetix.api.service;

import com.normetix.business.cloudservice.model.respmodel.DeclareFormStateRespModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit interface for the declaration forms. The first argument is always the endpoint name,
 * which replaces the path.
 */
public interface DeclareService {

    /**
     * 一级申报表单是否已提交
     */
    String DECLARE_FIRST_LEVEL_FORM_STATE = "declare.firstLevel.form.state";

    /**
     * The body carries the userId.
     */
    @POST("{api_content}")
    Observable<DeclareFormStateRespModel> queryFirstLevelFormState(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> body);
}
