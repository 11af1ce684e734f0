/*
 * Decodes a whole GIF into bitmaps held in memory and animates them in this ImageView using three
 * kinds of thread. A reader thread builds Frames. The main thread gets the ready notice through
 * mHandler. One PlayerThread steps through the frames. The decoder, current frame and pause flag
 * are shared across these threads in volatile fields and handed to the app.gif tasks through the
 * static accessors. Every start and stop goes through stopPlayer first, so mPlayer holds at most
 * one thread; a pause ends that thread and a resume builds a new one.
 */
package com.dorlebex.sdk.api.gif.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.dorlebex.sdk.api.general.utils.SDKLogger;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.gif.GifFrameUpdater;
import app.gif.GifPlaybackTask;
import app.gif.GifReadyNotifier;

/**
 * Plays a GIF file: GifReader reads it on its own thread, GifReadyNotifier starts playback
 * (GifPlaybackTask on a PlayerThread) and tells the listener; each frame reaches the view through
 * GifFrameUpdater.
 */
public class GifDecoderView extends ImageView {

    public interface IOnGifReadyListener {
        void gifDecoderViewReady();
    }

    /**
     * Bound to the main looper, so a GifReadyNotifier posted from the reader thread runs on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One updater per view, handed out by getFrameUpdater, so the same Runnable is reused instead
     * of a new one per frame.
     */
    private final Runnable mUpdateResults = new GifFrameUpdater(this);
    /**
     * volatile because it is set and read through setCurrentFrame and getCurrentFrame from
     * different threads; null until a frame is set.
     */
    private volatile Bitmap mTmpBitmap;
    /**
     * Set by stopGifAnim and cleared by startGifAnim; startPlayback reads it, so a ready notice
     * that arrives after a pause starts nothing.
     */
    private volatile boolean mIsPaused;
    /**
     * Written by the reader thread and read by UI-thread callers; null until the first file
     * decodes, and left as it was when a later read fails.
     */
    private volatile Frames mGifDecoder;
    /**
     * The running playback thread, or null; stopPlayer clears it, so a non-null value means a
     * thread was started and not yet asked to stop.
     */
    private PlayerThread mPlayer;

    public GifDecoderView(Context context) {
        super(context);
    }

    /** Reads file off the UI thread; a null listener is allowed. */
    public void loadAsset(File file, IOnGifReadyListener listener) {
        // Stops the current animation at once. The old frames stay in mGifDecoder until the new
        // file has decoded, and stay for good if it fails. When two loads run close together,
        // whichever reader finishes last sets the decoder.
        stopPlayer();
        // A new raw thread for each load; nothing here keeps or cancels it.
        new Thread(new GifReader(this, file, listener)).start();
    }

    /** Plays the decoded frames again, from a new playback thread when a pause ended the last. */
    public void startGifAnim() {
        mIsPaused = false;
        // With no frames yet there is nothing to play. Because the pause flag was already cleared,
        // the ready notice starts playback once decoding ends.
        if (mPlayer == null && mGifDecoder != null) {
            startPlayback(this);
        }
    }

    /** Pausing ends the playback thread, so that a paused GIF keeps no core busy. */
    public void stopGifAnim() {
        // Set before stopping, so a ready notice that comes later finds the view paused and starts
        // no thread.
        mIsPaused = true;
        stopPlayer();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the thread so it does not keep running for a view that is off screen. The pause
        // flag is left as it was, and reattaching does not resume by itself.
        stopPlayer();
        super.onDetachedFromWindow();
    }

    private void stopPlayer() {
        if (mPlayer != null) {
            // The flag serves a thread that checks isStopRequested. The interrupt wakes it if it
            // is sleeping or waiting, so it sees the flag at once.
            mPlayer.mStopRequested = true;
            mPlayer.interrupt();
            // A Thread can be started only once, so the next start must build a new PlayerThread.
            mPlayer = null;
        }
    }

    public static Bitmap getCurrentFrame(GifDecoderView view) {
        return view.mTmpBitmap;
    }

    public static void setCurrentFrame(GifDecoderView view, Bitmap frame) {
        view.mTmpBitmap = frame;
    }

    public static Frames getDecoder(GifDecoderView view) {
        return view.mGifDecoder;
    }

    public static boolean isPaused(GifDecoderView view) {
        return view.mIsPaused;
    }

    public static Handler getMainHandler(GifDecoderView view) {
        return view.mHandler;
    }

    public static Runnable getFrameUpdater(GifDecoderView view) {
        return view.mUpdateResults;
    }

    /** Starts playback of the decoded frames, stopping an earlier run; a paused view waits. */
    public static void startPlayback(GifDecoderView view) {
        // Ends any earlier run first, so a resume followed by a ready notice leaves one playback
        // thread, not two.
        view.stopPlayer();
        if (view.mIsPaused) {
            return;
        }
        view.mPlayer = new PlayerThread(new GifPlaybackTask(view));
        view.mPlayer.start();
    }

    /** The playback thread. */
    public static class PlayerThread extends Thread {
        /**
         * volatile since the UI thread writes it and the playback thread reads it.
         */
        private volatile boolean mStopRequested;

        public PlayerThread(Runnable task) {
            super(task);
        }

        public static boolean isStopRequested(PlayerThread thread) {
            return thread.mStopRequested;
        }
    }

    /** Reads the file; posts GifReadyNotifier on the UI thread once every frame is decoded. */
    public static class GifReader implements Runnable {
        public final GifDecoderView view;
        private final File mFile;
        private final IOnGifReadyListener mListener;

        public GifReader(GifDecoderView view, File file, IOnGifReadyListener listener) {
            this.view = view;
            mFile = file;
            // A null listener becomes a no-op, so GifReadyNotifier can call it without a check.
            mListener = listener != null ? listener : () -> { };
        }

        public static IOnGifReadyListener getListener(GifReader reader) {
            return reader.mListener;
        }

        @Override
        public void run() {
            try {
                // Reads the whole file into memory, then decodes every frame inside the Frames
                // constructor, all on this thread.
                Frames decoder = new Frames(Files.readAllBytes(mFile.toPath()));
                // Published before the notice is posted, so the notifier's UI-thread code sees the
                // new decoder.
                view.mGifDecoder = decoder;
                view.mHandler.post(new GifReadyNotifier(this));
            } catch (IOException | RuntimeException e) {
                SDKLogger.printErrorLog("GifDecoderView | cannot read " + mFile + ": " + e.getMessage());
            }
        }
    }

    /** Glide's GIF decoder with every frame decoded up front, so frames can be played by index. */
    public static class Frames extends StandardGifDecoder {
        private final List<Bitmap> mFrames = new ArrayList<>();

        Frames(byte[] gif) throws IOException {
            super(new Bitmaps());
            // read parses the data and returns a status. A file that parses but has no frames is
            // refused too, so a built Frames always has a frame 0.
            if (read(gif) != GifDecoder.STATUS_OK || getFrameCount() == 0) {
                throw new IOException("not a GIF, status " + getStatus());
            }
            // advance moves the frame pointer one step, with the first call landing on frame 0,
            // and getNextFrame decodes that frame, so mFrames index i is frame i. All frames stay
            // in memory: 20 frames of 200 by 200 at 4 bytes a pixel take 20 × 160000 = 3.2 MB.
            for (int i = 0; i < getFrameCount(); i++) {
                advance();
                mFrames.add(getNextFrame());
            }
        }

        /**
         * index runs from 0 to getFrameCount() - 1; any other value throws
         * IndexOutOfBoundsException from the list.
         */
        public Bitmap getFrame(int index) {
            return mFrames.get(index);
        }
    }

    /** Hands out new bitmaps and keeps none back: each decoded frame stays in Frames. */
    private static class Bitmaps implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            // A fresh bitmap on every call, so a frame already stored in Frames is never drawn
            // over by a later decode.
            return Bitmap.createBitmap(width, height, config);
        }

        /**
         * Nothing is kept or recycled; the bitmap stays usable for whoever holds it.
         */
        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            // Fresh working arrays; the release methods keep none, so each is left to the garbage
            // collector.
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
