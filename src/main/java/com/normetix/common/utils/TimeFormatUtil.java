package com.normetix.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss", one blank between the date and the time.
     */
    public static String formatToYMDHMSWithOneBlank(Date date) {
        // A new formatter on each call, so calls from several threads never share one.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }
}
