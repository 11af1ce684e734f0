/*
 * Checks that an asset view loads an image file in the background and reports success or failure
 * through a boolean callback. While loading, it can show another view's picture as a placeholder.
 * Each result is appended to a shared list. The tests wait on the list's size because the callback
 * arrives after loadAsset has returned.
 */
package com.dorlebex.sdk.api.ui_views.parental_lock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sdkserver.SdkServerRule.await;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetViewTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Boolean> results = new ArrayList<>();

    private File icon() throws Exception {
        return new File(getClass().getResource("/sdkserver/assets/icon.png").toURI());
    }

    @Test
    public void assetImageLoadsIntoItsViewWithItsCallback() throws Exception {
        AssetView view = new AssetView(context);
        view.loadAsset(icon(), null, results::add);
        await(() -> results.size() == 1);
        // Success requires both the callback value and the view's own loaded flag to be true.
        assertTrue(results.get(0) && view.getIsAssetLoaded());
        // The drawable is awaited separately, since it may be set after the callback fires.
        await(() -> AssetView.getImageView(view).getDrawable() != null);

        // The placeholder's picture stands behind the second view's until that one is shown.
        File copy = new File(context.getFilesDir(), "copy.png");
        // The copy gives the second view a distinct file in the app's files folder.
        Files.copy(icon().toPath(), copy.toPath());
        AssetView second = new AssetView(context);
        second.loadAsset(copy, view, results::add);
        // Right after loadAsset, before any result arrives, the placeholder's picture is set as
        // the image view's background.
        assertNotNull(AssetView.getImageView(second).getBackground());
        await(() -> results.size() == 2);
        assertTrue(results.get(1) && second.getIsAssetLoaded());
        assertNotNull(AssetView.getImageView(second).getDrawable());
        // Once loading finishes, the real drawable is set and the borrowed background is cleared.
        assertNull(AssetView.getImageView(second).getBackground());
    }

    @Test
    public void missingAssetFileReportsFailure() throws Exception {
        AssetView view = new AssetView(context);
        view.loadAsset(new File(context.getFilesDir(), "missing.png"), null, results::add);
        await(() -> results.size() == 1);
        // A file that doesn't exist makes the callback report false and leaves the loaded flag
        // false.
        assertFalse(results.get(0) || view.getIsAssetLoaded());
    }
}
