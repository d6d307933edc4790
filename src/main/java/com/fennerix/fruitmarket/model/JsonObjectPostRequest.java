/*
 * Volley request that sends form parameters and a Cookie header, and delivers the reply as a
 * JSONObject. The caller sets the outgoing cookie with setSendCookie or addSendCookie before the
 * request is queued. Volley then reads getParams and getHeaders, turns the body into JSON in
 * parseNetworkResponse, and passes the result to deliverResponse, or a ParseError to the error
 * listener.
 */
package com.fennerix.fruitmarket.model;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表单参数请求，返回 JSON；带上本地 Cookie，并把回复的 Set-Cookie 以 "Cookie" 放进 JSON 里。
 */
public class JsonObjectPostRequest extends Request<JSONObject> {

    private final Map<String, String> params;
    private final Response.Listener<JSONObject> listener;
    /**
     * Only the Cookie header is ever put here, and each setter overwrites the previous value.
     */
    private final Map<String, String> headers = new HashMap<String, String>();

    public JsonObjectPostRequest(int method, String url, Map<String, String> params,
                                 Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    public void setSendCookie(String cookie) {
        headers.put("Cookie", cookie);
    }

    // 本地 Cookie 再加上一项，以 "; " 连接
    public void addSendCookie(String cookies, String cookie) {
        // For example, cookies "a=1" and cookie "b=2" send the header Cookie: a=1; b=2.
        headers.put("Cookie", cookies + "; " + cookie);
    }

    @Override
    protected Map<String, String> getParams() {
        // params may be null, in which case Volley sends no form body.
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is decoded as UTF-8 whatever charset the response headers declare.
            JSONObject json = new JSONObject(new String(response.data, "UTF-8"));
            // 只取 Set-Cookie 的第一段 name=value
            String setCookie = response.headers == null ? null : response.headers.get("Set-Cookie");
            // For example, Set-Cookie "sid=ab12; Path=/; HttpOnly" is stored as "sid=ab12". With
            // no header the value is empty text, so the key is present in every successful result.
            json.put("Cookie", setCookie == null ? "" : setCookie.split(";")[0].trim());
            // The cache entry comes from the response headers through Volley's standard header
            // parser.
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Decoding and JSON failures both become a ParseError, which goes to the error
            // listener.
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // With a null listener the parsed response is dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
