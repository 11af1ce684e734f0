/*
 * Holds one Volley request queue for the whole process, created lazily on the first getInstance
 * call and reused by every later caller. The context from that first call is the one kept;
 * contexts passed afterwards are ignored.
 */
package com.telvatro.compass_mapnavigation.weather;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MySingleTon {

    public static MySingleTon instance;
    public static Context context;
    public RequestQueue requestQueue;

    public MySingleTon(Context context) {
        MySingleTon.context = context;
        requestQueue = getRequestQueue();
    }

    public static synchronized MySingleTon getInstance(Context context) {

        if (instance == null) {
            instance = new MySingleTon(context);
        }
        return instance;
    }

    /**
     * Requests added here run on the shared queue, and Volley delivers their responses on the main
     * thread.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        requestQueue.add(req);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // the queue is built on the application context, not on the caller's context
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

}
