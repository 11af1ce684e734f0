/*
 * Shows content items one per page in a BlockableViewPager, and turns to the next page every
 * AUTO_SCROLL_MS while auto-scroll runs. The constructor stacks the pager, two HtmlViewWrapper
 * pages and the maximize button in this FrameLayout. After the first global layout it gives the
 * item click listener to both HTML views and replays the stored item list into the pager. showItem
 * runs on each page: it records the current item, picks which HTML view is visible, pauses turning
 * for HTML pages, tells the action listener to stop or restart animations, and posts a focus
 * refresh.
 */
package com.dorlebex.sdk.api.ui_views.one_item_view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorlebex.sdk.api.general.enums.ContentType;
import com.dorlebex.sdk.api.general.utils.Utils;
import com.dorlebex.sdk.api.interfaces.AnotherInterface;
import com.dorlebex.sdk.api.structure.ContentItem;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;
import com.dorlebex.sdk.api.ui_views.html_view.IOnHtmlWebViewInterface;
import com.dorlebex.sdk.api.ui_views.html_view.MaximizedViewDialog;

import org.json.JSONObject;

import java.util.ArrayList;

import app.ui.oneitem.LayoutFinishedListener;
import app.ui.oneitem.MaximizeClickListener;
import app.ui.oneitem.OneItemHtmlCallback;
import app.ui.oneitem.OneItemHtmlStateCallback;
import app.ui.oneitem.PageChangeListener;
import app.ui.oneitem.RefreshFocusTask;

/**
 * One content item at a time: a pager of the loaded items, which turns by itself every few
 * seconds. An HTML item shows its page over the pager, with a maximize button when the item allows.
 */
public class OneItemFamilyView extends FrameLayout {

    public interface IOnOneItemActionListener {
        void onAction(OneItemAction itemAction);
    }

    public interface IOnRefreshListener {
        void onRefreshDrawRequest();
    }

    public enum OneItemAction {STOP_ANY_ANIMATION, RESTART_ANY_ANIMATION, ON_RESET_AUTO_LAUNCH}

    /**
     * Used both as the gap between automatic page turns and as the first wait after
     * startAutoScroll.
     */
    static final long AUTO_SCROLL_MS = 5000;

    public int mWidth;
    public int mHeight;
    public ItemViewPagerAdapter mAdapter;
    public JSONObject mProperties;
    public ItemViewPagerAdapter.ViewPagerItemClickListener mViewPagerItemClickListener;
    public BlockableViewPager mViewPager;
    public View mMaximizeBtn;
    public String mWidgetType;
    public ContentItem mCurrentItemInView;
    public HtmlViewWrapper mHtmlSpecialView;
    public HtmlViewWrapper mHtmlDefaultView;

    private final AnotherInterface mWidgetStateListener;
    private final IOnOneItemActionListener mActionListener;
    private final IOnRefreshListener mRefreshListener;
    /**
     * Every post made here, the auto-scroll ticks and RefreshFocusTask alike, runs on the main
     * thread.
     */
    private final Handler mHandler = new Utils.StaticHandler(Looper.getMainLooper());
    private final Runnable mAutoScrollTask = new Runnable() {
        @Override
        public void run() {
            // The task reposts itself before turning the page, so the loop repeats every 5 s until
            // stopAutoScroll removes it. It reposts even when nextPagerItem finds no items.
            mHandler.postDelayed(this, AUTO_SCROLL_MS);
            nextPagerItem();
        }
    };
    private ArrayList<ContentItem> mContentItems = new ArrayList<>();

    public OneItemFamilyView(Context context, JSONObject properties, String widgetType,
                             AnotherInterface widgetStateListener, IOnOneItemActionListener actionListener,
                             IOnRefreshListener refreshListener) {
        super(context);
        mProperties = properties;
        mWidgetType = widgetType;
        mWidgetStateListener = widgetStateListener;
        mActionListener = actionListener;
        mRefreshListener = refreshListener;

        mViewPager = new BlockableViewPager(context);
        // Page changes go to PageChangeListener, which receives this view.
        mViewPager.addOnPageChangeListener(new PageChangeListener(this));
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // There are two HTML views: the default one for HTML items without a maximize button, and
        // the state one for items that have it. showItem chooses between them.
        mHtmlDefaultView = htmlView(new OneItemHtmlCallback(this));
        mHtmlSpecialView = htmlView(new OneItemHtmlStateCallback(this));

        TextView maximize = new TextView(context);
        maximize.setText("Max");
        maximize.setTextColor(Color.WHITE);
        maximize.setBackgroundColor(Color.rgb(200, 120, 20));
        maximize.setGravity(Gravity.CENTER);
        // It starts hidden, and showItem hides it again on every page change.
        maximize.setVisibility(View.INVISIBLE);
        maximize.setOnClickListener(new MaximizeClickListener(this));
        addView(maximize, new LayoutParams(0, 0, Gravity.TOP | Gravity.END));
        mMaximizeBtn = maximize;

        // The listener is created here but runs only after the first global layout has finished.
        final LayoutFinishedListener layoutFinishedListener = new LayoutFinishedListener(this);
        Utils.addOnGlobalLayoutFinishedListener(this, () -> {
            layoutFinishedListener.onLayoutFinished();
            // The owner has set its item listener by now: the pages' promoted clicks go to it too.
            mHtmlDefaultView.mViewPagerItemClickListener = mViewPagerItemClickListener;
            mHtmlSpecialView.mViewPagerItemClickListener = mViewPagerItemClickListener;
            // Replays whatever list setContent stored before layout, now that the pager can take
            // it.
            setContent(mContentItems);
        });
    }

    private HtmlViewWrapper htmlView(IOnHtmlWebViewInterface listener) {
        // Added after the pager, so a visible HTML view covers it. GONE keeps it out of layout
        // until showItem shows it.
        HtmlViewWrapper view = new HtmlViewWrapper(getContext(), listener);
        view.mWidgetType = mWidgetType;
        view.mStyleId = mProperties.optString("style_id");
        view.setVisibility(View.GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Items given before the first layout reach the pager once it is laid out. */
    public void setContent(ArrayList<ContentItem> contentItems) {
        // Keeps the caller's list reference, not a copy.
        mContentItems = contentItems;
        // Clears the current item so it cannot point at an item from the old list.
        mCurrentItemInView = null;
        // Until an adapter exists only the list is kept, and the layout callback passes it on
        // later.
        if (mAdapter == null) return;
        mAdapter.setContent(contentItems);
        mAdapter.notifyDataSetChanged();
    }

    public void nextPagerItem() {
        // Wraps to the first page after the last one: with 3 items, page 2 goes to 0. With no
        // adapter or no items the pager stays where it is.
        int count = mAdapter == null ? 0 : mAdapter.getRealCount();
        if (count > 0) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
    }

    public void previousItem() {
        int count = mAdapter == null ? 0 : mAdapter.getRealCount();
        // Adding count before the modulo keeps the index from going negative: with 3 items, page 0
        // goes to 2.
        if (count > 0) mViewPager.setCurrentItem((mViewPager.getCurrentItem() - 1 + count) % count);
    }

    public void startAutoScroll() {
        // Removing the task first leaves at most one tick pending. Repeated starts never speed up
        // the turning, and each start resets the 5 s wait.
        mHandler.removeCallbacks(mAutoScrollTask);
        mHandler.postDelayed(mAutoScrollTask, AUTO_SCROLL_MS);
    }

    public void stopAutoScroll() {
        mHandler.removeCallbacks(mAutoScrollTask);
    }

    public void openMaximizedDialogVew(ContentItem contentItem) {
        // A null item opens nothing.
        if (contentItem != null) new MaximizedViewDialog(getContext(), contentItem, mWidgetType,
                mProperties.optString("style_id")).openDialog();
    }

    /** A touch on the items ends the panel's first-launch open and close. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is reported, so one gesture sends one reset.
        if (event.getAction() == MotionEvent.ACTION_DOWN && mActionListener != null)
            mActionListener.onAction(OneItemAction.ON_RESET_AUTO_LAUNCH);
        // Returning false never takes the gesture, so the pager and the pages still get every
        // touch.
        return false;
    }

    public static AnotherInterface getWidgetStateListener(OneItemFamilyView view) {
        return view.mWidgetStateListener;
    }

    /**
     * Makes the item at position the current one. An HTML item shows its page, in the view with a
     * maximize button when the item has one; the pager and the animations wait until it has played.
     */
    public static void showItem(OneItemFamilyView view, int position) {
        // Nothing changes for a position at or past the real item count, or while the pager has no
        // adapter.
        if (view.mAdapter == null || position >= view.mAdapter.getRealCount()) return;
        ContentItem item = view.mAdapter.getItem(position);
        view.mCurrentItemInView = item;
        // Non-HTML items get null, which hides both HTML views below.
        HtmlViewWrapper shown = item.getContentType() != ContentType.HTML ? null
                : item.getShouldDisplayMaximizeButton() ? view.mHtmlSpecialView : view.mHtmlDefaultView;
        view.mHtmlDefaultView.setVisibility(shown == view.mHtmlDefaultView ? View.VISIBLE : View.GONE);
        view.mHtmlSpecialView.setVisibility(shown == view.mHtmlSpecialView ? View.VISIBLE : View.GONE);
        // Hidden on every item change; this method never shows it.
        view.mMaximizeBtn.setVisibility(View.INVISIBLE);
        if (shown != null) {
            // An HTML page stops the page turning, so the pager does not move away while the page
            // plays.
            view.stopAutoScroll();
            shown.mContentItem = item;
            shown.loadHtmlPage(item.getData());
        }
        if (view.mActionListener != null)
            view.mActionListener.onAction(shown != null ? OneItemAction.STOP_ANY_ANIMATION : OneItemAction.RESTART_ANY_ANIMATION);
        // Posted rather than run at once, so the focus refresh comes after this page change has
        // been handled.
        view.mHandler.post(new RefreshFocusTask(view));
    }

    public static IOnRefreshListener getRefreshListener(OneItemFamilyView view) {
        return view.mRefreshListener;
    }

    public static Handler getMainHandler(OneItemFamilyView view) {
        return view.mHandler;
    }
}
