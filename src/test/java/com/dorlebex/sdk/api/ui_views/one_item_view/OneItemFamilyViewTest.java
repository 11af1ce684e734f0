/*
 * Drives the one-item pager view inside a Robolectric activity that holds three content items. The
 * tests check that paging wraps around, that auto-scroll halts on HTML items, that clicks are
 * locked out after page changes, that a blocked pager ignores touches, and that the maximize
 * button opens its dialog. setUp builds the view and records every action and item click into one
 * shared log string. It then attaches the view to a 400 by 300 frame and idles the main looper, so
 * layout and queued work finish before each test. Tests read the tail of the log, the pager's
 * current index and the view's package-visible fields.
 */
package com.dorlebex.sdk.api.ui_views.one_item_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorlebex.sdk.api.general.enums.WidgetType;
import com.dorlebex.sdk.api.structure.ContentData;
import com.dorlebex.sdk.api.ui_views.html_view.MaximizedViewDialog;

import org.json.JSONObject;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OneItemFamilyViewTest {

    /**
     * Shared log of listener output. Each entry ends with ';', so tests can match the most recent
     * entries with endsWith.
     */
    private final StringBuilder actions = new StringBuilder();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private OneItemFamilyView view;

    @Before
    public void setUp() {
        ContentData data = new ContentData();
        // Rows line up with the keys array by position. Only the second item, an HTML one, asks
        // for a maximize button, and the third item is the HTML page named Quiz with id c.
        data.decodeResponse("{\"data\":{\"keys\":[\"id\",\"name\",\"content_type\",\"data\",\"should_display_maximize_button\"],"
                + "\"items\":[[\"a\",\"Ball\",\"PROMOTED_PLAY_APPLICATION\",\"a\",false],"
                + "[\"b\",\"Puzzle\",\"HTML\",\"https://feed.example/puzzle.html\",true],"
                + "[\"c\",\"Quiz\",\"HTML\",\"https://feed.example/quiz.html\",false]]}}");
        view = new OneItemFamilyView(activity, new JSONObject(), WidgetType.WIDGET_TYPE_PANEL.getStringValue(), null,
                action -> actions.append(action).append(';'), null);
        // Replaces the item-click listener after construction, so each click is logged as 'click'
        // followed by the item id.
        view.mViewPagerItemClickListener = (item, position) -> actions.append("click ").append(item.getId()).append(';');
        view.setContent(new ArrayList<>(data.getContentDataItems()));
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(400, 300));
        activity.setContentView(root);
        // Runs 100 ms of queued main-looper work, so the pages are laid out before any position or
        // width is read.
        idle(100);
    }

    private static void idle(int ms) {
        // Advances Robolectric's paused main looper by the given time, running every task that
        // falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Finds a page among the pager's current children by its text. Every child is cast to
     * TextView, and the method returns null when no page with that text is attached.
     */
    private View page(String name) {
        for (int i = 0; i < view.mViewPager.getChildCount(); i++) {
            View page = view.mViewPager.getChildAt(i);
            if (name.contentEquals(((TextView) page).getText())) return page;
        }
        return null;
    }

    @Test
    public void pagerShowsTheItemsAndTurnsOnNextPreviousAndByItself() {
        assertEquals(3, view.mAdapter.getCount());
        assertEquals(0, page("Ball").getLeft());
        assertEquals(88, view.mMaximizeBtn.getLayoutParams().width);

        // Wrap-around traced: next moves from 0 to 1, the two previous calls go from 1 to 0 and
        // then from 0 to 2, and next from the last index returns to 0.
        view.nextPagerItem();
        assertEquals(1, view.mViewPager.getCurrentItem());
        view.previousItem();
        view.previousItem();
        assertEquals(2, view.mViewPager.getCurrentItem());
        view.nextPagerItem();
        assertEquals(0, view.mViewPager.getCurrentItem());

        view.startAutoScroll();
        // 5000 ms of idle time is enough for one automatic turn from item 0 to item 1, which is
        // the HTML item.
        idle(5000);
        assertEquals(1, view.mViewPager.getCurrentItem());
        // An HTML item stops the turning and the animations until its page has played.
        assertEquals(view.mAdapter.getItem(1), view.mCurrentItemInView);
        assertEquals(View.VISIBLE, view.mHtmlSpecialView.getVisibility());
        idle(5000);
        assertEquals(1, view.mViewPager.getCurrentItem());
        assertTrue(actions.toString().endsWith("STOP_ANY_ANIMATION;"));
    }

    @Test
    public void itemClicksStayOff750MsAfterTheLatestPageChange() {
        // Timing: the page changes at 0 ms and again at 500 ms. At 1000 ms only 500 ms have passed
        // since the latest change, so clicks are still off. At 1300 ms, 800 ms have passed, which
        // is beyond the 750 ms lock.
        view.nextPagerItem();
        idle(500);
        view.nextPagerItem();
        idle(500);
        assertFalse(ItemViewPagerAdapter.isClickable(view.mAdapter));
        idle(300);
        assertTrue(ItemViewPagerAdapter.isClickable(view.mAdapter));

        // Two quick taps on the page make one click.
        page("Quiz").performClick();
        page("Quiz").performClick();
        // The log must end with a single 'click c;', which shows the second tap added nothing.
        idle(500);
        assertTrue(actions.toString(), actions.toString().endsWith("STOP_ANY_ANIMATION;click c;"));
    }

    @Test
    public void pagerIgnoresTouchesWhileBlocked() {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 150, 0);
        // The blocked flag is set directly. While it is on, both touch handlers return false for a
        // down event, and once it is cleared the same event is consumed.
        view.mViewPager.mIsBlocked = true;
        assertFalse(view.mViewPager.onTouchEvent(down));
        assertFalse(view.mViewPager.onInterceptTouchEvent(down));
        view.mViewPager.mIsBlocked = false;
        assertTrue(view.mViewPager.onTouchEvent(down));
    }

    @Test
    public void htmlItemWithMaximizeOpensTheMaximizedView() {
        view.nextPagerItem();
        idle(100);
        // The maximize button stays invisible while the HTML page loads. It appears only after the
        // load-finished callback, which the test fires itself.
        assertEquals(View.INVISIBLE, view.mMaximizeBtn.getVisibility());
        view.mHtmlSpecialView.mHtmlWeViewListener.onHtmlFinishedLoading();
        assertEquals(View.VISIBLE, view.mMaximizeBtn.getVisibility());

        view.mMaximizeBtn.performClick();
        // Idling after the click lets the dialog show before the latest Robolectric dialog is
        // inspected.
        idle(500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaximizedViewDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
