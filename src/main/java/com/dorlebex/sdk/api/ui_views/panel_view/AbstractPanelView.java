/*
 * Builds a panel attached to one screen side: a LinearLayout holding the inner FrameLayout and a
 * PanelHandle, sized and ordered by PANEL_TYPE and HANDLE_POSITION. It slides open and closed with
 * translation animations. Public fields such as mPanelState, mIsAnimationRunning, the preferences
 * and the content are shared with the listener classes. Content goes through mOneItemFamilyView,
 * which a subclass must create before setContentAndRefresh or clearPanelContent is called.
 * togglePanel lets only one slide run at a time, onPanelShown runs the first-launch check once per
 * view, and preparePanel loads the handle's seven images.
 */
package com.dorlebex.sdk.api.ui_views.panel_view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlebex.sdk.api.DorlebexInterstitial;
import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.ContentLogicLoader;
import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.general.assets_handling.AssetUtil;
import com.dorlebex.sdk.api.general.utils.SharedPreferencesUtils;
import com.dorlebex.sdk.api.general.utils.Utils;
import com.dorlebex.sdk.api.interfaces.IOnPanelViewEventListener;
import com.dorlebex.sdk.api.structure.ContentItem;
import com.dorlebex.sdk.api.ui_views.one_item_view.OneItemFamilyView;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.panel.listeners.AssetFiles;
import app.panel.listeners.FirstLaunchOpenTask;
import app.panel.listeners.NoOpPanelClickListener;
import app.panel.listeners.PanelClickGuard;
import app.panel.listeners.PanelCollapseAnimationListener;
import app.panel.listeners.PanelContentLoadCallback;
import app.panel.listeners.PanelExpandAnimationListener;
import app.panel.listeners.PanelHandleClickHandler;
import app.panel.listeners.PanelHandlePreparedListener;
import app.panel.listeners.PanelItemClickListener;
import app.panel.listeners.PanelLayoutFinishedListener;

/**
 * A panel at one side of the screen: a handle, and beside it the panel's content, which slides out
 * when the handle is tapped. It closes once laid out, then loads its content; the handle shows
 * when the content is there.
 */
public abstract class AbstractPanelView extends FrameLayout {

    public enum PanelViewState {OPEN, CLOSED}

    public PanelHandle mPanelHandle;
    public boolean mIsAnimationRunning;
    /**
     * Starts CLOSED, so the first toggle always opens.
     */
    public PanelViewState mPanelState = PanelViewState.CLOSED;
    public IOnPanelViewEventListener mIOnPanelViewEventListener;
    public boolean mIsPanelPrepared;
    public View mContainer;
    public View mInnerContainer;
    public PANEL_TYPE mPanelType;
    private final HANDLE_POSITION mHandlePosition;
    /**
     * Its content-ready callback, PanelContentLoadCallback, is set in the constructor.
     */
    public ContentLogicLoader mContentLogicLoader = new ContentLogicLoader();
    public String mStyleId;
    public List<ContentItem> mContentItems = new ArrayList<>();
    public JSONObject mWidgetProperties;
    /** Loaded when the panel opens, if the style asks for it. */
    public DorlebexInterstitial mInterstitial;
    public boolean mIsClicksBlocked;
    /** Hours after an auto-open in which the panel opens again; -1 = always. */
    public float mFirstLaunchOpenRepeatTimeFarme;
    /** Seconds an auto-opened panel stays open; 0 or less = until closed. */
    public int mFirstLaunchOpenPeriod;
    public SharedPreferences mSharedPreferences;
    public View mAboutDorlebexButton;
    public View mParentalLockButton;
    public OneItemFamilyView mOneItemFamilyView;

    /**
     * Main-thread handler on which the first-launch task is posted.
     */
    private final Handler mStaticHandler = new Utils.StaticHandler(Looper.getMainLooper());
    /**
     * Set by the first onPanelShown call, so the first-launch check runs once per view.
     */
    private boolean mIsShownOnce;

    /** The style's properties give the style id, the handle's files and the first-launch times. */
    public AbstractPanelView(Context context, JSONObject properties, PANEL_TYPE panelType,
                             HANDLE_POSITION handlePosition) {
        super(context);
        mWidgetProperties = properties;
        mStyleId = properties.optString("style_id");
        mPanelType = panelType;
        mHandlePosition = handlePosition;
        // With no repeat time frame, the first-launch open is never repeated.
        mFirstLaunchOpenRepeatTimeFarme = (float) properties.optDouble("firstLaunchOpenRepeatTimeFrame", Double.POSITIVE_INFINITY);
        // Defaults to 0 when the property is missing.
        mFirstLaunchOpenPeriod = properties.optInt("firstLaunchOpenPeriod", 0);
        // onPanelShown reads the last first-launch time from this private preferences file.
        mSharedPreferences = context.getSharedPreferences(SharedPreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        mContentLogicLoader.setContentDataReadyCallback(new PanelContentLoadCallback(this));
        // Only a value of exactly 1 creates the interstitial. The context must then be an
        // Activity, or the cast throws ClassCastException.
        if (properties.optInt("lounchInterstitialOnOpen", 0) == 1) {
            mInterstitial = new DorlebexInterstitial((Activity) context, DorlebexInterstitial.AD_TYPE.INTERSTITIAL);
        }

        // TOP and BOTTOM panels stack the handle and the inner part vertically; LEFT and RIGHT
        // panels place them side by side.
        boolean horizontalEdge = panelType == PANEL_TYPE.TOP || panelType == PANEL_TYPE.BOTTOM;
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(horizontalEdge ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        // Setting a click listener makes the container clickable, so taps on its empty space stop
        // here instead of reaching the views under the panel.
        container.setOnClickListener(new NoOpPanelClickListener(this));
        FrameLayout inner = new FrameLayout(context);
        inner.setBackgroundColor(Color.rgb(32, 32, 48));
        mPanelHandle = new PanelHandle(context);
        mPanelHandle.setOnPanelHandleClickListener(new PanelHandleClickHandler(this));
        // Hidden until its images load (preparePanel); a NONE handle stays hidden.
        mPanelHandle.setVisibility(View.INVISIBLE);

        // The handle sits beside the inner part, on its side towards the screen's middle.
        LinearLayout.LayoutParams handleParams = new LinearLayout.LayoutParams(dp(horizontalEdge ? 64 : 32),
                dp(horizontalEdge ? 32 : 64));
        // Gravity acts across the container's axis. For a LEFT or RIGHT panel, END becomes BOTTOM,
        // putting the handle at the lower end of the 300 dp height. For TOP or BOTTOM it stays
        // END, at the right of the 300 dp width. START maps to TOP or START the same way.
        handleParams.gravity = handlePosition == HANDLE_POSITION.CENTER ? Gravity.CENTER
                : handlePosition == HANDLE_POSITION.END ? (horizontalEdge ? Gravity.END : Gravity.BOTTOM)
                : (horizontalEdge ? Gravity.START : Gravity.TOP);
        // The inner part is 300×200 dp on TOP and BOTTOM panels and 200×300 dp on side panels. The
        // handle is 64×32 or 32×64 dp, so its long side always runs along the panel's edge.
        LinearLayout.LayoutParams innerParams = new LinearLayout.LayoutParams(dp(horizontalEdge ? 300 : 200),
                dp(horizontalEdge ? 200 : 300));
        // For example, a BOTTOM panel lists the handle first, so it sits above the inner part,
        // while a TOP panel lists it last, below.
        if (panelType == PANEL_TYPE.BOTTOM || panelType == PANEL_TYPE.RIGHT) {
            container.addView(mPanelHandle, handleParams);
            container.addView(inner, innerParams);
        } else {
            container.addView(inner, innerParams);
            container.addView(mPanelHandle, handleParams);
        }
        // WRAP_CONTENT makes the panel take only the size of the handle plus the inner part.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mContainer = container;
        mInnerContainer = inner;

        // button() casts mInnerContainer, so these calls must come after it is assigned above.
        mAboutDorlebexButton = button(context, "About", Color.rgb(40, 90, 200), Gravity.TOP | Gravity.START);
        mAboutDorlebexButton.setOnClickListener(new PanelItemClickListener(this));
        mParentalLockButton = button(context, "Lock", Color.rgb(40, 140, 60), Gravity.TOP | Gravity.END);
        mParentalLockButton.setOnClickListener(new PanelClickGuard(this));
        // Colours the lock button to match the lock's state at creation.
        showParentalLockState(this, ParentalLockDialog.isParentalLockActive(context));

        Utils.addOnGlobalLayoutFinishedListener(this, new PanelLayoutFinishedListener(this));
    }

    /** A plain labelled button in a corner of the inner part. */
    protected TextView button(Context context, String label, int color, int gravity) {
        TextView button = new TextView(context);
        button.setText(label);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(color);
        button.setGravity(Gravity.CENTER);
        ((FrameLayout) mInnerContainer).addView(button, new LayoutParams(dp(56), dp(32), gravity));
        return button;
    }

    protected int dp(float dp) {
        // Converts dp to pixels through Utils.dpTOpx with this view's context.
        return Utils.dpTOpx(getContext(), dp);
    }

    public Handler getStaticHandler() {
        return mStaticHandler;
    }

    public void collapsePanelView() {
        // Does nothing when the panel is closed, and togglePanel also ignores the call while a
        // slide runs.
        if (mPanelState == PanelViewState.OPEN) togglePanel(this);
    }

    public void clearPanelContent() {
        // Passes a new empty list, so the pager drops all its pages.
        mOneItemFamilyView.setContent(new ArrayList<>());
    }

    public void setContentAndRefresh(List<ContentItem> contentItems) {
        // Copies the list, so later changes to the caller's list do not reach the pager.
        mOneItemFamilyView.setContent(new ArrayList<>(contentItems));
    }

    /**
     * The loading and animation hooks are empty here for subclasses to override; FamilyPanelView
     * overrides the expand and collapse ones.
     */
    public void onContentDataLoadStarted() {
    }

    public void onContentDataLoadEnded() {
    }

    public void onContentDataLoadFailed() {
    }

    public void onNoOffers() {
    }

    public void onExpandPanelAnimationStarted() {
    }

    public void onCollapsePanelAnimationEnded() {
    }

    /** Opens a closed panel or closes an open one; the state changes when the animation ends. */
    public static void togglePanel(AbstractPanelView view) {
        // While a slide runs every toggle is ignored, so a second tap cannot start a competing
        // animation.
        if (view.mIsAnimationRunning) return;
        view.mIsAnimationRunning = true;
        if (view.mPanelState == PanelViewState.CLOSED) {
            // Opening animates the container's translation back to 0 over 300 ms, on Y for TOP and
            // BOTTOM panels and on X for side panels.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view.mContainer,
                    view.mPanelType == PANEL_TYPE.TOP || view.mPanelType == PANEL_TYPE.BOTTOM ? "translationY" : "translationX", 0f);
            animator.setDuration(300);
            animator.addListener(new PanelExpandAnimationListener(view));
            animator.start();
        } else {
            // Closing is handed to GenAnimator with the inner part and panel type; it reports to
            // PanelCollapseAnimationListener.
            GenAnimator.closePanelView(view.mContainer, 0, view.mInnerContainer, view.mPanelType,
                    new PanelCollapseAnimationListener(view));
        }
    }

    /** Shows the parental lock's state on its button: red while the lock is on. */
    public static void showParentalLockState(AbstractPanelView view, boolean isLockActive) {
        // The unlocked colour is the same as the button's colour at creation.
        view.mParentalLockButton.setBackgroundColor(isLockActive ? Color.rgb(190, 40, 40) : Color.rgb(40, 140, 60));
    }

    /** Opens the panel without a tap (the first-launch open). */
    public static void expandPanel(AbstractPanelView view, boolean isUserAction) {
        // An open panel is left as it is; a closed one goes through togglePanel and its animation
        // guard.
        if (view.mPanelState == PanelViewState.CLOSED) togglePanel(view);
    }

    /** The first time the panel shows, it may open by itself (FirstLaunchOpenTask decides). */
    public static void onPanelShown(AbstractPanelView view) {
        if (view.mIsShownOnce) return;
        view.mIsShownOnce = true;
        // Posted so it runs after the current work. The last time is read under
        // "fistTimeLastLounch", and is -1 when nothing was stored.
        view.getStaticHandler().post(new FirstLaunchOpenTask(view,
                view.mSharedPreferences.getLong("fistTimeLastLounch", -1)));
    }

    /** Loads the handle's images from the style, then shows the handle. */
    public static void preparePanel(AbstractPanelView view, PanelHandle.IonPanelHandlePreparedListener listener) {
        // The seven files come from the style keys handleUrl1 to handleUrl7.
        AssetFiles files = new AssetFiles();
        files.firstFile = file(view, "handleUrl1");
        files.secondFile = file(view, "handleUrl2");
        files.thirdFile = file(view, "handleUrl3");
        files.fourthFile = file(view, "handleUrl4");
        files.fifthFile = file(view, "handleUrl5");
        files.sixthFile = file(view, "handleUrl6");
        files.seventhFile = file(view, "handleUrl7");
        // A NONE handle stays invisible, but its images are still loaded.
        if (view.mHandlePosition != HANDLE_POSITION.NONE) view.mPanelHandle.setVisibility(View.VISIBLE);
        // When no listener is given, PanelHandlePreparedListener receives the result.
        view.mPanelHandle.prepare(files, listener != null ? listener : new PanelHandlePreparedListener(view));
    }

    private static File file(AbstractPanelView view, String key) {
        // Maps a style key to a local asset file through AssetUtil.getAssetFile.
        return AssetUtil.getAssetFile(view.getContext(), view.mWidgetProperties.optString(key));
    }
}
