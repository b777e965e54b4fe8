/**
 * Stand-in for the small-video-record2 library's StringUtils (not served here).
 */
package com.mabeijianxi.smallvideorecord2;

public class StringUtils {

    /** True for null or "" only; whitespace is not blank. */
    public static boolean isBlank(String s) {
        return s == null || s.length() == 0;
    }
}
