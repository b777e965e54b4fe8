package com.normetix.api;

import com.normetix.base.model.LocationModel;
import com.normetix.common.utils.SecurityUtil;

/**
 * The gateway settings of this app: its codes and keys, and the host every gateway call goes to.
 * The host starts as the server_host resource (set by NormetixApp) and changes with setServerHost.
 */
public class ServerUrlUtil {
    public static final String APP_CODE = "ANHUI_COURSE";
    // 用户需要同意的协议版本
    public static final int REQUIRED_PROTOCOL_VERSION = 2;
    public static final String wechatId = "gh_normetix_course";
    /**
     * The order is province, city, district.
     */
    public static final LocationModel defaultLocation = new LocationModel(new LocationModel.AreaModel("安徽省"),
            new LocationModel.AreaModel("合肥市"), new LocationModel.AreaModel("蜀山区"));

    private static final String APP_ID = "normetix-anhuicourse";
    private static final String SECRET_KEY = "a788476e1ea35b68";
    private static final String SMS_SIGN_CODE = "NORMETIX";
    /**
     * This is null until NormetixApp.onCreate sets it. Every URL built here and the Retrofit base
     * URL append to it, so it must end with "/".
     */
    private static String serverHost;

    public static String getAppID() {
        return APP_ID;
    }

    public static String getSecretKey() {
        return SECRET_KEY;
    }

    public static String getSmsSignCode() {
        return SMS_SIGN_CODE;
    }

    public static String getServerHost() {
        return serverHost;
    }

    public static void setServerHost(String host) {
        serverHost = host;
    }

    /**
     * The path of a gateway method, relative to the host: "api/{method}/{version}".
     */
    public static String getUri(String apiMethod, String apiVersion) {
        // For example, getUri("course.live.detail", "1.0") gives "api/course.live.detail/1.0".
        return "api/" + apiMethod + "/" + apiVersion;
    }

    /**
     * The request signature: SHA-1 over the app id, the http method, the api method and version,
     * the timestamp, the md5 of the sorted parameters and the secret key, in that order.
     */
    public static String getShaContent(String httpMethod, String apiMethod, String timeStamp, String apiVersion, String md5Value) {
        // The concatenation order differs from the parameter order: the version comes before the
        // timestamp. The server must hash the same string.
        try {
            return SecurityUtil.SHA1(APP_ID + httpMethod + apiMethod + apiVersion + timeStamp + md5Value + SECRET_KEY);
        } catch (Exception e) {
            // A hashing failure becomes unchecked, so the request fails instead of going out
            // without a signature.
            throw new IllegalStateException(e);
        }
    }

    /**
     * These static files follow the current host, so setServerHost moves them too.
     */
    public static String getWechatAuthVideoUrl() {
        return serverHost + "static/video/wechat_auth.mp4";
    }

    public static String getWechatRedPocket() {
        return serverHost + "static/video/wechat_red_pocket.mp4";
    }
}
