/*
 * Null-tolerant string checks and fallbacks; isEmpty treats whitespace-only text as empty, and
 * isValid and DateUtils build on it.
 */
package com.fennerix.fruitmarket.c;

/**
 * 字符串工具类
 */
public class StringUtils {

    public static final String EMPTY = "";

    /** 设备信息字段的默认值 */
    public static final String DEFAULT_TEXT = "unknown";

    // null、空串或只有空白
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    // 有值可用（非 null、非空白）
    public static boolean isValid(String str) {
        return !isEmpty(str);
    }

    // 大陆手机号：1开头的11位数字
    public static boolean isMobile(String str) {
        // The whole string must match, so surrounding spaces or a country prefix make it fail.
        return str != null && str.matches("1[3-9]\\d{9}");
    }

    /**
     * Null becomes empty text; otherwise surrounding whitespace is trimmed.
     */
    public static String normalize(String str) {
        return str == null ? EMPTY : str.trim();
    }

    // Intent 参数原样传递（接收方不解码），只防 null
    public static String encode(String str) {
        return str == null ? EMPTY : str;
    }
}
