/*
 * Loads the data a class detail screen needs and hands each result to the ClassDetailView. Each
 * public method sends one or two requests and then calls the matching view method on success or on
 * failure. The training-class interactor serves class detail, enrolment and schedule.
 * Announcement, course, user-info and study-behaviour requests go through other interactors
 * obtained with getAnotherInteractor, and those methods do nothing when the lookup returns null.
 * The cloud-classroom load zips two course requests and converts their results into a
 * CourseDetailInfoViewModel that includes a list of course ids. The calls are independent of each
 * other and need no particular order.
 */
package com.normetix.business.trainclass.presenter;

import android.text.TextUtils;

import com.normetix.api.ServerUrlUtil;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.R;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.ThreadListRequestModel;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.model.requestmodel.UserStudyBehaviorRequestModel;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.business.course.model.viewmodel.NgCourseCategoryItemViewModel;
import com.normetix.business.trainclass.interactor.TrainClassInteractor;
import com.normetix.business.trainclass.model.viewmodel.MyNGClassTrainingSimpleViewModel;
import com.normetix.business.trainclass.model.viewmodel.NewClassDetailViewModel;
import com.normetix.business.trainclass.model.viewmodel.SimpleCourseViewModel;
import com.normetix.business.trainclass.view.ClassDetailView;
import com.normetix.business.user.interactor.UserInteractor;
import com.normetix.common.utils.Utility;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.realm.internal.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class ClassDetailPresenter extends BasePresenter<TrainClassInteractor, ClassDetailView> {

    /**
     * The interactor takes declareId first and classId second, both as strings. A null result
     * shows the localized load-failure text, and a request error shows the throwable's message.
     */
    public void loadClassDetail(int classId, int declareId) {
        interactor.getOnlineClassroomDetail(String.valueOf(declareId), String.valueOf(classId))
                .subscribe(new Consumer<NewClassDetailViewModel>() {
                    @Override
                    public void accept(NewClassDetailViewModel classDetail) throws Exception {
                        if (classDetail != null) {
                            view.receiveData(classDetail);
                        } else {
                            view.receiveDataError(currentContext().getString(R.string.toast_load_info_failed));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        view.receiveDataError(throwable.getMessage());
                    }
                });
    }

    /**
     * Requests only page 1 with a page size of 1, so only the first returned thread can be shown.
     * It reaches the view only when the list is non-empty and that thread's content is non-empty;
     * otherwise the view gets no call at all.
     */
    public void loadClassAnnouncement(int classId) {
        ThreadListRequestModel model = new ThreadListRequestModel();
        model.pageNum = 1;
        model.pageSize = 1;
        // thread type of class announcements
        model.threadType = String.valueOf(11);
        model.classId = classId;

        // If the community interactor cannot be obtained, no request is sent and the view receives
        // neither data nor an error.
        CommunityInteractor communityInteractor = getAnotherInteractor(CommunityInteractor.class);
        if (communityInteractor != null) {
            communityInteractor.loadThreadList(model)
                    .subscribe(new Consumer<List<CommunityArticleRecyclerViewModel>>() {
                        @Override
                        public void accept(List<CommunityArticleRecyclerViewModel> list) throws Exception {
                            if (Utility.listHasElement(list) && !TextUtils.isEmpty(list.get(0).content)) {
                                view.receiveClassAnnouncement(list.get(0).title, list.get(0).content);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Timber.e(throwable);
                            view.receiveDataError(throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * classId must be a decimal integer string, because Integer.valueOf throws before any request
     * is sent otherwise. The reply's isSuccess flag chooses between joinClassSuccess and
     * joinClassFailed, and the server's message is passed on failure.
     */
    public void joinClass(String classId) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("classroomId", Integer.valueOf(classId));
        paramsMap.put("studentId", userInfoModel.getUserId());
        interactor.classroomEnroll(paramsMap).subscribe(simpleViewModel -> {
                    if (simpleViewModel.isSuccess) {
                        view.joinClassSuccess();
                    } else {
                        view.joinClassFailed(simpleViewModel.message);
                    }
                }
                , throwable -> {
                    Timber.e(throwable);
                    view.joinClassFailed(throwable.getMessage());
                });
    }

    /**
     * Builds two parameter maps for the same classroom and user: one for the classroom's own info
     * and one for its course list. Both requests go out together.
     */
    public void loadYunClassDetailInfo(int classroomId) {
        //获取云课堂信息
        HashMap<String, Object> singleClassParams = new HashMap<>();
        singleClassParams.put("classroomId", classroomId);
        singleClassParams.put("userId", userInfoModel.getUserId());

        //获取云课堂课程信息
        HashMap<String, Object> ngCourseParams = new HashMap<>();
        ngCourseParams.put("pageNum", 1);
        // Page 1 with a size of 999 asks for the whole lesson list in a single request instead of
        // paging through it.
        ngCourseParams.put("pageSize", 999);
        ngCourseParams.put("classroomId", classroomId);
        ngCourseParams.put("userId", userInfoModel.getUserId());
        ngCourseParams.put("hasFavorite", 1);
        ngCourseParams.put("courseStatus", "APPROVED");
        ngCourseParams.put("appCode", ServerUrlUtil.APP_CODE);

        CourseInteractor courseInteractor = getAnotherInteractor(CourseInteractor.class);
        if (courseInteractor != null) {
            // zip waits for one emission from each request and pairs them as (classroom info,
            // lessons). An error from either request drops the pair, and its message is reported
            // through joinClassFailed.
            Observable.zip(courseInteractor.getSingleClassroomInfo(singleClassParams),
                    courseInteractor.getClassroomAllLessons(ngCourseParams),
                    Pair::new)
                    .subscribe(classroomCoursePair -> {
                                MyNGClassTrainingSimpleViewModel classTrainingSimpleViewModel = classroomCoursePair.first;
                                List<NgCourseCategoryItemViewModel> classCourseLessons = classroomCoursePair.second;
                                // The classroom info and lessons are merged into one course-detail
                                // model, so the view receives them together in a single callback.
                                view.loadNgCourseDetailSuccess(transformClassModelToCourseModel(classTrainingSimpleViewModel, classCourseLessons));
                            },
                            throwable -> {
                                Timber.e(throwable);
                                view.joinClassFailed(throwable.getMessage());
                            });
        }
    }

    /**
     * The schedule object goes straight to the view without a null or emptiness check, and errors
     * are reported through joinClassFailed.
     */
    public void loadClassSchedule(int classId) {
        interactor.getTrainingClassManageInfo(classId)
                .subscribe(scheduleInfo -> {
                            view.loadClassScheduleSuccess(scheduleInfo);
                        }
                        , throwable -> {
                            Timber.e(throwable);
                            view.joinClassFailed(throwable.getMessage());
                        });
    }

    /**
     * Sends the class id, the current user's id and the fixed value 3 to the user interactor.
     * Nothing happens if that interactor is unavailable.
     */
    public void loadUserTrainingClassInfo(int classId) {
        UserInteractor userInteractor = getAnotherInteractor(UserInteractor.class);
        if (userInteractor != null) {
            userInteractor.getMyTrainingClassInfo(classId, userInfoModel.getUserId(), 3)
                    .subscribe(myTrainingClassSimpleViewModel -> {
                                view.loadUserTrainingClassInfoSuccess(myTrainingClassSimpleViewModel);
                            }
                            , throwable -> {
                                Timber.e(throwable);
                                view.joinClassFailed(throwable.getMessage());
                            });
        }
    }

    /**
     * The reply is ignored and failures are only logged, so the view is never told whether the
     * behaviour was recorded.
     */
    public void recordUserStudyBehavior(UserStudyBehaviorRequestModel model) {
        CourseInteractor courseInteractor = getAnotherInteractor(CourseInteractor.class);
        if (courseInteractor != null) {
            courseInteractor.recordUserStudyBehavior(model)
                    .subscribe(simpleViewModel -> {
                            }
                            , throwable -> {
                                Timber.e(throwable);
                            });
        }
    }

    private CourseDetailInfoViewModel transformClassModelToCourseModel(SimpleCourseViewModel simpleCourseViewModel, List<NgCourseCategoryItemViewModel> courseLessons) {
        CourseDetailInfoViewModel courseDetailInfoViewModel = new CourseDetailInfoViewModel();
        courseDetailInfoViewModel.courseId = Integer.valueOf(simpleCourseViewModel.courseId);
        courseDetailInfoViewModel.about = simpleCourseViewModel.about;
        courseDetailInfoViewModel.teachers = simpleCourseViewModel.teachers;
        courseDetailInfoViewModel.title = simpleCourseViewModel.courseTitle;
        courseDetailInfoViewModel.largePicture = simpleCourseViewModel.picUrl;
        courseDetailInfoViewModel.yunClassCourseLessons = courseLessons;
        courseDetailInfoViewModel.studentNum = simpleCourseViewModel.studentCount;
        courseDetailInfoViewModel.joinClassMode = simpleCourseViewModel.classStatus;
        courseDetailInfoViewModel.declareId = simpleCourseViewModel.declareId;
        return courseDetailInfoViewModel;
    }

    /**
     * Maps classroom info onto the course-detail model. courseId is filled from declareId only
     * when that string is non-empty, so an empty declareId leaves courseId at the model's default
     * value, and a non-numeric one makes Integer.valueOf throw. teachers is always a new empty
     * list here.
     */
    private CourseDetailInfoViewModel transformClassModelToCourseModel(MyNGClassTrainingSimpleViewModel myNGClassTrainingSimpleViewModel, List<NgCourseCategoryItemViewModel> courseLessons) {
        CourseDetailInfoViewModel courseDetailInfoViewModel = new CourseDetailInfoViewModel();
        if (!TextUtils.isEmpty(myNGClassTrainingSimpleViewModel.declareId)) {
            courseDetailInfoViewModel.courseId = Integer.valueOf(myNGClassTrainingSimpleViewModel.declareId);
        }
        courseDetailInfoViewModel.about = myNGClassTrainingSimpleViewModel.classIntroduction;
        courseDetailInfoViewModel.teachers = new ArrayList<>();
        courseDetailInfoViewModel.title = myNGClassTrainingSimpleViewModel.className;
        courseDetailInfoViewModel.largePicture = myNGClassTrainingSimpleViewModel.classCover;
        courseDetailInfoViewModel.evaluateTitle = myNGClassTrainingSimpleViewModel.evaluateTitle;
        courseDetailInfoViewModel.classStatus = myNGClassTrainingSimpleViewModel.classStatus;
        courseDetailInfoViewModel.yunClassCourseLessons = courseLessons;
        courseDetailInfoViewModel.courseIdList = buildCourseIdList(courseLessons);
        return courseDetailInfoViewModel;
    }

    /**
     * Parses each lesson's courseId to an Integer in lesson order and keeps duplicates. If
     * listHasElement rejects the input, the result is an empty list rather than null. For example,
     * lessons with courseId "12", "7" and "12" give [12, 7, 12].
     */
    private List<Integer> buildCourseIdList(List<NgCourseCategoryItemViewModel> courseLessons) {
        List<Integer> courseIdList = new ArrayList<>();
        if (Utility.listHasElement(courseLessons)) {
            for (NgCourseCategoryItemViewModel ngCourseCategoryItemViewModel : courseLessons) {
                courseIdList.add(Integer.valueOf(ngCourseCategoryItemViewModel.courseId));
            }
        }
        return courseIdList;
    }
}
