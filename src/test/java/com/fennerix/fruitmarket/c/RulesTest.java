/*
 * Checks this package's helpers against fixed inputs: string and phone checks, date, distance and
 * url formatting, the version check and the cookie store. It extends AppTest to get Robolectric's
 * application context.
 */
package com.fennerix.fruitmarket.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fennerix.fruitmarket.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RulesTest extends AppTest {

    @Test
    public void stringChecks() {
        // Whitespace-only text counts as empty, but text with spaces around it does not.
        assertTrue(StringUtils.isEmpty(null) && StringUtils.isEmpty("") && StringUtils.isEmpty(" \t"));
        assertFalse(StringUtils.isEmpty(" a "));
        assertTrue(StringUtils.isValid("yes") && !StringUtils.isValid(" ") && !StringUtils.isValid(null));
        assertTrue(StringUtils.isMobile("13812345678") && StringUtils.isMobile("19912345678"));
        // Rejected here: null, empty, a second digit of 2, ten or twelve digits, a letter, and a
        // leading 2.
        for (String bad : new String[] {null, "", "12812345678", "1381234567", "138123456789", "1381234567a", "23812345678"}) {
            assertFalse(bad, StringUtils.isMobile(bad));
        }
    }

    @Test
    public void datesDistancesAndUrls() {
        // 2015-01-01 12:00 UTC: the same day in every time zone within 11 hours of UTC
        assertEquals("2015-01-01", DateUtils.formatDate("1420113600"));
        // A 13-digit millisecond value gives the same day as the 10-digit seconds one.
        assertEquals("2015-01-01", DateUtils.formatDate("1420113600000"));
        // The leading space is trimmed and the time part dropped; an unpadded date passes through
        // unchanged.
        assertEquals("2015-03-08", DateUtils.formatDate(" 2015-03-08 10:20:30"));
        assertEquals("2015-3-8", DateUtils.formatDate("2015-3-8"));
        assertEquals("", DateUtils.formatDate(null));

        // Under 1000 meters the unit is M with one decimal, so 999.94 rounds down to 999.9; from
        // 1000 on the unit is KM.
        assertEquals("0.5M", GeoUtils.formatDistance(0.5));
        assertEquals("999.9M", GeoUtils.formatDistance(999.94));
        assertEquals("1.0KM", GeoUtils.formatDistance(1000.0));
        assertEquals("2.5KM", GeoUtils.formatDistance(2500.0));

        // The name is lowercased and gets .png, while digits stay as they are.
        assertEquals("http://www.shop.example/wap/img/istoday.png", UrlBuilder.imageUrl("IsToday"));
        assertEquals("http://www.shop.example/wap/img/1and1.png", UrlBuilder.imageUrl("1and1"));
        // The escaped "\/" becomes "/"; pageUrl goes under index-wap.php and siteUrl under the
        // site root.
        assertEquals("http://www.shop.example/index-wap.php/upload/a.png", UrlBuilder.pageUrl("upload\\/a.png"));
        assertEquals("http://www.shop.example/upload/b.png", UrlBuilder.siteUrl("upload\\/b.png"));
        // Blank or null input gives "" from all three, so the concatenation is "".
        assertEquals("", UrlBuilder.pageUrl(" ") + UrlBuilder.siteUrl(null) + UrlBuilder.cleanPath(null));
    }

    @Test
    public void newVersionOnlyWhenTheServerCodeIsHigher() {
        Context context = RuntimeEnvironment.getApplication();
        // Since 2 counts as new and 1 does not, the installed version code under test is 1.
        assertTrue(UpdateManager.hasNewVersion(context, "2"));
        assertFalse(UpdateManager.hasNewVersion(context, "1"));
        assertFalse(UpdateManager.hasNewVersion(context, "0"));
    }

    @Test
    public void cookiesAreKeptByNameAndLogoutDropsTheLogin() {
        Context context = RuntimeEnvironment.getApplication();
        // Later saves replace a cookie of the same name and add new names. The last three saves
        // pass an empty value, a bare name and null without losing the stored cookies.
        CookieStore.saveCookies(context, "iweb_shoppingcart=1;t5_user=u1");
        CookieStore.saveCookies(context, "iweb_shoppingcart=2");
        CookieStore.saveCookies(context, "t5_login=yes");
        CookieStore.saveCookies(context, "iweb_school_id=");
        CookieStore.saveCookies(context, "iweb_school_id");
        CookieStore.saveCookies(context, null);
        String saved = CookieStore.getCookies(context);
        // Each stored pair ends with ';'.
        assertTrue(saved, saved.contains("iweb_shoppingcart=2;") && !saved.contains("iweb_shoppingcart=1"));
        assertTrue(saved, saved.contains("t5_user=u1;") && saved.contains("t5_login=yes;"));

        CookieStore.clearCookies(context);
        String cleared = CookieStore.getCookies(context);
        // Logout keeps the cart cookie, sets t5_user to deleted and removes t5_login.
        assertTrue(cleared, cleared.contains("iweb_shoppingcart=2;") && cleared.contains("t5_user=deleted;"));
        assertFalse(cleared, cleared.contains("t5_login"));
        // the login stays dropped when the next reply's cookie is saved
        CookieStore.saveCookies(context, "fmsid=s2");
        assertFalse(CookieStore.getCookies(context).contains("t5_login"));
    }
}
