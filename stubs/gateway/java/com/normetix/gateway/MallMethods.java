package com.normetix.gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The gateway's mall methods: a product's exchange options, the user's WeChat binding and farmer
 * profile, the stock check and the order that takes stock and coins, the coin account and its log.
 */
class MallMethods {
    static final int CODE_ACCOUNT_BOUND = 80124;
    static final int CODE_WECHAT_BOUND = 80125;
    static final int CODE_NOT_FOUND = 80200;
    static final int CODE_NO_STOCK = 80201;
    static final int CODE_NO_COINS = 80202;

    static void register(GatewayServer server) {
        server.register("exchange.product.info", call -> product(call));
        server.register("user.third.auth.query", call -> {
            JSONObject auth = find(call.data.getJSONArray("thirdAuths"), "userId", call.params.getIntValue("userId"));
            return auth != null && auth.getIntValue("type") == call.params.getIntValue("type") ? auth : null;
        });
        server.register("user.third.auth.save", call -> {
            JSONArray auths = call.data.getJSONArray("thirdAuths");
            int userId = call.params.getIntValue("userId");
            JSONObject other = find(auths, "openId", call.params.getString("openId"));
            if (other != null && other.getIntValue("userId") != userId) {
                throw new GatewayServer.GatewayException(CODE_WECHAT_BOUND, "该微信已绑定其他帐号");
            }
            if (other == null && find(auths, "userId", userId) != null) {
                throw new GatewayServer.GatewayException(CODE_ACCOUNT_BOUND, "当前帐号已绑定其他微信");
            }
            JSONObject auth = new JSONObject(call.params);
            auths.remove(other);
            auths.add(auth);
            return auth;
        });
        server.register("user.farmer.profile.query",
                call -> find(call.data.getJSONArray("users"), "userId", call.params.getIntValue("userId")));
        server.register("exchange.product.stock.check", call -> {
            JSONObject item = item(call);
            if (item.getIntValue("stock") < call.params.getIntValue("quantity")) {
                throw new GatewayServer.GatewayException(CODE_NO_STOCK, "库存不足");
            }
            JSONObject check = new JSONObject();
            check.put("locked", item.getBooleanValue("locked"));
            check.put("message", item.getBooleanValue("locked") ? "该面额兑换人数较多，库存已锁定，请稍后再试" : "");
            return check;
        });
        server.register("exchange.order.save", call -> {
            JSONObject item = item(call);
            int quantity = call.params.getIntValue("quantity");
            JSONObject account = account(call);
            double beans = item.getDoubleValue("bean") * quantity;
            if (item.getIntValue("stock") < quantity || item.getBooleanValue("locked")) {
                throw new GatewayServer.GatewayException(CODE_NO_STOCK, "库存不足");
            }
            if (account.getDoubleValue("accountBalance") < beans) {
                throw new GatewayServer.GatewayException(CODE_NO_COINS, "智农豆余额不足");
            }
            item.put("stock", item.getIntValue("stock") - quantity);
            account.put("accountBalance", account.getDoubleValue("accountBalance") - beans);
            JSONArray orders = call.data.getJSONArray("exchangeOrders");
            JSONObject order = new JSONObject(call.params);
            order.put("orderId", 9000 + orders.size() + 1);
            orders.add(order);
            JSONObject log = new JSONObject();
            log.put("userId", account.getIntValue("userId"));
            log.put("coinLogTypeName", "兑换微信红包" + item.getString("price") + "元");
            log.put("coinQuantity", -beans);
            log.put("createTime", System.currentTimeMillis());
            call.data.getJSONArray("coinLogs").add(log);
            return order.getIntValue("orderId");
        });
        server.register("coin.user.account.query", call -> account(call));
        server.register("coin.user.account.log.list", call -> {
            List<JSONObject> logs = new ArrayList<>();
            for (Object log : call.data.getJSONArray("coinLogs")) {
                if (((JSONObject) log).getIntValue("userId") == call.params.getIntValue("userId")) {
                    logs.add((JSONObject) log);
                }
            }
            logs.sort(Comparator.comparingLong((JSONObject log) -> log.getLongValue("createTime")).reversed());
            int size = call.params.getIntValue("pageSize");
            int from = Math.min(logs.size(), (call.params.getIntValue("pageNumber") - 1) * size);
            return logs.subList(from, Math.min(logs.size(), from + size));
        });
    }

    private static JSONObject product(GatewayServer.Call call) throws GatewayServer.GatewayException {
        JSONObject product = find(call.data.getJSONArray("mallProducts"), "productId", call.params.getIntValue("productId"));
        if (product == null) {
            throw new GatewayServer.GatewayException(CODE_NOT_FOUND, "商品不存在");
        }
        return product;
    }

    private static JSONObject item(GatewayServer.Call call) throws GatewayServer.GatewayException {
        JSONObject item = find(product(call).getJSONArray("items"), "itemId", call.params.getIntValue("itemId"));
        if (item == null) {
            throw new GatewayServer.GatewayException(CODE_NOT_FOUND, "商品不存在");
        }
        return item;
    }

    /** The user's coin account, opened empty at first use. */
    private static JSONObject account(GatewayServer.Call call) {
        JSONArray accounts = call.data.getJSONArray("coinAccounts");
        JSONObject account = find(accounts, "userId", call.params.getIntValue("userId"));
        if (account == null) {
            account = new JSONObject();
            account.put("userId", call.params.getIntValue("userId"));
            account.put("accountBalance", 0);
            accounts.add(account);
        }
        return account;
    }

    private static JSONObject find(JSONArray records, String key, Object value) {
        for (Object record : records) {
            if (String.valueOf(value).equals(((JSONObject) record).getString(key))) {
                return (JSONObject) record;
            }
        }
        return null;
    }
}
