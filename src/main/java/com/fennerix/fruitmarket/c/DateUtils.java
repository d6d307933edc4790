/*
 * Static helper that turns a server date string into day text for display, returning empty text
 * for null or blank input.
 */
package com.fennerix.fruitmarket.c;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

    /**
     * 服务器日期转为 yyyy-MM-dd：纯数字按时间戳（10位秒、13位毫秒），否则取前10个字符。
     */
    public static String formatDate(String date) {
        if (StringUtils.isEmpty(date)) {
            return StringUtils.EMPTY;
        }
        date = date.trim();
        if (date.matches("\\d{10}|\\d{13}")) {
            long time = Long.parseLong(date);
            if (date.length() == 10) {
                // Ten digits are seconds, so they are scaled to the milliseconds that Date
                // expects.
                time *= 1000;
            }
            // The device's default time zone is used, so the day shown can differ from the
            // server's own day.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
        }
        // A value like yyyy-MM-dd HH:mm:ss keeps its first ten characters, and shorter text is
        // returned as it is.
        return date.length() > 10 ? date.substring(0, 10) : date;
    }
}
