/*
 * Declares Retrofit endpoints for expert service work: service targets, service logs and their
 * types, evaluations, agricultural situation reports and their types, and posting a thread. Every
 * method puts its first argument into the URL as one raw path segment, so the dotted
 * operation-name string passed there chooses the server operation; the constants declared beside
 * each method hold those names. Most operations come in two forms. The older one sends form fields
 * or query parameters, while the V2 one sends a single map as the request body and sometimes
 * parses into a different response model. Each call returns an RxJava Observable, and the request
 * goes out when it is subscribed.
 */
package com.normetix.api.service;

import com.normetix.base.model.BaseRespModel;
import com.normetix.business.community.model.response.ThreadAddResponseModel;
import com.normetix.business.serviceskill.model.response.AddServiceLogRespModel;
import com.normetix.business.serviceskill.model.response.AddSituationRespModel;
import com.normetix.business.serviceskill.model.response.AgriculturalSituationDetailRespModel;
import com.normetix.business.serviceskill.model.response.AgriculturalSituationListRespModel;
import com.normetix.business.serviceskill.model.response.AgriculturalSituationTypeListRespModel;
import com.normetix.business.serviceskill.model.response.ServiceLogDetailRespModel;
import com.normetix.business.serviceskill.model.response.ServiceLogListRespModel;
import com.normetix.business.serviceskill.model.response.ServiceLogTypeListResponseModel;
import com.normetix.business.serviceskill.model.response.ServiceTargetListRespModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Fields of an interface are implicitly public, static and final, so every operation-name constant
 * here can be read as ServiceSkillService.NAME by any caller.
 */
public interface ServiceSkillService {

    /**
     * 新增服务对象
     */
    String EXPERT_SERVICETARGET_ADD_V2 = "expert.serviceTarget.add.V2";

    @FormUrlEncoded
    @POST("{api_content}")
    Observable<BaseRespModel> addServiceTarget(@Path(value = "api_content", encoded = true) String api,
                                               @Field("userId") int userId,
                                               @Field("targetName") String targetName,
                                               @Field("targetMobile") String targetMobile,
                                               @Field("province") String province,
                                               @Field("city") String city,
                                               @Field("region") String region);

    /**
     * In the V2 form, the map's entries become the request body through the Retrofit converter, so
     * its keys are the field names the server receives. It still returns the bare BaseRespModel,
     * like the form version. Retrofit fails the call if the map is null.
     */
    @POST("{api_content}")
    Observable<BaseRespModel> addServiceTargetV2(@Path(value = "api_content", encoded = true) String api, @Body HashMap<String, Object> body);

    /**
     * 服务对象列表
     */
    String EXPERT_SERVICETARGET_LIST = "expert.serviceTarget.list";
    /**
     * The V2 name goes with getServiceTargetListV2, and the plain name goes with the GET form
     * below.
     */
    String EXPERT_SERVICETARGET_LIST_V2 = "expert.serviceTarget.list.V2";

    /**
     * Each map entry becomes one query parameter. For example, {pageNum=2, pageSize=10} gives
     * pageNum=2&pageSize=10, in the map's iteration order, which HashMap does not fix. Retrofit
     * rejects a null key or value in the map, so an optional filter has to be left out rather than
     * set to null.
     */
    @GET("{api_content}")
    Observable<ServiceTargetListRespModel> getServiceTargetList(@Path(value = "api_content", encoded = true) String api, @QueryMap HashMap<String, Object> queryMap);

    /**
     * The same map as in the GET form can be passed here. It travels as the POST body instead of
     * the query string, so the server reads it from the body.
     */
    @POST("{api_content}")
    Observable<ServiceTargetListRespModel> getServiceTargetListV2(@Path(value = "api_content", encoded = true) String api, @Body HashMap<String, Object> queryMap);

    /**
     * 专家服务日志类型列表
     */
    String EXPERT_SERVICELOGTYPE_LIST = "expert.serviceLogType.list";
    String EXPERT_SERVICELOGTYPE_LIST_V2 = "expert.serviceLogType.list.V2";

    /**
     * Nothing is sent besides the operation name, so every caller gets the same type list.
     */
    @GET("{api_content}")
    Observable<ServiceLogTypeListResponseModel> getServiceType(@Path(value = "api_content", encoded = true) String api);

    @POST("{api_content}")
    Observable<ServiceLogTypeListResponseModel> getServiceTypeV2(@Path(value = "api_content", encoded = true) String api);

    /**
     * 新增服务日志
     */
    String EXPERT_SERVICELOG_ADD = "expert.serviceLog.add";
    String EXPERT_SERVICELOG_ADD_V2 = "expert.serviceLog.add.V2";

    /**
     * Target mobiles, picture URLs and position each travel as one string field, so any list has
     * to be packed into a single string before the call. publishStatus is a String as well. A null
     * value for it, or for any other String field, is dropped from the form, while the int
     * expertId is always sent.
     */
    @FormUrlEncoded
    @POST("{api_content}")
    Observable<BaseRespModel> addServiceLog(@Path(value = "api_content", encoded = true) String api,
                                            @Field("expertId") int expertId,
                                            @Field("serviceType") String serviceType,
                                            @Field("serviceTargetMobiles") String serviceTargetMobiles,
                                            @Field("serviceTitle") String serviceTitle,
                                            @Field("serviceTime") String serviceTime,
                                            @Field("picUrls") String picUrls,
                                            @Field("servicePosition") String servicePosition,
                                            @Field("serviceContent") String serviceContent,
                                            @Field("publishStatus") String publishStatus);

    /**
     * The form version returns BaseRespModel, but the V2 call parses into AddServiceLogRespModel,
     * so moving a caller to V2 also changes what its subscriber receives.
     */
    @POST("{api_content}")
    Observable<AddServiceLogRespModel> addServiceLogV2(@Path(value = "api_content", encoded = true) String api, @Body HashMap<String, Object> body);

    /**
     * 服务日志列表
     */
    String EXPERT_SERVICELOG_LIST = "expert.serviceLog.list";

    /**
     * Query parameters follow declaration order: expertId=3, pageSize=20, pageNum=1, userId=9
     * yields expertId=3&pageSize=20&pageNum=1&userId=9. All four are int, so none can be omitted
     * from the URL.
     */
    @GET("{api_content}")
    Observable<ServiceLogListRespModel> getServiceLogs(@Path(value = "api_content", encoded = true) String api,
                                                       @Query("expertId") int expertId,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("pageNum") int pageNum,
                                                       @Query("userId") int userId);

    /**
     * 服务日志详情
     */
    String EXPERT_SERVICELOG_VIEW = "expert.serviceLog.view";
    String EXPERT_SERVICELOG_VIEW_V2 = "expert.serviceLog.view.V2";

    /**
     * serviceId picks the log, and logonUserId goes alongside it as a separate query parameter.
     * Both are ints, so both always appear.
     */
    @GET("{api_content}")
    Observable<ServiceLogDetailRespModel> getServiceLogDetail(@Path(value = "api_content", encoded = true) String api,
                                                             @Query("serviceId") int serviceId,
                                                             @Query("logonUserId") int logonUserId);

    /**
     * The V2 detail call sends its parameters as a body map but parses into the same
     * ServiceLogDetailRespModel as the GET form, so response handling is shared by both versions.
     */
    @POST("{api_content}")
    Observable<ServiceLogDetailRespModel> getServiceLogDetailV2(@Path(value = "api_content", encoded = true) String api, @Body HashMap<String, Object> body);

    /**
     * 删除服务日志
     */
    String EXPERT_SERVICELOG_REMOVE = "expert.serviceLog.remove";

    /**
     * Only expertId and serviceLogId are sent, as form fields. The reply is the generic
     * BaseRespModel with no payload type of its own.
     */
    @FormUrlEncoded
    @POST("{api_content}")
    Observable<BaseRespModel> removeLog(@Path(value = "api_content", encoded = true) String api,
                                        @Field("expertId") int expertId,
                                        @Field("serviceLogId") int serviceLogId);

    /**
     * 测评服务日志
     */
    String EXPERT_EXPERTEVALUATE_ADD = "expert.expertEvaluate.add";

    @POST("{api_content}")
    Observable<BaseRespModel> expertEvaluate(@Path(value = "api_content", encoded = true) String api,
                                             @Query("serviceLogId") int serviceLogId,
                                             @Query("userId") int userId,
                                             @Query("evaluateContent") String evaluateContent,
                                             @Query("evaluateScore") float evaluateScore);

    /**
     * 新增农情
     */
    String EXPERT_AGRICULTURALSITUATION_ADD = "expert.agriculturalSituation.add";
    String EXPERT_AGRICULTURALSITUATION_ADD_V2 = "expert.agriculturalSituation.add.V2";

    /**
     * The form fields are like addServiceLog's but carry no targets, time or publish status. Null
     * String fields are omitted from the form, while the int expertId is always sent.
     */
    @FormUrlEncoded
    @POST("{api_content}")
    Observable<BaseRespModel> addAgriculturalCondition(@Path(value = "api_content", encoded = true) String api,
                                                       @Field("expertId") int expertId,
                                                       @Field("situationType") String situationType,
                                                       @Field("situationTitle") String situationTitle,
                                                       @Field("picUrls") String picUrls,
                                                       @Field("situationPosition") String situationPosition,
                                                       @Field("situationContent") String situationContent);

    /**
     * This returns AddSituationRespModel rather than the BaseRespModel of the form version.
     */
    @POST("{api_content}")
    Observable<AddSituationRespModel> addAgriculturalConditionV2(@Path(value = "api_content", encoded = true) String api, @Body HashMap<String, Object> body);

    /**
     * 农情类型列表
     */
    String EXPERT_AGRICULTURALSITUATIONTYPE_LIST = "expert.agriculturalSituationType.list";
    String EXPERT_AGRICULTURALSITUATIONTYPE_LIST_V2 = "expert.agriculturalSituationType.list.V2";

    /**
     * There are no query parameters, so the type list depends only on the operation name.
     */
    @GET("{api_content}")
    Observable<AgriculturalSituationTypeListRespModel> getAgriculturalSituationType(@Path(value = "api_content", encoded = true) String api);

    @POST("{api_content}")
    Observable<AgriculturalSituationTypeListRespModel> getAgriculturalSituationTypeV2(@Path(value = "api_content", encoded = true) String api);

    /**
     * 农情详情
     */
    String EXPERT_AGRICULTURALSITUATION_VIEW = "expert.agriculturalSituation.view";
    String EXPERT_AGRICULTURALSITUATION_VIEW_V2 = "expert.agriculturalSituation.view.V2";

    /**
     * The GET form parses straight into the nested item type of the list response. The V2 form
     * below uses AgriculturalSituationDetailRespModel, so the two versions hand different classes
     * to subscribers.
     */
    @GET("{api_content}")
    Observable<AgriculturalSituationListRespModel.AgriculturalSituationRespModel> getAgriculturalConditionDetail(
            @Path(value = "api_content", encoded = true) String api, @Query("situationId") int situationId);

    /**
     * The parameters travel in the body map instead of as the situationId query parameter used by
     * the GET form.
     */
    @POST("{api_content}")
    Observable<AgriculturalSituationDetailRespModel> getAgriculturalConditionDetailV2(
            @Path(value = "api_content", encoded = true) String api, @Body HashMap<String, Object> body);

    /**
     * 农情列表
     */
    String EXPERT_AGRICULTURALSITUATION_LIST = "expert.agriculturalSituation.list";

    /**
     * Parameters go out as pageNum, pageSize, expertId in that order, e.g.
     * pageNum=1&pageSize=10&expertId=4. This order differs from getServiceLogs, which starts with
     * expertId.
     */
    @GET("{api_content}")
    Observable<AgriculturalSituationListRespModel> getAgriculturalSituationList(@Path(value = "api_content", encoded = true) String api,
                                                                                @Query("pageNum") int pageNum,
                                                                                @Query("pageSize") int pageSize,
                                                                                @Query("expertId") int expertId);

    /**
     * 发布帖子
     */
    @POST("{api_content}")
    Observable<ThreadAddResponseModel> ThreadAdd(@Path(value = "api_content", encoded = true) String api,
                                                 @Body HashMap<String, Object> params);


    /**
     * This operation name belongs to the declare group rather than the expert group. Like the
     * other constants, it is only a string meant for an api path argument.
     */
    String DECLARE_SERVICETARGET_ADD = "declare.serviceTarget.add";


}
