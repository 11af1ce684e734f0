/*
 * Drives one FeedFamilyViewDialog through a single scenario against the SdkServerRule stand. The
 * global style is parsed first; the feed then opens with three items, and each control is tried in
 * turn. The arrows page through the items, a tapped promoted item opens its store page, the third
 * button opens the about dialog, and the second opens the parental lock dialog and recolours once
 * the lock is on. The widget-state listener blocks paging, and the first button closes the feed.
 * Every step shares the same dialog and item view, so later checks depend on state left by earlier
 * ones, such as which item is in view.
 */
package com.dorlebex.sdk.api.ui_views.feed_view;

import static com.dorlebex.sdk.api.dialogs.ParentalLockDialogTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdkserver.SdkServerRule.await;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.dorlebex.sdk.api.dialogs.AboutDorlebexDialog;
import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.assets_handling.AssetUtil;
import com.dorlebex.sdk.api.ui_views.one_item_view.OneItemFamilyView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sdkserver.SdkServerRule;

@RunWith(RobolectricTestRunner.class)
public class FeedFamilyViewDialogTest {

    @Rule
    public SdkServerRule stand = new SdkServerRule();

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Clicks, then runs two seconds of main-looper time so the click's animations and posted work
     * finish before the next assertion.
     */
    private static void click(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void feedOpensWithItsItemsAndItsButtonsWork() throws Exception {
        List<Boolean> parsed = new ArrayList<>();
        // Parsing must report before the feed opens; the callback adds one entry, so a size of 1
        // means the result has arrived.
        AssetUtil.parseStyleAsync(activity, AssetUtil.ParserAsyncTask.StyleType.GLOBAL_PARAMS_STYLE, parsed::add);
        await(() -> parsed.size() == 1);
        FeedFamilyViewDialog dialog = FeedFamilyViewDialog.openFeed(activity, null);
        // The dialog can be showing before its items arrive from the stand server, so this waits
        // for both conditions.
        await(() -> dialog.isShowing() && dialog.mOneItemFamilyView.mCurrentItemInView != null);
        OneItemFamilyView items = dialog.mOneItemFamilyView;
        assertEquals(3, items.mAdapter.getRealCount());
        assertEquals("com.example.chess", items.mCurrentItemInView.getId());
        assertEquals("24", FeedFamilyViewDialog.getStyleId(dialog));

        // The left arrow turns to the next item, the right one back.
        click(FeedFamilyViewDialog.getLeftButton(dialog));
        assertEquals("quiz-3", items.mCurrentItemInView.getId());
        click(FeedFamilyViewDialog.getRightButton(dialog));
        assertEquals("com.example.chess", items.mCurrentItemInView.getId());

        // A tapped item opens through the content handler: a promoted app's store page.
        click(find(items.mViewPager, "Chess"));
        assertEquals("market://details?id=com.example.chess",
                shadowOf(activity).getNextStartedActivity().getData().toString());

        click(FeedFamilyViewDialog.getButtonThree(dialog));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AboutDorlebexDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // The lock button opens the parental dialog, whose Lock puts the lock on.
        int unlocked = ((ColorDrawable) FeedFamilyViewDialog.getButtonTwo(dialog).getBackground()).getColor();
        click(FeedFamilyViewDialog.getButtonTwo(dialog));
        ParentalLockDialog lockDialog = (ParentalLockDialog) ShadowDialog.getLatestDialog();
        click(find(lockDialog.getWindow().getDecorView(), "Lock"));
        assertTrue(ParentalLockDialog.isParentalLockActive(activity));
        assertTrue(unlocked != ((ColorDrawable) FeedFamilyViewDialog.getButtonTwo(dialog).getBackground()).getColor());

        // The page can take the widget's controls away.
        OneItemFamilyView.getWidgetStateListener(items).toggleWidgetState(false);
        assertTrue(items.mViewPager.mIsBlocked);
        assertFalse(FeedFamilyViewDialog.getLeftButton(dialog).isClickable());
        OneItemFamilyView.getWidgetStateListener(items).toggleWidgetState(true);

        // The first button dismisses the whole feed dialog.
        click(FeedFamilyViewDialog.getButtonOne(dialog));
        assertFalse(dialog.isShowing());
    }
}
