/*
 * Builds absolute shop URLs for images, pages and site paths, removing backslashes from paths
 * first.
 */
package com.fennerix.fruitmarket.c;

public class UrlBuilder {
    public static String imageUrl(String image) {
        // Matched ignoring case, so "IsToday" also maps to the lower-case file name.
        if (image.equalsIgnoreCase("istoday")) {
            return "http://www.shop.example/wap/img/istoday.png";
        }

        return "http://www.shop.example/wap/img/" + image + ".png";
    }

    public static String cleanPath(String path) {
        if (StringUtils.isEmpty(path)) {
            return "";
        }

        // The regex \\\\ matches one literal backslash, so the text a\/b becomes a/b.
        return path.replaceAll("\\\\", "");
    }


    public static String pageUrl(String page) {
        // An empty input gives an empty string instead of the bare prefix.
        if (StringUtils.isEmpty(page)) {
            return "";
        }

        return ("http://www.shop.example/index-wap.php/" + cleanPath(page));
    }

    public static String siteUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }

        return ("http://www.shop.example/" + cleanPath(url));
    }

    // 帮助文章正文：去掉 JSON 转义的反斜杠，保留 HTML
    public static String formatHtml(String html) {
        return cleanPath(html);
    }

    /**
     * Unlike imageUrl, this has no special case and no check for empty input.
     */
    public static String categoryImageUrl(String image) {
        return "http://www.shop.example/wap/img/category/" + image + ".png";
    }
}
