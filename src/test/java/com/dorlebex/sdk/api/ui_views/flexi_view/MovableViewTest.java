/*
 * Tests MovableView under Robolectric with its images placed in the SDK's asset cache. The style
 * helper names three image URLs and copies a test icon to the cache file of each URL that should
 * be present. One test shows the ready callback waits until all three images have loaded. The
 * other drags the view with raw touch events, then clicks its close and lock controls and confirms
 * the lock through ParentalLockDialog. Both callbacks append to one string, so their order and
 * count can be compared.
 */
package com.dorlebex.sdk.api.ui_views.flexi_view;

import static com.dorlebex.sdk.api.dialogs.ParentalLockDialogTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdkserver.SdkServerRule.await;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.assets_handling.AssetUtil;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MovableViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Each callback appends a tag and a semicolon, so a close after a ready reads "ready;close;".
     */
    private final StringBuilder calls = new StringBuilder();

    /** The style's images, each a local copy of the test icon when present. */
    private JSONObject style(String... presentKeys) throws Exception {
        JSONObject style = new JSONObject();
        for (String key : new String[]{"backgroundUrl", "frameUrl", "iconUrl"}) {
            String url = "https://feed.example/assets/" + key + ".png";
            style.put(key, url);
            File file = AssetUtil.getAssetFile(activity, url);
            // The cache file is deleted first so that a file left by an earlier test never counts
            // as present; only the listed keys get a copy back.
            file.delete();
            if (Arrays.asList(presentKeys).contains(key)) {
                // Files.copy does not create missing directories, so the parent is made before the
                // copy.
                file.getParentFile().mkdirs();
                Files.copy(new File(getClass().getResource("/sdkserver/assets/icon.png").toURI()).toPath(), file.toPath());
            }
        }
        return style;
    }

    private MovableView movable(JSONObject style) {
        MovableView view = new MovableView(activity, style, () -> calls.append("ready;"), () -> calls.append("close;"));
        FrameLayout root = new FrameLayout(activity);
        // A fixed 200 by 200 size inside a FrameLayout root gives the view real bounds for touches
        // and for its x and y.
        root.addView(view, new FrameLayout.LayoutParams(200, 200));
        activity.setContentView(root);
        return view;
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both "now", with meta state 0; the event coordinates are
        // relative to the view.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void readyOnlyOnceAllThreeImagesHaveLoaded() throws Exception {
        MovableView missingOne = movable(style("backgroundUrl", "frameUrl"));
        // The background and frame both finish loading, but the icon is missing, so half a second
        // later no "ready;" has been recorded.
        await(() -> MovableView.getBackgroundView(missingOne).getIsAssetLoaded() && MovableView.getFrameView(missingOne).getIsAssetLoaded());
        idle(500);
        assertEquals("", calls.toString());

        movable(style("backgroundUrl", "frameUrl", "iconUrl"));
        // A second view with all three images does call ready; startsWith works because the first
        // view never appended anything.
        await(() -> calls.toString().startsWith("ready;"));
    }

    @Test
    public void viewDragsClosesAndTogglesTheLockThroughTheDialog() throws Exception {
        // No image is present, which the drag and the controls do not need.
        MovableView view = movable(style());
        idle(100);
        // A press at (100,100) and a move to (150,130) shift the view by the delta (50,30) from
        // its start at 0, giving x 50 and y 30.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 130));
        assertEquals(50f, view.getX(), 0f);
        assertEquals(30f, view.getY(), 0f);

        ((View) find(view, "X").getParent()).performClick();
        idle(500);
        assertEquals("close;", calls.toString());

        View lock = find(view, "Lock");
        int unlocked = ((ColorDrawable) lock.getBackground()).getColor();
        ((View) lock.getParent()).performClick();
        idle(500);
        ParentalLockDialog dialog = (ParentalLockDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), "Lock").performClick();
        idle(1000);
        assertTrue(ParentalLockDialog.isParentalLockActive(activity));
        // Once the lock is active the label's background colour differs from the colour it had
        // while unlocked.
        assertNotEquals(unlocked, ((ColorDrawable) lock.getBackground()).getColor());
    }
}
