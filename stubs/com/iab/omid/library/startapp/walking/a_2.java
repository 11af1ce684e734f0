// Stand-in for the OMID (Open Measurement) SDK's view tree walker, a measurement service.
// It measures nothing: it counts its walks, which WalkingPoster repeats every 200 ms on the main
// thread (f() walks, g() posts again) until WalkingFinisher stops it.
package com.iab.omid.library.startapp.walking;

import android.os.Handler;
import android.os.Looper;

import omid.walking.WalkingFinisher;
import omid.walking.WalkingInitializer;
import omid.walking.WalkingPoster;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private static final Runnable WALK = new WalkingInitializer();
    private static final Runnable REPEAT = new WalkingPoster();
    private static Handler handler;

    public int walks;

    public static a_2 a() {
        return INSTANCE;
    }

    public void start() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            handler.post(REPEAT);
        }
    }

    public void stop() {
        if (handler != null) handler.post(new WalkingFinisher(this));
    }

    public static void b(a_2 walker) {
        walker.walks++;
    }

    public static a_2 a(a_2 walker) {
        return walker;
    }

    /** Ends the walks: nothing more runs or is posted. */
    public void b() {
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    public static Handler e() {
        return handler;
    }

    public static Runnable f() {
        return WALK;
    }

    public static Runnable g() {
        return REPEAT;
    }
}
