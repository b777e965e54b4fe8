/*
 * Declares the training class, classroom, community thread and finance calls, each a POST to the
 * encoded path passed as apiHost. Most take a free-form map body and two take typed request
 * models. Results are either a bare BaseRespModel or a ContentRespModel whose type argument is the
 * content payload, sometimes a list. The constants are gateway method names to build those paths
 * from with ServerUrlUtil.getUri.
 */
package com.normetix.api.service;

import com.normetix.base.model.BaseRespModel;
import com.normetix.base.model.ContentRespModel;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.ThreadListRequestModel;
import com.normetix.business.course.model.requestmodel.UserStudyBehaviorRequestModel;
import com.normetix.business.course.model.viewmodel.CountrySpeechViewModel;
import com.normetix.business.course.model.viewmodel.NgCourseCategoryItemViewModel;
import com.normetix.business.trainclass.model.viewmodel.ClassScheduleViewModel;
import com.normetix.business.trainclass.model.viewmodel.MultiEvaluateItemViewModel;
import com.normetix.business.trainclass.model.viewmodel.MyNGClassTrainingSimpleViewModel;
import com.normetix.business.trainclass.model.viewmodel.NGClassDetailViewModel;
import com.normetix.business.trainclass.model.viewmodel.NewClassDetailViewModel;
import com.normetix.business.user.model.viewmodel.MyTrainingClassSimpleViewModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit interface for the training class, classroom, class thread and finance endpoints. Every
 * call posts a JSON body to the path passed as apiHost; the payload comes in content.
 */
public interface TrainClassService {
    // 班级评价资格
    String CLASS_EVALUATE_JUDGE = "train.class.evaluate.judge";
    // 申报班级评价状态
    String CLASS_DECLARE_EVALUATE_STATUS = "train.class.declare.evaluate.status";
    // 班级详情
    String CLASS_ONLINE_DETAIL = "train.class.online.detail";
    // 报名加入班级
    String CLASSROOM_ENROLL = "train.classroom.enroll";
    // 班级日程
    String CLASS_MANAGE_INFO = "train.class.manage.info";
    // 评价方案条目
    String CLASS_EVALUATE_PLAN_ITEMS = "train.class.evaluate.plan.items";
    // 云课堂信息
    String CLASSROOM_INFO = "course.classroom.info";
    // 云课堂课程
    String CLASSROOM_LESSON_LIST = "course.classroom.lesson.list";
    // 学习行为记录
    String USER_STUDY_BEHAVIOR_ADD = "course.user.study.behavior.add";
    // 帖子列表
    String THREAD_LIST = "community.thread.list";
    // 我的培训班信息
    String USER_TRAINING_CLASS_INFO = "user.training.class.info";
    // 智农金融
    String FINANCE_ENTRY_LIST = "user.finance.entry.list";

    /**
     * Carries no content payload, so the outcome can be read only from the base response fields.
     */
    @POST("{api_content}")
    Observable<BaseRespModel> judgeEvaluate(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> body);

    /**
     * Content is a single NGClassDetailViewModel rather than a status value.
     */
    @POST("{api_content}")
    Observable<ContentRespModel<NGClassDetailViewModel>> getDeclareClassEvaluateStatus(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> body);

    @POST("{api_content}")
    Observable<ContentRespModel<NewClassDetailViewModel>> getOnlineClassroomDetail(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> body);

    /**
     * Same bare BaseRespModel shape as judgeEvaluate: enrolment returns no content.
     */
    @POST("{api_content}")
    Observable<BaseRespModel> classroomEnroll(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> body);

    @POST("{api_content}")
    Observable<ContentRespModel<ClassScheduleViewModel>> getTrainingClassManageInfo(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> body);

    /**
     * Content is a list; the Gson converter fills it from a JSON array, and an empty array gives
     * an empty list.
     */
    @POST("{api_content}")
    Observable<ContentRespModel<List<MultiEvaluateItemViewModel>>> getEvaluatePlanItems(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> body);

    /**
     * Content is the single classroom's MyNGClassTrainingSimpleViewModel.
     */
    @POST("{api_content}")
    Observable<ContentRespModel<MyNGClassTrainingSimpleViewModel>> getSingleClassroomInfo(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> body);

    @POST("{api_content}")
    Observable<ContentRespModel<List<NgCourseCategoryItemViewModel>>> getClassroomAllLessons(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> body);

    /**
     * Takes a typed request model instead of a map; Gson writes its fields as the JSON body, and
     * CRequestInterceptor reads that back for the signature, so the model must serialize to a JSON
     * object.
     */
    @POST("{api_content}")
    Observable<BaseRespModel> recordUserStudyBehavior(@Path(value = "api_content", encoded = true) String apiHost, @Body UserStudyBehaviorRequestModel body);

    /**
     * Also takes a typed model; the thread list content comes back as
     * CommunityArticleRecyclerViewModel items.
     */
    @POST("{api_content}")
    Observable<ContentRespModel<List<CommunityArticleRecyclerViewModel>>> loadThreadList(@Path(value = "api_content", encoded = true) String apiHost, @Body ThreadListRequestModel body);

    /**
     * Content is one MyTrainingClassSimpleViewModel, not a list.
     */
    @POST("{api_content}")
    Observable<ContentRespModel<MyTrainingClassSimpleViewModel>> getMyTrainingClassInfo(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> body);

    /**
     * Finance entries are parsed as CountrySpeechViewModel items; the type argument alone decides
     * how Gson reads the content.
     */
    @POST("{api_content}")
    Observable<ContentRespModel<List<CountrySpeechViewModel>>> getFinanceEntryList(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> body);
}
