/*
 * Public static, non-final values shared across the app: tab indices 0 to 2, three empty text
 * slots and screen defaults.
 */
package com.fennerix.fruitmarket.config;

/**
 * 少量的全局变量
 */
public class Constants {

    public static int TAB_HOME = 0;
    public static int TAB_CART = 1;
    public static int TAB_PERSON = 2;


    /**
     * 三个字符串
     */
    public static String TEXT_FIELD_1 = "";
    public static String TEXT_FIELD_2 = "";
    public static String TEXT_FIELD_3 = "";

    public static int SCREEN_WIDTH = 800;
    public static int SCREEN_HEIGHT = 480;
    public static float SCREEN_DENSITY = 1.5f;

}
