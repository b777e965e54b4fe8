package com.normetix.business.trainclass.view;

import com.normetix.base.view.BaseView;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.business.trainclass.model.viewmodel.ClassScheduleViewModel;
import com.normetix.business.trainclass.model.viewmodel.NewClassDetailViewModel;
import com.normetix.business.user.model.viewmodel.MyTrainingClassSimpleViewModel;

/**
 * The class detail screen, as ClassDetailPresenter reports to it.
 */
public interface ClassDetailView extends BaseView {
    /**
     * Success of the class detail load; its counterpart here is receiveDataError.
     */
    void receiveData(NewClassDetailViewModel classDetail);

    void receiveDataError(String message);

    void receiveClassAnnouncement(String title, String content);

    void joinClassSuccess();

    /**
     * Also the error sink of the cloud class, schedule and training info loads.
     */
    void joinClassFailed(String message);

    /**
     * This, loadClassScheduleSuccess and loadUserTrainingClassInfoSuccess have no failure methods
     * of their own; their failures arrive in joinClassFailed.
     */
    void loadNgCourseDetailSuccess(CourseDetailInfoViewModel courseDetail);

    void loadClassScheduleSuccess(ClassScheduleViewModel scheduleInfo);

    void loadUserTrainingClassInfoSuccess(MyTrainingClassSimpleViewModel trainingClassInfo);
}
