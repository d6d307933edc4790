/*
 * Covers JsonObjectPostRequest on both ends: the Cookie header and UTF-8 form body it sends. It
 * also covers how parseNetworkResponse turns a reply into a JSONObject carrying the session
 * cookie, or into a ParseError.
 */
package com.fennerix.fruitmarket.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.fennerix.fruitmarket.AppTest;

import org.json.JSONObject;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class JsonObjectPostRequestTest extends AppTest {

    @Test
    public void sendsTheCookieAndAFormInUtf8() throws Exception {
        Map<String, String> form = new LinkedHashMap<String, String>();
        form.put("tel", "13812345678");
        form.put("name", "苹果");
        // Method 1 is Volley's POST; null listeners are enough since nothing is delivered here.
        JsonObjectPostRequest request = new JsonObjectPostRequest(1, "http://www.shop.example/", form, null, null);
        assertFalse(request.getHeaders().containsKey("Cookie"));
        request.setSendCookie("fmsid=a1;");
        assertEquals("fmsid=a1;", request.getHeaders().get("Cookie"));
        // addSendCookie joins the old and new values with "; ", keeping the old trailing ';'.
        request.addSendCookie("fmsid=a1;", "CXX=7");
        assertEquals("fmsid=a1;; CXX=7", request.getHeaders().get("Cookie"));
        // Each pair is followed by '&', the last one included, in the map's insertion order, with
        // values percent-encoded as UTF-8.
        assertEquals("tel=13812345678&name=%E8%8B%B9%E6%9E%9C&", new String(request.getBody(), StandardCharsets.UTF_8));
    }

    @Test
    public void deliversTheReplyWithItsSessionCookie() throws Exception {
        JSONObject[] delivered = new JSONObject[1];
        // Method 0 is GET; the array lets the lambda store the delivered object.
        JsonObjectPostRequest request = new JsonObjectPostRequest(0, "http://www.shop.example/", null,
                json -> delivered[0] = json, null);
        // Only the part of Set-Cookie before the first ';' is kept, under "Cookie" in the JSON.
        Response<JSONObject> reply = request.parseNetworkResponse(new NetworkResponse(
                "{\"success\":1,\"errMsg\":\"好\"}".getBytes(StandardCharsets.UTF_8),
                Collections.singletonMap("Set-Cookie", "fmsid=s9; path=/")));
        request.deliverResponse(reply.result);
        assertEquals("fmsid=s9", delivered[0].getString("Cookie"));
        assertEquals("好", delivered[0].getString("errMsg"));

        reply = request.parseNetworkResponse(new NetworkResponse("{}".getBytes(StandardCharsets.UTF_8)));
        // With no Set-Cookie header the "Cookie" key is still present, as "".
        assertEquals("", reply.result.getString("Cookie"));

        reply = request.parseNetworkResponse(new NetworkResponse("<html>busy</html>".getBytes(StandardCharsets.UTF_8)));
        // A non-JSON body comes back as a ParseError inside the Response, not as a thrown
        // exception.
        assertTrue(reply.error instanceof ParseError);

        // a request whose reply nobody reads (the code image) is delivered without a listener
        new JsonObjectPostRequest(0, "http://www.shop.example/", null, null, null).deliverResponse(new JSONObject());
    }
}
