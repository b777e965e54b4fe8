/*
 * Produces inputs for request digests: a millisecond timestamp with a three-digit random suffix, a
 * key-sorted copy of parameters whose Map and List values become JSON text, and a digest over
 * "key=value&" pairs. Passing the TreeMap from buildTreeMapWithEntrySet into getMd5Value makes the
 * digest input depend only on the keys' sorted order, not on the order of the caller's map.
 * getShaContent forwards its five arguments to ServerUrlUtil unchanged.
 */
package com.normetix.api.injection;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.normetix.api.ServerUrlUtil;
import com.normetix.common.utils.SecurityUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ApiHeaderHandleTool {
    public static final String HEADER_SHACONTENT = "NORMETIX-SHACONTENT";
    public static final String HEADER_TIMESTAMP = "NORMETIX-TIMESTAMP";

    /**
     * Math.random() lies in [0,1), so the suffix (int)(r*900+100) runs from 100 to 999 and always
     * has three digits; with millis 1234 and r = 0.5 the result is "1234550".
     */
    public static String getTimestamp() {
        return System.currentTimeMillis() + "" +  (int)(Math.random() * 900 + 100);
    }

    /**
     * Keys sort in natural String order, so a null key throws; if two entries share a key, the one
     * iterated last wins. WriteMapNullValue keeps null-valued map entries in the JSON text instead
     * of dropping them.
     */
    public static Map<String, Object> buildTreeMapWithEntrySet(Set<Map.Entry<String, Object>> entrySet) {
        // 按key排序；Map和List值序列化为JSON字符串
        final Map<String, Object> signParams = new TreeMap<String, Object>();
        for (Map.Entry<String, Object> item : entrySet) {
            String key = item.getKey();
            Object value = item.getValue();
            if (value instanceof Map) {
                signParams.put(key, JSON.toJSONString(value, SerializerFeature.WriteMapNullValue));
            } else if (value instanceof List) {
                signParams.put(key, JSON.toJSONString(value, SerializerFeature.WriteMapNullValue));
            } else {
                signParams.put(key, value);
            }
        }

        return signParams;

    }

    public static String getShaContent(String settingApiHost, String jsonBodyString, String apiHeader, String signValue, String timeStamp) {
        return ServerUrlUtil.getShaContent(settingApiHost, jsonBodyString, apiHeader, signValue, timeStamp);
    }

    /**
     * Appends each entry as key=value& in the map's iteration order and keeps the trailing &, so
     * {a=1, b=null} becomes "a=1&b=null&". An empty map returns "" without hashing. Both branches
     * build the same string; Map.forEach is only used from API 24.
     */
    public static String getMd5Value(Map<String, Object> params) {
        StringBuffer sb = new StringBuffer();
        if(Build.VERSION.SDK_INT>=24){
            params.forEach((k,v)->{
                sb.append(k);
                sb.append("=");
                sb.append(v);
                sb.append("&");
            });
        }else{
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
                sb.append("&");
            }
        }
        String str = sb.toString();
        // Only the parameter names are logged; the values may hold user data.
        Log.e("CRequestInterceptor","keys = " + params.keySet());
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        //参数md5
        return SecurityUtil.getMD5(str.getBytes());
    }
}
