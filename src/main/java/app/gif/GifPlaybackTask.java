package app.gif;

import android.util.Log;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.gif.views.GifDecoderView;

import java.util.UUID;

/**
 * Plays the frames in order, sleeping each frame's delay.
 */
public class GifPlaybackTask implements Runnable {

    public final GifDecoderView view;

    public GifPlaybackTask(GifDecoderView view) {
        this.view = view;
    }

    public void run() {
        int n = GifDecoderView.c(view).getFrameCount();
        int loopCount = GifDecoderView.c(view).getLoopCount();
        UUID.randomUUID().toString();
        int i = 0;
        // The cast requires this task to run on a GifDecoderView.a_2 thread. Passes stop when
        // a_2.a is true or the count exceeds loopCount.
        do {
            if (!GifDecoderView.d(view)) {
                for (int j = 0; j < n; j++) {
                    // A bad frame index is logged, and that frame's delay still applies.
                    try {
                        GifDecoderView.a(view, GifDecoderView.c(view).getFrame(j));
                    } catch (ArrayIndexOutOfBoundsException e) {
                        Log.d("", "GifDecoderView | exception " + e.getLocalizedMessage());
                        SDKLogger.printErrorLog(e.getLocalizedMessage());
                    }
                    final int m = GifDecoderView.c(view).getDelay(j);
                    if (GifDecoderView.e(view) != null && GifDecoderView.f(view) != null) {
                        GifDecoderView.e(view).post(GifDecoderView.f(view));
                    }
                    // An interrupt only cuts this delay short; the loop goes on.
                    try {
                        Thread.sleep(m);
                    } catch (InterruptedException e) {
                        Log.d("", "GifDecoderView | exception " + e.getLocalizedMessage());
                        SDKLogger.printErrorLog(e.getLocalizedMessage());
                    }
                }
                // With loopCount 0, i never advances, so playback repeats until the thread check
                // stops it. With loopCount 2 there are three passes (i = 0, 1, 2).
                if (loopCount != 0) {
                    i++;
                }
            }
        } while (!GifDecoderView.a_2.a((GifDecoderView.a_2) Thread.currentThread()) && i <= loopCount);
    }
}
