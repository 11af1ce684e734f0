/*
 * Tests GifDecoderView.loadAsset with a two-frame GIF from the test resources and with a missing
 * file. A subclass records the pixel at (1, 1) of every bitmap shown, so the test can follow which
 * frame colour is displayed as the animation plays. The ready callback and the decoder read
 * through getDecoder show whether decoding succeeded.
 */
package com.dorlebex.sdk.api.gif.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sdkserver.SdkServerRule.await;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GifDecoderViewTest {

    @Test
    public void gifFilePlaysItsFramesAndReportsReady() throws Exception {
        List<Integer> shown = new ArrayList<>();
        boolean[] ready = new boolean[1];
        GifDecoderView view = new GifDecoderView(RuntimeEnvironment.getApplication()) {
            @Override
            public void setImageBitmap(Bitmap bitmap) {
                super.setImageBitmap(bitmap);
                // Each frame is a solid colour, so one pixel is enough to tell which frame was
                // shown.
                shown.add(bitmap.getPixel(1, 1));
            }
        };
        view.loadAsset(new File(getClass().getResource("/sdkserver/assets/anim.gif").toURI()), () -> ready[0] = true);
        // Decoding runs off the main thread, so the test polls until the ready callback fires.
        await(() -> ready[0]);
        GifDecoderView.Frames decoder = GifDecoderView.getDecoder(view);
        assertEquals(2, decoder.getFrameCount());
        // Frame index 1 has a delay of 100 as decoded from the file.
        assertEquals(100, decoder.getDelay(1));

        // Loop count 1: two passes of red then blue, each frame posted once; a post shows the
        // frame current when it runs.
        await(() -> shown.size() == 4);
        // Only presence is checked for red, because a post shows whichever frame is current when
        // it runs, so earlier entries can repeat a colour; the fourth and last post must show
        // blue.
        assertTrue(shown.contains(Color.RED));
        assertEquals(Color.BLUE, (int) shown.get(3));
    }

    @Test
    public void missingFileNeverReportsReady() throws Exception {
        boolean[] ready = new boolean[1];
        GifDecoderView view = new GifDecoderView(RuntimeEnvironment.getApplication());
        view.loadAsset(new File("/nonexistent/anim.gif"), () -> ready[0] = true);
        // The sleep gives the background load time to fail, and idling the main looper runs
        // anything it posted; ready must still be false and no decoder must be set.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertFalse(ready[0]);
        assertNull(GifDecoderView.getDecoder(view));
    }
}
