package com.normetix.common.utils;

public class StringUtil {

    /**
     * Hides the middle four digits of an 11-digit phone number, e.g. 138****1234; any other text
     * is returned as it is.
     */
    public static String maskPhoneNumber(String phone) {
        // null is returned as null.
        return phone != null && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }
}
