package com.normetix.business.trainclass;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.BaseModule;
import com.normetix.business.course.model.requestmodel.UserStudyBehaviorRequestModel;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.business.trainclass.injection.DaggerTrainClassComponent;
import com.normetix.business.trainclass.injection.TrainClassComponent;
import com.normetix.business.trainclass.injection.TrainClassModule;
import com.normetix.business.trainclass.model.viewmodel.ClassScheduleViewModel;
import com.normetix.business.trainclass.model.viewmodel.NGClassDetailViewModel;
import com.normetix.business.trainclass.model.viewmodel.NewClassDetailViewModel;
import com.normetix.business.trainclass.presenter.ClassDetailPresenter;
import com.normetix.business.trainclass.presenter.MultiEvaluationPresenter;
import com.normetix.business.trainclass.tool.TrainClassTool;
import com.normetix.business.trainclass.tool.TrainClassToolCallBack;
import com.normetix.business.trainclass.view.ClassDetailView;
import com.normetix.business.trainclass.view.MultiEvaluationView;
import com.normetix.business.user.model.viewmodel.MyTrainingClassSimpleViewModel;
import com.normetix.gateway.GatewayRule;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrainClassTest {
    @Rule
    public GatewayRule gateway = new GatewayRule();
    // What the screen's view was told, as "method" then its arguments
    private final List<Object[]> told = new ArrayList<>();

    /**
     * Numbering is 1-based: call(1) is the first recorded call. If the entry never arrives, await
     * gives up after about five seconds (250 rounds of 20 ms) without failing, and told.get then
     * throws IndexOutOfBoundsException.
     */
    private Object[] call(int count) throws InterruptedException {
        GatewayRule.await(() -> told.size() >= count);
        return told.get(count - 1);
    }

    /** A view or callback that notes each call. */
    private Object recorder(Class<?>... types) {
        // The handler returns null for every method, so only interfaces whose methods return void
        // or an object can be recorded: null cannot stand for a primitive result.
        return Proxy.newProxyInstance(getClass().getClassLoader(), types, (proxy, method, args) -> {
            // A call without arguments gets args as null and is recorded as just the method name.
            // The name goes at index 0, which is why the tests read results from index 1.
            List<Object> call = new ArrayList<>(Arrays.asList(args == null ? new Object[0] : args));
            call.add(0, method.getName());
            told.add(call.toArray());
            return null;
        });
    }

    /** The presenters as a class detail or evaluation screen takes them, with its own view. */
    private TrainClassComponent screenComponent() {
        // One proxy implements both view interfaces, so either presenter can be built from the
        // same component. The cast only picks the type that BaseModule is handed.
        ClassDetailView view = (ClassDetailView) recorder(ClassDetailView.class, MultiEvaluationView.class);
        return DaggerTrainClassComponent.builder().appComponent(NormetixApp.getAppComponent())
                .baseModule(new BaseModule(RuntimeEnvironment.getApplication(), view))
                .trainClassModule(new TrainClassModule(null)).build();
    }

    @Test
    public void theClassToolReportsEvaluationChecksToItsCallback() throws Exception {
        // The callback is recorded too, so tool results land in told just like view calls.
        TrainClassToolCallBack callBack = (TrainClassToolCallBack) recorder(TrainClassToolCallBack.class);
        // Class 501 checked with user "1002" reports success, while "1001" gets a failure carrying
        // the not-a-student message.
        TrainClassTool.getDefault().judgeClassEvaluation(501, "1002", callBack);
        assertEquals("success", call(1)[0]);
        TrainClassTool.getDefault().judgeClassEvaluation(501, "1001", callBack);
        assertArrayEquals(new Object[]{"failure", "您不是该班级学员"}, call(2));
        TrainClassTool.getDefault().loadNGClassDetailInfo(501, 9001, callBack);
        // Index 1 is the callback's first argument, here the loaded detail.
        NGClassDetailViewModel detail = (NGClassDetailViewModel) call(3)[1];
        assertTrue(detail.isSuccess);
        assertEquals("2024年高素质农民培训班", detail.className);
        // a declaration the class does not have comes back as a failure
        TrainClassTool.getDefault().loadNGClassDetailInfo(501, 9002, callBack);
        assertArrayEquals(new Object[]{"failure", "班级不存在"}, call(4));
    }

    @Test
    public void theClassDetailPresenterLoadsWhatTheScreenShows() throws Exception {
        gateway.signIn("13800000002");
        ClassDetailPresenter presenter = screenComponent().classDetailPresenter();
        // Each load is awaited through call(n) before the next starts, so the five results arrive
        // as entries 1 to 5 in this order.
        presenter.loadClassDetail(501, 9001);
        assertEquals("2024年高素质农民培训班", ((NewClassDetailViewModel) call(1)[1]).className);
        // the newest announcement of the class
        presenter.loadClassAnnouncement(501);
        assertArrayEquals(new Object[]{"receiveClassAnnouncement", "课程调整", "第三天下午改为田间实训。"}, call(2));
        presenter.loadYunClassDetailInfo(501);
        CourseDetailInfoViewModel course = (CourseDetailInfoViewModel) call(3)[1];
        assertEquals(9001, course.courseId);
        // Besides the requested course id 9001, the detail carries a list of course ids, here 8001
        // and 8002.
        assertEquals(Arrays.asList(8001, 8002), course.courseIdList);
        presenter.loadClassSchedule(501);
        assertEquals("合肥市蜀山区农业培训中心", ((ClassScheduleViewModel) call(4)[1]).trainAddress);
        presenter.loadUserTrainingClassInfo(501);
        assertEquals(12, ((MyTrainingClassSimpleViewModel) call(5)[1]).studyHours);

        // This request is checked in the gateway's data rather than through the view.
        UserStudyBehaviorRequestModel behavior = new UserStudyBehaviorRequestModel();
        behavior.userId = 1002;
        behavior.classId = 501;
        behavior.courseId = 8001;
        presenter.recordUserStudyBehavior(behavior);
        // The array is fetched once and then polled, so the check relies on the gateway appending
        // to this same array object rather than replacing it.
        JSONArray records = gateway.server.data().getJSONArray("studyBehaviors");
        GatewayRule.await(() -> !records.isEmpty());
        assertEquals(8001, records.getJSONObject(0).getIntValue("courseId"));
    }

    @Test
    public void joiningAClassAddsTheStudentOnce() throws Exception {
        // Phone 13800000001 signs in the user whose id, 1001, is then expected among the class's
        // students.
        gateway.signIn("13800000001");
        ClassDetailPresenter presenter = screenComponent().classDetailPresenter();
        presenter.joinClass("501");
        assertEquals("joinClassSuccess", call(1)[0]);
        // Reads the first train class in the server's data, which the test takes to be class 501.
        assertTrue(gateway.server.data().getJSONArray("trainClasses").getJSONObject(0).getJSONArray("students").contains(1001));
        // A second join of the same class is reported through joinClassFailed with the
        // already-joined message.
        presenter.joinClass("501");
        assertArrayEquals(new Object[]{"joinClassFailed", "您已加入该班级"}, call(2));
    }

    @Test
    public void theEvaluationPresenterListsThePlanItemsAndReportsAnEmptyPlan() throws Exception {
        // No user signs in for this test.
        MultiEvaluationPresenter presenter = screenComponent().multiEvaluationPresenter();
        // Class 501 with second argument 1 yields a list of two items. With 2, the screen gets
        // receiveDataError with the nothing-to-evaluate message instead of an empty list.
        presenter.getMultiEvaluationList(501, 1);
        assertEquals(2, ((List<?>) call(1)[1]).size());
        presenter.getMultiEvaluationList(501, 2);
        assertArrayEquals(new Object[]{"receiveDataError", "该班级没有需要评价的内容"}, call(2));
    }
}
