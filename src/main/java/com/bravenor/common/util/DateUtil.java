package com.bravenor.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Classname DateUtil
 * @Description 时间工具类
 */
public class DateUtil {

    /**
     * 默认转换
     * 支持yyyy-MM-dd格式
     *
     * @param time
     * @return
     */
    public static String dateToString(Date time) {
        return dateToString(time, "yyyy-MM-dd");
    }

    /**
     * 根据日期格式转换
     *
     * @param time
     * @param formatterType
     * @return
     */
    public static String dateToString(Date time, String formatterType) {
        // A new SimpleDateFormat is built on each call because instances are not thread-safe. A
        // bad pattern throws IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(formatterType);
        return formatter.format(time);
    }

    /**
     * 获取今天时间
     *
     * @return
     */
    public static String getDate() {
        // Uses the yyyy-MM-dd pattern and the JVM default time zone.
        return dateToString(new Date());
    }
}
