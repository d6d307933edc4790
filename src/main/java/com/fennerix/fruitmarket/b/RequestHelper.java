/*
 * Holds one app-wide Volley request queue, so requests can be tagged as they are added and later
 * cancelled together by that tag.
 */
package com.fennerix.fruitmarket.b;

import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;
import com.fennerix.fruitmarket.App;

public class RequestHelper {
    /**
     * Built once when the class is first loaded, from the application context, and shared by every
     * caller.
     */
    public static RequestQueue requestQueue = Volley.newRequestQueue(App.getAppContext());

    public static void addRequest(com.android.volley.Request<?> request, Object tag) {

        // A null tag leaves the request untagged, so cancelRequests cannot reach it by tag.
        if (tag != null)
            request.setTag(tag);

        requestQueue.add(request);
    }

    public static void cancelRequests(Object tag) {
        requestQueue.cancelAll(tag);
    }
}
