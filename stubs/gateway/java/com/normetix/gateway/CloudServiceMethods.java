package com.normetix.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;

/**
 * The gateway's cloud service methods: config values by key, app functions, the account release
 * config, live streams, user credit events and the account log they add to, mini program customer
 * numbers and the app upgrade check. "{host}" in the data stands for this server's own host.
 */
class CloudServiceMethods {
    static final int CODE_NOT_FOUND = 30001;

    static void register(GatewayServer server) {
        server.register("gateway.config.value", call -> {
            Object value = call.data.getJSONObject("configs").get(call.params.getString("code"));
            return hosted(server, found(value, "配置不存在"));
        });
        server.register("app.func.list", call -> {
            JSONArray funcs = new JSONArray();
            for (Object func : call.data.getJSONArray("appFuncs")) {
                if (((JSONObject) func).getString("appCode").equals(call.params.getString("appCode"))) {
                    funcs.add(func);
                }
            }
            return funcs;
        });
        server.register("user.release.config", call -> call.data.getJSONObject("userReleaseConfig"));
        server.register("course.live.hot.setting", call -> live(call).put("hotValue", call.params.getDouble("hotValue")));
        server.register("course.live.detail", call -> {
            JSONObject live = (JSONObject) hosted(server, live(call));
            live.remove("stageParams");
            return live;
        });
        server.register("course.live.status.update", call -> live(call).put("status", call.params.getIntValue("status")));
        server.register("course.live.param.stage", call ->
                found(live(call).getJSONObject("stageParams").get(call.params.getString("stage")), "直播阶段不存在"));
        server.register("user.credit.event.push", call -> {
            Integer coin = (Integer) found(call.data.getJSONObject("creditEvents").get(call.params.getString("eventCode")), "积分事件不存在");
            JSONArray logs = call.data.getJSONArray("accountLogs");
            JSONObject log = new JSONObject();
            log.put("logId", logs.size() + 1);
            log.put("coin", coin);
            for (String key : Arrays.asList("userId", "appCode", "eventCode", "infoType")) {
                log.put(key, call.params.get(key));
            }
            logs.add(log);
            return log.get("logId");
        });
        server.register("user.account.log.query", call -> {
            // the user's latest log of this event
            JSONArray logs = call.data.getJSONArray("accountLogs");
            for (int i = logs.size() - 1; i >= 0; i--) {
                JSONObject log = logs.getJSONObject(i);
                if (log.getIntValue("userId") == call.params.getIntValue("userId")
                        && log.getString("eventCode").equals(call.params.getString("eventCode"))) {
                    return log;
                }
            }
            throw new GatewayServer.GatewayException(CODE_NOT_FOUND, "暂无流水记录");
        });
        server.register("miniprogram.user.custno", call ->
                found(call.data.getJSONObject("miniProgramCustNo").get(call.params.getString("userId")), "未查询到客户号"));
        server.register("app.upgrade.obtain", call -> {
            JSONObject current = (JSONObject) hosted(server, found(call.data.get("appVersion"), "暂无版本信息"));
            if (call.params.getIntValue("ver") >= current.getIntValue("ver")) {
                // already the latest: only the version is told
                current.keySet().retainAll(Arrays.asList("ver", "verText"));
            }
            GatewayServer.Answer answer = new GatewayServer.Answer();
            answer.put("code", 1);
            answer.put("message", "成功");
            answer.put("data", current);
            return answer;
        });
    }

    private static Object found(Object value, String error) throws GatewayServer.GatewayException {
        if (value == null) {
            throw new GatewayServer.GatewayException(CODE_NOT_FOUND, error);
        }
        return value;
    }

    private static JSONObject live(GatewayServer.Call call) throws GatewayServer.GatewayException {
        for (Object live : call.data.getJSONArray("lives")) {
            if (((JSONObject) live).getIntValue("liveId") == call.params.getIntValue("liveId")) {
                return (JSONObject) live;
            }
        }
        throw new GatewayServer.GatewayException(CODE_NOT_FOUND, "直播不存在");
    }

    // a copy with "{host}" replaced by this server's host
    private static Object hosted(GatewayServer server, Object value) {
        return JSON.parse(JSON.toJSONString(value).replace("{host}", server.host()));
    }
}
