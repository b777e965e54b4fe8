/*
 * Tests request signing for the gateway. CRequestInterceptor signs each request, and the test
 * gateway's echo method returns the parameters it accepted. A second interceptor added after
 * signing changes the body or the timestamp header, and the gateway must then refuse the request.
 * The last test checks ApiHeaderHandleTool's key sorting, nested-value JSON encoding, MD5 digest
 * and logging.
 */
package com.normetix.api.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.normetix.api.ServerUrlUtil;
import com.normetix.common.utils.SecurityUtil;
import com.normetix.gateway.GatewayRule;
import com.normetix.gateway.GatewayServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RequestSigningTest {
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=UTF-8");
    @Rule
    public GatewayRule gateway = new GatewayRule();

    @Before
    public void serveEcho() {
        // The echo method answers with the request's parameters as its content, so the test can
        // read back what arrived.
        gateway.server.register("echo.params", call -> call.params);
    }

    private JSONObject post(String body, Interceptor afterSigning) throws Exception {
        // Interceptors run in the order added, so afterSigning sees the request only after it has
        // been signed and can alter signed data.
        OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(new CRequestInterceptor());
        if (afterSigning != null) {
            client.addInterceptor(afterSigning);
        }
        // the host in the request is replaced with ServerUrlUtil's
        Request request = new Request.Builder().url("http://localhost/" + ServerUrlUtil.getUri("echo.params", "1.0"))
                .post(RequestBody.create(JSON_TYPE, body)).build();
        // The reply body is parsed as JSON to read its code and content.
        return JSON.parseObject(client.build().newCall(request).execute().body().string());
    }

    @Test
    public void aSignedRequestIsAcceptedAndAChangedOneRefused() throws Exception {
        // A body with a nested null is accepted with code 1, and userId 7 comes back intact.
        JSONObject answer = post("{\"userId\":7,\"filter\":{\"type\":null}}", null);
        assertEquals(1, answer.getIntValue("code"));
        assertEquals(7, answer.getJSONObject("content").getIntValue("userId"));

        // The body is swapped from userId 7 to 8 after signing, so the signature no longer
        // matches.
        JSONObject changedParameter = post("{\"userId\":7}", chain -> chain.proceed(chain.request().newBuilder()
                .post(RequestBody.create(JSON_TYPE, "{\"userId\":8}")).build()));
        assertEquals(GatewayServer.CODE_BAD_SIGN, changedParameter.getIntValue("code"));

        // Only the timestamp header is changed, and that alone breaks the signature.
        JSONObject changedTimestamp = post("{\"userId\":7}", chain -> chain.proceed(chain.request().newBuilder()
                .header(ApiHeaderHandleTool.HEADER_TIMESTAMP, "1700000000000457").build()));
        assertEquals(GatewayServer.CODE_BAD_SIGN, changedTimestamp.getIntValue("code"));
    }

    @Test
    public void anUnknownMethodGetsTheGatewayError() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CRequestInterceptor()).build();
        // Here the gateway's real host is used directly. It knows no such method and answers with
        // CODE_NO_METHOD.
        Request request = new Request.Builder().url(gateway.server.host() + ServerUrlUtil.getUri("no.such.method", "1.0")).build();
        JSONObject answer = JSON.parseObject(client.newCall(request).execute().body().string());
        assertEquals(GatewayServer.CODE_NO_METHOD, answer.getIntValue("code"));
    }

    @Test
    public void parametersAreSortedAndNestedValuesSignedAsJson() {
        Map<String, Object> inner = new HashMap<>();
        inner.put("type", null);
        // Insertion order b, a, c makes the alphabetical sort observable.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("b", 1);
        params.put("a", inner);
        params.put("c", Arrays.asList(1, 2));
        // The result is keyed a, b, c, and the nested map is replaced by its JSON string.
        Map<String, Object> sorted = ApiHeaderHandleTool.buildTreeMapWithEntrySet(params.entrySet());
        assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(sorted.keySet().toArray()));
        assertEquals("{\"type\":null}", sorted.get("a"));
        // The signed string is key=value pairs in key order, each followed by &, with lists
        // written as JSON; for example a={"type":null}&b=1&c=[1,2]&.
        assertEquals(SecurityUtil.getMD5("a={\"type\":null}&b=1&c=[1,2]&".getBytes()), ApiHeaderHandleTool.getMd5Value(sorted));
        // An empty map yields an empty string rather than a digest.
        assertEquals("", ApiHeaderHandleTool.getMd5Value(Collections.emptyMap()));
        // the values, which may be user data, stay out of the log
        ShadowLog.clear();
        // The value is phone-like, and the log is checked to show it does not appear there.
        ApiHeaderHandleTool.getMd5Value(Collections.singletonMap("loginPhone", "13800000001"));
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("13800000001")));
    }
}
