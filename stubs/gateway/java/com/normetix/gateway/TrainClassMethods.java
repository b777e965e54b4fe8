package com.normetix.gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The gateway's training class methods: class detail, enrolment, schedule, evaluation, classroom
 * lessons, class announcements (threads), the user's training and study records, finance entries.
 */
class TrainClassMethods {

    private static GatewayServer.GatewayException error(int code, String message) {
        return new GatewayServer.GatewayException(code, message);
    }

    private static JSONObject findClass(GatewayServer.Call call, String key) throws GatewayServer.GatewayException {
        for (Object item : call.data.getJSONArray("trainClasses")) {
            if (((JSONObject) item).getIntValue("classId") == call.params.getIntValue(key)) {
                return (JSONObject) item;
            }
        }
        throw error(30001, "班级不存在");
    }

    private static JSONObject pick(JSONObject source, String... keys) {
        JSONObject result = new JSONObject();
        for (String key : keys) {
            result.put(key, source.get(key));
        }
        return result;
    }

    /** Page pageNum (from 1) of pageSize items. */
    private static List<Object> page(List<Object> items, JSONObject params) {
        int size = params.getIntValue("pageSize");
        int from = Math.min(items.size(), (params.getIntValue("pageNum") - 1) * size);
        return items.subList(from, Math.min(items.size(), from + size));
    }

    static void register(GatewayServer server) {
        server.register("train.class.evaluate.judge", call -> {
            JSONObject trainClass = findClass(call, "classId");
            int userId = call.params.getIntValue("userId");
            if (!trainClass.getJSONArray("students").contains(userId)) {
                throw error(30002, "您不是该班级学员");
            }
            if (trainClass.getIntValue("evaluateStatus") != 1) {
                throw error(30003, "该班级评价未开放");
            }
            if (trainClass.getJSONArray("evaluated").contains(userId)) {
                throw error(30004, "您已评价过该班级");
            }
            return null;
        });
        server.register("train.class.declare.evaluate.status", call -> {
            JSONObject trainClass = findClass(call, "classId");
            if (trainClass.getIntValue("declareId") != call.params.getIntValue("declareId")) {
                throw error(30001, "班级不存在");
            }
            return pick(trainClass, "classId", "className", "evaluateStatus");
        });
        server.register("train.class.online.detail", call -> pick(findClass(call, "classId"), "classId", "className"));
        server.register("train.classroom.enroll", call -> {
            JSONArray students = findClass(call, "classroomId").getJSONArray("students");
            if (students.contains(call.params.getIntValue("studentId"))) {
                throw error(30005, "您已加入该班级");
            }
            students.add(call.params.getIntValue("studentId"));
            return null;
        });
        server.register("train.class.manage.info", call -> {
            JSONObject schedule = findClass(call, "classId").getJSONObject("schedule");
            if (schedule == null) {
                throw error(30006, "该班级暂无日程");
            }
            return schedule;
        });
        // A plan the class does not have has no items
        server.register("train.class.evaluate.plan.items", call -> {
            for (Object plan : findClass(call, "classId").getJSONArray("evaluatePlans")) {
                if (((JSONObject) plan).getIntValue("planId") == call.params.getIntValue("planId")) {
                    return ((JSONObject) plan).getJSONArray("items");
                }
            }
            return new JSONArray();
        });
        server.register("course.classroom.info", call -> {
            JSONObject trainClass = findClass(call, "classroomId");
            JSONObject info = pick(trainClass, "classIntroduction", "className", "classCover", "evaluateTitle", "classStatus");
            info.put("declareId", trainClass.getString("declareId"));
            return info;
        });
        server.register("course.classroom.lesson.list", call -> {
            List<Object> lessons = new ArrayList<>();
            for (Object lesson : findClass(call, "classroomId").getJSONArray("lessons")) {
                if (((JSONObject) lesson).getString("courseStatus").equals(call.params.getString("courseStatus"))) {
                    lessons.add(lesson);
                }
            }
            return page(lessons, call.params);
        });
        server.register("course.user.study.behavior.add", call -> {
            findClass(call, "classId");
            call.data.getJSONArray("studyBehaviors").add(call.params);
            return null;
        });
        // Newest (latest added) first
        server.register("community.thread.list", call -> {
            List<Object> threads = new ArrayList<>();
            for (Object item : call.data.getJSONArray("threads")) {
                JSONObject thread = (JSONObject) item;
                if (thread.getString("threadType").equals(call.params.getString("threadType"))
                        && thread.getIntValue("classId") == call.params.getIntValue("classId")) {
                    threads.add(0, pick(thread, "title", "content"));
                }
            }
            return page(threads, call.params);
        });
        server.register("user.training.class.info", call -> {
            for (Object training : findClass(call, "classId").getJSONArray("trainings")) {
                if (((JSONObject) training).getIntValue("userId") == call.params.getIntValue("userId")) {
                    JSONObject info = pick((JSONObject) training, "studyHours", "studyStatus");
                    info.put("classId", call.params.getIntValue("classId"));
                    return info;
                }
            }
            throw error(30002, "您未参加该培训班");
        });
        server.register("user.finance.entry.list", call -> call.data.getJSONArray("financeEntries"));
    }
}
