/*
 * Feeds each Volley error type to the error listener that LoginActivity hands out and checks the
 * toast it shows, then checks that a ParseError shows none.
 */
package com.fennerix.fruitmarket.ui;

import static org.junit.Assert.assertEquals;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.fennerix.fruitmarket.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NetworkErrorListenerTest extends AppTest {

    @Test
    public void eachErrorClassHasItsMessage() {
        // the listener that the screens hand their requests' errors to
        Response.ErrorListener listener = launch(LoginActivity.class).getErrorListener();
        // NoConnectionError is a subclass of NetworkError in Volley, so its own message shows the
        // listener tells the narrower class apart; plain VolleyError gets the catch-all message.
        Object[][] cases = {
                {new NoConnectionError(), "客户端没有网络连接！"},
                {new NetworkError(), "Socket关闭，服务器宕机！"},
                {new AuthFailureError(), "HTTP的身份验证错误！"},
                {new TimeoutError(), "服务器太忙超时！"},
                {new ServerError(), "服务器响应错误！"},
                {new VolleyError(), "服务发生异常！"},
        };
        for (Object[] c : cases) {
            listener.onErrorResponse((VolleyError) c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // a reply that is not JSON shows nothing
        int shown = ShadowToast.shownToastCount();
        listener.onErrorResponse(new ParseError());
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
