/*
 * Rewrites each request to the current gateway host, collects its parameters, signs them and
 * forwards the request with timestamp and signature headers. Body fields go into the map first and
 * query parameters last, so a query value replaces a body value of the same name before hashing.
 */
package com.normetix.api.injection;

import com.alibaba.fastjson.JSON;
import com.normetix.api.ServerUrlUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Signs every gateway request "api/{method}/{version}": its parameters (JSON body, form fields and
 * query) are sorted and hashed by ApiHeaderHandleTool, and the signature travels in the NORMETIX
 * headers. The request goes to the current ServerUrlUtil host, so a changed host applies at once.
 */
public class CRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Only scheme, host and port come from the setting; the path and query stay, and a host
        // that is not a valid http(s) URL throws here.
        HttpUrl host = HttpUrl.get(ServerUrlUtil.getServerHost());
        HttpUrl url = request.url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
        List<String> path = url.pathSegments();
        Map<String, Object> params = new HashMap<>();
        RequestBody body = request.body();
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            for (int i = 0; i < form.size(); i++) {
                params.put(form.name(i), form.value(i));
            }
        } else if (body != null && body.contentLength() != 0) {
            // Any other non-empty body, including one of unknown length (-1), is read as UTF-8 and
            // must be a JSON object, or parseObject fails.
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            params.putAll(JSON.parseObject(buffer.readUtf8()));
        }
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        String md5Value = ApiHeaderHandleTool.getMd5Value(ApiHeaderHandleTool.buildTreeMapWithEntrySet(params.entrySet()));
        String timeStamp = ApiHeaderHandleTool.getTimestamp();
        // The last two path segments are the api method and the version: for
        // api/user.third.auth.query/1.0 these are user.third.auth.query and 1.0.
        String shaContent = ApiHeaderHandleTool.getShaContent(request.method(), path.get(path.size() - 2), timeStamp,
                path.get(path.size() - 1), md5Value);
        return chain.proceed(request.newBuilder().url(url)
                .header(ApiHeaderHandleTool.HEADER_TIMESTAMP, timeStamp)
                .header(ApiHeaderHandleTool.HEADER_SHACONTENT, shaContent)
                .build());
    }
}
