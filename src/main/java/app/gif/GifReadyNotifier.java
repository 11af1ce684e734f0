package app.gif;

import com.dorlebex.sdk.api.gif.views.GifDecoderView;

public class GifReadyNotifier implements Runnable {

    public final GifDecoderView.b_2 holder;

    public GifReadyNotifier(GifDecoderView.b_2 holder) {
        this.holder = holder;
    }

    /**
     * GifDecoderView.a runs on the outer view before the ready callback fires.
     */
    public void run() {
        GifDecoderView.a(holder.this$0);
        GifDecoderView.b_2.a(holder).gifDecoderViewReady();
    }
}
