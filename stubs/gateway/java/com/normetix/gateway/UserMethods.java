package com.normetix.gateway;

import com.alibaba.fastjson.JSONObject;

/**
 * The gateway's user methods: sign-in by phone number.
 */
class UserMethods {
    static final int CODE_NO_USER = 20001;

    static void register(GatewayServer server) {
        server.register("user.login.phone", call -> {
            for (Object user : call.data.getJSONArray("users")) {
                if (((JSONObject) user).getString("loginPhone").equals(call.params.getString("phone"))) {
                    return user;
                }
            }
            throw new GatewayServer.GatewayException(CODE_NO_USER, "该手机号未注册");
        });
    }
}
