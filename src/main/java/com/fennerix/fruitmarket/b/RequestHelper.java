package com.fennerix.fruitmarket.b;

import com.a.a.a.q;
import com.a.a.t;
import com.fennerix.fruitmarket.App;

public class RequestHelper {
    public static t requestQueue = q.a(App.getAppContext());

    public static void addRequest(com.a.a.q<?> request, Object tag) {

        if (tag != null)
            request.setTag(tag);

        requestQueue.a(request);
    }

    public static void cancelRequests(Object tag) {
        requestQueue.a(tag);
    }
}
