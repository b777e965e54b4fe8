package com.normetix.gateway;

/**
 * The gateway's declaration methods: whether a user has submitted the first-level form (the users
 * listed in "declaredFirstLevel").
 */
class DeclareMethods {

    static void register(GatewayServer server) {
        server.register("declare.firstLevel.form.state",
                call -> call.data.getJSONArray("declaredFirstLevel").contains(call.params.getInteger("userId")));
    }
}
