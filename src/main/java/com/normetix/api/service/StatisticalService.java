/*
 * Declares Retrofit endpoints for learning and training statistics. They cover course statistics
 * and learner records, app usage time, organization class details, courses, evaluations, users and
 * online users, and dashboard overviews for training and evaluation. Every method puts its first
 * argument into the URL as a raw path segment, so the operation-name constant passed there chooses
 * the server operation. The course statistics queries use GET with a query map, while the declare
 * operations POST a map as the request body, with either Object or Integer values depending on the
 * method. Each call returns an RxJava Observable of its response model.
 */
package com.normetix.api.service;

import com.normetix.business.statistical.model.AppTimeRecordRespModel;
import com.normetix.business.statistical.model.MissionStatisticRespModel;
import com.normetix.business.statistical.model.NewLearnRecordResponseModel;
import com.normetix.business.statistical.model.NewLearnerListResponseModel;
import com.normetix.business.statistical.model.OrganizationClassCourseListRespModel;
import com.normetix.business.statistical.model.OrganizationClassDetailRespModel;
import com.normetix.business.statistical.model.OrganizationClassEvaluationRespModel;
import com.normetix.business.statistical.model.OrganizationClassListRespModel;
import com.normetix.business.statistical.model.OrganizationClassOnlineUserRespModel;
import com.normetix.business.statistical.model.OrganizationClassUserRespModel;
import com.normetix.business.statistical.model.ProjectSurveyRespModel;
import com.normetix.business.statistical.model.StatisticAdminUserInfoRespModel;
import com.normetix.business.statistical.model.StatisticEvaluateListRespModel;
import com.normetix.business.statistical.model.StatisticEvaluateRespModel;
import com.normetix.business.statistical.model.StatisticTrainingListRespModel;
import com.normetix.business.statistical.model.StatisticTrainingRespModel;
import com.normetix.business.statistical.model.StatisticalResponseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface StatisticalService {

    /**
     * 根据条件选择获取统计数据
     */
    String COURSE_STATISTICS_INFO = "course.statistics.info";

    /**
     * Each map entry becomes a query parameter. Retrofit rejects a null key or value, so an unset
     * filter must be removed from the map rather than set to null.
     */
    @GET("{api_content}")
    Observable<StatisticalResponseModel> getStatisticsInfo(@Path(value = "api_content", encoded = true) String api, @QueryMap HashMap<String, Object> queryMap);

    /**
     * 获取统计明细
     */
    String COURSE_STATISTICS_USER_LEARNING = "course.statistics.user.learning";

    /**
     * The query-map handling is the same as getStatisticsInfo's, but the result is parsed into
     * NewLearnerListResponseModel.
     */
    @GET("{api_content}")
    Observable<NewLearnerListResponseModel> getStatisticsDetail(@Path(value = "api_content", encoded = true) String api, @QueryMap HashMap<String, Object> queryMap);

    /**
     * 获取学员学习明细
     */
    String COURSE_STATISTICS_USER = "course.statistics.user";

    /**
     * With no typed parameters, the map alone supplies every filter for the learner's record.
     */
    @GET("{api_content}")
    Observable<NewLearnRecordResponseModel> getUserLearnRecord(@Path(value = "api_content", encoded = true) String api, @QueryMap HashMap<String, Object> queryMap);

    /**
     * APP使用记录
     */
    String APP_TIME_RECORD = "course.app.time.record";

    /**
     * Unlike the course statistics GETs above, the usage record is sent as a POST body map rather
     * than as query parameters.
     */
    @POST("{api_content}")
    Observable<AppTimeRecordRespModel> appTimeRecord(@Path(value = "api_content", encoded = true) String api, @Body HashMap<String, Object> body);

    /**
     * 获取项目概况数据
     */
    String EDU_CLASSROOM_STUDENT_LIST = "edu.classroom.student.list";

    /**
     * Only the operation name is sent, with no query map and no body, so every call asks for the
     * same data.
     */
    @GET("{api_content}")
    Observable<ProjectSurveyRespModel> getProjectSurveyData(@Path(value = "api_content", encoded = true) String api);

    /**
     * 根据班级ID获取该班级信息
     */
    String DECLARE_TRAINING_CLASS_INFO_VIEW_2 = "declare.training.class.info.view2";

    /**
     * The class is identified by an entry in the body map, with Object values allowed.
     */
    @POST("{api_content}")
    Observable<OrganizationClassDetailRespModel> loadOrganizationClassDetailInfo(@Path(value = "api_content", encoded = true) String api,
                                                                                 @Body HashMap<String, Object> param);

    /**
     * 根据机构id获取该机构下的所有班级信息列表
     */
    String DECLARE_TRAINING_CLASS_INFO_LIST = "declare.training.class.info.list";

    /**
     * The organization is identified through the body map, and the reply is parsed as a class
     * list.
     */
    @POST("{api_content}")
    Observable<OrganizationClassListRespModel> loadOrganizationClassList(@Path(value = "api_content", encoded = true) String api,
                                                                         @Body HashMap<String, Object> param);

    /**
     * 根据班级id获取班级已选课的信息
     */
    String DECLARE_TRAINING_CLASS_ITEM_LIST = "declare.training.class.item.list";

    /**
     * The body is typed HashMap<String, Integer>, so every value must be a whole number.
     */
    @POST("{api_content}")
    Observable<OrganizationClassCourseListRespModel> loadOrganizationClassCourseList(@Path(value = "api_content", encoded = true) String api,
                                                                                     @Body HashMap<String, Integer> param);

    /**
     * 根据机构id统计该机构下的所有班级学员完成课程，考试，作业，研修活动的整体情况
     */
    String DECLARE_ORGANIZATION_TRAINING_STATISTIC = "declare.organization.training.statistic";

    /**
     * Pass DECLARE_ORGANIZATION_TRAINING_STATISTIC as api; its value must match the server string
     * exactly.
     */
    @POST("{api_content}")
    Observable<MissionStatisticRespModel> loadOrganizationTrainingStatistic(@Path(value = "api_content", encoded = true) String api,
                                                                            @Body HashMap<String, Object> param);

    /**
     * 根据班级id获取课程的评价
     */
    String DECLARE_TRAINING_CLASS_USER_EVALUATE_LIST = "declare.training.class.userEvaluate.list";

    /**
     * Like loadOrganizationClassCourseList, this body map accepts only Integer values.
     */
    @POST("{api_content}")
    Observable<OrganizationClassEvaluationRespModel> loadOrganizationClassEvaluationList(@Path(value = "api_content", encoded = true) String api,
                                                                                         @Body HashMap<String, Integer> param);

    /**
     * 根据班级id统计该班级下所有学员及其的学习情况
     */
    String DECLARE_TRAINING_CLASS_USER_LIST = "declare.training.class.user.list";

    /**
     * This body map takes Object values, unlike the two Integer-only class lookups before it.
     */
    @POST("{api_content}")
    Observable<OrganizationClassUserRespModel> loadOrganizationClassUserList(@Path(value = "api_content", encoded = true) String api,
                                                                             @Body HashMap<String, Object> param);

    /**
     * 获取班级在线学员列表
     */
    @POST("{api_content}")
    Observable<OrganizationClassOnlineUserRespModel> loadOrganizationClassOnlineUserList(@Path(value = "api_content", encoded = true) String api,
                                                                                         @Body HashMap<String, Object> param);

    /**
     * 获取管理员用户信息
     */
    String DECLARE_ADMIN_USER_INFO = "declare.admin.user.info";

    /**
     * The parameter is named path here rather than api, but it binds to the same {api_content}
     * segment.
     */
    @POST("{api_content}")
    Observable<StatisticAdminUserInfoRespModel> getAdminUserInfo(@Path(value = "api_content", encoded = true) String path, @Body HashMap<String, Object> params);

    /**
     * 看板概览 ——课程概要 + 考试概要 + 作业概要 + 研修概要 + 考核概要
     * 查询头部实时数据
     */
    String DECLARE_STATISTIC_TRAINING_OVERVIEW = "declare.statistic.training.overview";

    /**
     * The overview request sends its filters as a body map and parses the header figures into
     * StatisticTrainingRespModel.
     */
    @POST("{api_content}")
    Observable<StatisticTrainingRespModel> getStatisticTrainingOverview(@Path(value = "api_content", encoded = true) String path,
                                                                        @Body HashMap<String, Object> params);


    /**
     * 查询课程概要各班级详细数据
     */
    String DECLARE_STATISTIC_TRAINING_LIST = "declare.statistic.training.list";

    /**
     * The per-class rows come back as StatisticTrainingListRespModel, using the same body-map
     * pattern as the overview.
     */
    @POST("{api_content}")
    Observable<StatisticTrainingListRespModel> getStatisticTrainingList(@Path(value = "api_content", encoded = true) String path,
                                                                        @Body HashMap<String, Object> params);

    /**
     * 查询考核概览 考核终结性评价和过程性评价时间
     */
    String DECLARE_STATISTIC_EVALUATE_OVERVIEW = "declare.statistic.evaluate.overview";

    /**
     * The evaluation overview posts a body map and parses into StatisticEvaluateRespModel.
     */
    @POST("{api_content}")
    Observable<StatisticEvaluateRespModel> getStatisticEvaluateOverview(@Path(value = "api_content", encoded = true) String path,
                                                                        @Body HashMap<String, Object> params);


    /**
     * 以机构为单位查询查看各班级和配置人员的作业评价情况
     */
    String DECLARE_STATISTIC_EVALUATE_LIST = "declare.statistic.evaluate.list";

    /**
     * The evaluation list for an organization posts a body map and parses into
     * StatisticEvaluateListRespModel.
     */
    @POST("{api_content}")
    Observable<StatisticEvaluateListRespModel> getStatisticEvaluateList(@Path(value = "api_content", encoded = true) String path,
                                                                        @Body HashMap<String, Object> params);


    /**
     * 查询专家统计信息
     */
    String EXPERT_EXPERTSTAT_VIEW = "expert.expertStat.view";
}
