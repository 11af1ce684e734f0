/*
 * Copies the view's current decoded frame into its image, skipping the update when that frame is
 * null or already recycled.
 */
package app.gif;

import com.dorlebex.sdk.api.gif.views.GifDecoderView;

public class GifFrameUpdater implements Runnable {

    public final GifDecoderView view;

    public GifFrameUpdater(GifDecoderView view) {
        this.view = view;
    }

    public void run() {
        if (GifDecoderView.getCurrentFrame(view) != null && !GifDecoderView.getCurrentFrame(view).isRecycled()) {
            view.setImageBitmap(GifDecoderView.getCurrentFrame(view));
        }
    }
}
