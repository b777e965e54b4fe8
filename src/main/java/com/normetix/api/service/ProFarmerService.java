/*
 * Declares Retrofit endpoints for province, city and county lists, training types, industry
 * category, type and info lists, and major lists for experts and articles. Each child list takes
 * its parent level's id as an int query parameter: a city list takes provinceId, a county list
 * takes cityId, an industry type list takes categoryId and an info list takes typeId. All are GETs
 * except the two major-list calls, which POST a HashMap body. Both major-list calls share a
 * signature and response model, so only the apiHost path tells them apart.
 */
package com.normetix.api.service;

import com.normetix.business.community.model.response.ExpertMajorRespModel;
import com.normetix.business.profarmer.model.HunanIndustryCategoryListRespModel;
import com.normetix.business.profarmer.model.HunanIndustryInfoListRespModel;
import com.normetix.business.profarmer.model.HunanIndustryTypeListRespModel;
import com.normetix.business.profarmer.model.IndustryInfoRespModel;
import com.normetix.business.profarmer.model.IndustryTypeRespModel;
import com.normetix.business.profarmer.model.NGCityRespModel;
import com.normetix.business.profarmer.model.NGCountyRespModel;
import com.normetix.business.profarmer.model.NGProvinceRespModel;
import com.normetix.business.profarmer.model.SimpleValueRespModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProFarmerService {
    // 省份列表
    String NG_PROVINCE_LIST = "declare.province.list";
    // 地市列表
    String NG_CITY_LIST = "declare.city.list";
    // 区县列表
    String NG_COUNTY_LIST = "declare.region.list";
    // 项目类型列表
    String TRAINING_TYPE_LIST = "hnxczx.trainingapply.type.list";
    // 产业分类列表
    String HUNAN_INDUSTRY_CATEGORY_LIST = "hnxczx.industryCategory.list";
    // 产业类型列表
    String HUNAN_INDUSTRY_TYPE_LIST = "hnxczx.industryType.list";
    // 产业详情列表
    String HUNAN_INDUSTRY_INFO_LIST = "hnxczx.industryInfo.list";

    // 专业列表
    String EXPERT_MAJOR_LIST = "expert.major.list";
    String BISON_MAJOR_LIST = "bison.major.list";

    /**
     * A GET with no parameters: the URL is just apiHost, inserted unescaped and resolved against
     * the base URL.
     */
    @GET("{api_content}")
    Observable<NGProvinceRespModel> getNGProvinceList(@Path(value = "api_content", encoded = true) String apiHost);
    /**
     * provinceId is a primitive int, so it is always appended and cannot be omitted; 12 gives
     * ?provinceId=12.
     */
    @GET("{api_content}")
    Observable<NGCityRespModel> getNGCityList(@Path(value = "api_content", encoded = true) String apiHost, @Query("provinceId") int provinceId);
    @GET("{api_content}")
    Observable<NGCountyRespModel> getNGCountyList(@Path(value = "api_content", encoded = true) String apiHost, @Query("cityId") int cityId);

    /**
     * No query parameters are sent, and the reply is parsed into SimpleValueRespModel.
     */
    @GET("{api_content}")
    Observable<SimpleValueRespModel> getTrainingTypeList(@Path(value = "api_content", encoded = true) String apiHost);

    /**
     * The category list takes no id. Its results lead down to getHunanIndustryTypeList, which
     * takes categoryId, and then to getHunanIndustryInfoList, which takes typeId.
     */
    @GET("{api_content}")
    Observable<HunanIndustryCategoryListRespModel> getHunanIndustryCategoryList(@Path(value = "api_content", encoded = true) String apiHost);

    @GET("{api_content}")
    Observable<HunanIndustryTypeListRespModel> getHunanIndustryTypeList(@Path(value = "api_content", encoded = true) String apiHost, @Query("categoryId") int categoryId);

    /**
     * typeId is always sent. An id from the wrong level still compiles, and the mismatch only
     * shows in the server's reply.
     */
    @GET("{api_content}")
    Observable<HunanIndustryInfoListRespModel> getHunanIndustryInfoList(@Path(value = "api_content", encoded = true) String apiHost, @Query("typeId") int typeId);

    // 获取产业分类列表
    @GET("{api_content}")
    Observable<IndustryTypeRespModel> getIndustryType(@Path(value = "api_content", encoded = true) String apiHost);
    // 获取产业信息
    @GET("{api_content}")
    Observable<IndustryInfoRespModel> getIndustryInfo(@Path(value = "api_content", encoded = true) String apiHost);

    // 专家涉及专业
    @POST("{api_content}")
    Observable<ExpertMajorRespModel> getExpertMajorList(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> param);
    // 文章涉及专业
    @POST("{api_content}")
    Observable<ExpertMajorRespModel> loadArticleMajorList(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> param);

}
