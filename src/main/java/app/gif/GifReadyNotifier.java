package app.gif;

import com.dorlebex.sdk.api.gif.views.GifDecoderView;

public class GifReadyNotifier implements Runnable {

    public final GifDecoderView.GifReader reader;

    public GifReadyNotifier(GifDecoderView.GifReader reader) {
        this.reader = reader;
    }

    /**
     * GifDecoderView.startPlayback runs on the view before the ready callback fires.
     */
    public void run() {
        GifDecoderView.startPlayback(reader.view);
        GifDecoderView.GifReader.getListener(reader).gifDecoderViewReady();
    }
}
