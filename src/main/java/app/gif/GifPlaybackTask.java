/*
 * Plays a decoded GIF on the calling thread. Each pass sets every frame in turn as the view's
 * current frame, posts the view's frame updater to its main handler so the frame is drawn, and
 * then sleeps for that frame's delay. Passes repeat until a stop is requested or the loop count is
 * used up.
 */
package app.gif;

import android.util.Log;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.gif.views.GifDecoderView;

public class GifPlaybackTask implements Runnable {

    public final GifDecoderView view;

    public GifPlaybackTask(GifDecoderView view) {
        this.view = view;
    }

    public void run() {
        int frameCount = GifDecoderView.getDecoder(view).getFrameCount();
        int loopCount = GifDecoderView.getDecoder(view).getLoopCount();
        // Counts finished passes and is checked against loopCount after each pass.
        int i = 0;
        // The cast requires this task to run on a GifDecoderView.PlayerThread. Passes stop when
        // its stop is requested or the count exceeds loopCount.
        do {
            // While the view is paused, the loop spins without sleeping and without counting a
            // pass.
            if (!GifDecoderView.isPaused(view)) {
                for (int j = 0; j < frameCount; j++) {
                    try {
                        // If the decoder rejects an index, the error is logged and the loop goes
                        // on to read that frame's delay and post the updater.
                        GifDecoderView.setCurrentFrame(view, GifDecoderView.getDecoder(view).getFrame(j));
                    } catch (ArrayIndexOutOfBoundsException e) {
                        Log.d("", "GifDecoderView | exception " + e.getLocalizedMessage());
                        SDKLogger.printErrorLog(e.getLocalizedMessage());
                    }
                    final int delay = GifDecoderView.getDecoder(view).getDelay(j);
                    // When the handler or the updater is missing, nothing is posted, but the frame
                    // is still set and the delay is still slept.
                    if (GifDecoderView.getMainHandler(view) != null && GifDecoderView.getFrameUpdater(view) != null) {
                        GifDecoderView.getMainHandler(view).post(GifDecoderView.getFrameUpdater(view));
                    }
                    try {
                        // An interrupted sleep is only logged, and the next frame follows, so an
                        // interrupt does not end playback.
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        Log.d("", "GifDecoderView | exception " + e.getLocalizedMessage());
                        SDKLogger.printErrorLog(e.getLocalizedMessage());
                    }
                }
                // A loopCount of 0 never advances i, so playback repeats until a stop is
                // requested. With loopCount 2, passes run at i 0, 1 and 2, three in all.
                if (loopCount != 0) {
                    i++;
                }
            }
        } while (!GifDecoderView.PlayerThread.isStopRequested((GifDecoderView.PlayerThread) Thread.currentThread()) && i <= loopCount);
    }
}
