// Stand-in for the OMID (Open Measurement) SDK's view tree walker, a measurement service.
// It measures nothing: it counts its walks, which WalkingPoster repeats every 200 ms on the main
// thread (getWalkTask() walks, getRepeatTask() posts again) until WalkingFinisher stops it.
package com.iab.omid.library.startapp.walking;

import android.os.Handler;
import android.os.Looper;

import omid.walking.WalkingFinisher;
import omid.walking.WalkingInitializer;
import omid.walking.WalkingPoster;

public class ViewTreeWalker {
    private static final ViewTreeWalker INSTANCE = new ViewTreeWalker();
    private static final Runnable WALK = new WalkingInitializer();
    private static final Runnable REPEAT = new WalkingPoster();
    private static Handler handler;

    public int walks;

    public static ViewTreeWalker getInstance() {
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

    public static void countWalk(ViewTreeWalker walker) {
        walker.walks++;
    }

    public static ViewTreeWalker getWalker(ViewTreeWalker walker) {
        return walker;
    }

    /** Ends the walks: nothing more runs or is posted. */
    public void endWalks() {
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static Runnable getWalkTask() {
        return WALK;
    }

    public static Runnable getRepeatTask() {
        return REPEAT;
    }
}
