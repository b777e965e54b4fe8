package com.normetix.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's API gateway, which cannot be had here: a JDK HttpServer on 127.0.0.1 that
 * serves "api/{method}/{version}" (POST with a JSON or form body, or GET with a query). It checks the
 * NORMETIX-TIMESTAMP / NORMETIX-SHACONTENT signature as the gateway does and answers
 * {code, message, content}, code 1 meaning success, from the data of gateway-data.json (read fresh at
 * every start, then changed by the calls). The feature classes beside it register the methods.
 */
public class GatewayServer {
    public static final int CODE_BAD_SIGN = 10401;
    public static final int CODE_NO_METHOD = 10404;

    /** One gateway method. */
    public interface Method {
        Object call(Call call) throws GatewayException;
    }

    /** A failed call: the answer carries this code and message. */
    public static class GatewayException extends Exception {
        final int code;

        public GatewayException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** What a method gets: the request's parameters and the server's data. */
    public static class Call {
        public final String method;
        public final JSONObject params;
        public final JSONObject data;

        Call(String method, JSONObject params, JSONObject data) {
            this.method = method;
            this.params = params;
            this.data = data;
        }
    }

    /** A method's whole answer, for the methods that do not answer {code, message, content}. */
    public static class Answer extends JSONObject {
    }

    /** Every signed call received, as "VERB method", for a caller to check what reached the gateway. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    private final Map<String, Method> methods = new HashMap<>();
    private final JSONObject data;
    private HttpServer server;

    public GatewayServer() {
        try (InputStream in = GatewayServer.class.getResourceAsStream("/gateway-data.json")) {
            data = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        UserMethods.register(this);
        MallMethods.register(this);
        DeclareMethods.register(this);
        TrainClassMethods.register(this);
        CloudServiceMethods.register(this);
    }

    public void register(String method, Method handler) {
        methods.put(method, handler);
    }

    public JSONObject data() {
        return data;
    }

    /** Starts on a free port of 127.0.0.1 (or the given one, when not 0). */
    public GatewayServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** The host the app is pointed at, as ServerUrlUtil.setServerHost takes it. */
    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        try {
            String[] path = exchange.getRequestURI().getRawPath().split("/");
            String apiMethod = path.length >= 2 ? path[path.length - 2] : "";
            String apiVersion = path[path.length - 1];
            JSONObject params = readParams(exchange);
            String timeStamp = exchange.getRequestHeaders().getFirst("NORMETIX-TIMESTAMP");
            String sign = exchange.getRequestHeaders().getFirst("NORMETIX-SHACONTENT");
            JSONObject app = data.getJSONObject("app");
            String expected = hex("SHA-1", (app.getString("appId") + exchange.getRequestMethod() + apiMethod + apiVersion
                    + timeStamp + md5Of(params) + app.getString("secretKey")).getBytes(StandardCharsets.UTF_8));
            if (timeStamp == null || !expected.equals(sign)) {
                throw new GatewayException(CODE_BAD_SIGN, "签名校验失败");
            }
            calls.add(exchange.getRequestMethod() + " " + apiMethod);
            Method method = methods.get(apiMethod);
            if (method == null) {
                throw new GatewayException(CODE_NO_METHOD, "接口不存在：" + apiMethod);
            }
            Object content;
            synchronized (data) {
                content = method.call(new Call(apiMethod, params, data));
            }
            if (content instanceof Answer) {
                answer = (Answer) content;
            } else {
                answer.put("code", 1);
                answer.put("message", "成功");
                answer.put("content", content);
            }
        } catch (GatewayException e) {
            answer.put("code", e.code);
            answer.put("message", e.getMessage());
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject readParams(HttpExchange exchange) throws IOException {
        JSONObject params = new JSONObject();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            putForm(params, body);
        } else if (!body.isEmpty()) {
            params.putAll(JSON.parseObject(body));
        }
        putForm(params, query);
        return params;
    }

    private static void putForm(JSONObject params, String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    /** The gateway's digest of the parameters: sorted "k=v&" pairs, maps and lists as JSON. */
    static String md5Of(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(params).entrySet()) {
            Object v = e.getValue();
            if (v instanceof Map || v instanceof List) {
                v = JSON.toJSONString(v, SerializerFeature.WriteMapNullValue);
            }
            sb.append(e.getKey()).append('=').append(v).append('&');
        }
        return sb.length() == 0 ? "" : hex("MD5", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(String algorithm, byte[] input) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(input)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
