/*
 * Declares Retrofit endpoints for certification records, anchor applications and short-video
 * sample data. Every method is a POST whose first argument goes raw into the URL path, so the
 * dotted operation-name constant beside it chooses the server operation. The remaining parameters
 * travel as one map serialized as the request body, and each call returns an RxJava Observable of
 * its response model.
 */
package com.normetix.api.service;

import com.normetix.base.model.BaseRespModel;
import com.normetix.business.shortvideo.model.response.AnchorApplyInfoRespModel;
import com.normetix.business.shortvideo.model.response.CertifyQueryRespModel;
import com.normetix.business.shortvideo.model.response.ShortVideoDemoRespModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ShortVideoService {

    /**
     * 我的认证信息查询
     */
     String QUERY_CERTIFY_INFO = "official.user.query";

    @POST("{api_content}")
    Observable<CertifyQueryRespModel> queryCertifyInfo(@Path(value = "api_content", encoded = true) String api, @Body HashMap<String, Object> body);

    /**
     * 提交个人认证信息
     */
     String CERTIFY_PERSONAL_ADD = "official.personal.entering";

    @POST("{api_content}")
    Observable<BaseRespModel> addPersonalCertify(@Path(value = "api_content", encoded = true) String api, @Body HashMap<String, Object> body);

    /**
     * 提交企业认证信息
     */
    String CERTIFY_ORGANIZATION_ADD = "official.organization.entering";

    @POST("{api_content}")
    Observable<BaseRespModel> addOrganizationCertify(@Path(value = "api_content", encoded = true) String api, @Body HashMap<String, Object> body);

    /**
     * 修改个人认证信息
     */
     String CERTIFY_PERSONAL_MODIFY = "official.user.save";

    /**
     * Modifying uses a different operation name from adding, though both post a body map and get
     * back a bare BaseRespModel.
     */
    @POST("{api_content}")
    Observable<BaseRespModel> modifyPersonalCertify(@Path(value = "api_content", encoded = true) String api, @Body HashMap<String, Object> body);

    /**
     * 提交主播申请
     */
     String ANCHOR_APPLY_SAVE = "bison.anchor.apply.save";

    @POST("{api_content}")
    Observable<BaseRespModel> anchorApplySave(@Path(value = "api_content", encoded = true) String api, @Body HashMap<String, Object> body);

    /**
     * 获取主播申请信息
     */
     String ANCHOR_APPLY_GET = "bison.anchor.apply.get";

    /**
     * Unlike the other methods here, this body map is typed HashMap<String, Integer>, so only
     * whole-number values can be put in it.
     */
    @POST("{api_content}")
    Observable<AnchorApplyInfoRespModel> getAnchorApplyInfo(@Path(value = "api_content", encoded = true) String api, @Body HashMap<String, Integer> body);

    /**
     * 获取短视频示例数据
     */
     String SNS_THREAD_SHORTVIDEO_DEMO = "sns.thread.shortVideo.demo";

    /**
     * The demo data is requested with a body map like the others and parsed into
     * ShortVideoDemoRespModel.
     */
    @POST("{api_content}")
    Observable<ShortVideoDemoRespModel> getShortVideoDemo(@Path(value = "api_content", encoded = true) String api, @Body HashMap<String, Object> body);

}
