/*
 * Shows a feed of content items in a dialog built entirely in code: a top bar of buttons, a middle
 * row with arrows either side of a OneItemFamilyView, and a full-size background image. openFeed
 * reads the style properties stored under TAG, builds the dialog and starts loading content. When
 * the data arrives, the items go to the item view and the style images start loading, and each
 * image's listener opens the dialog. The listener classes reach the dialog's views and flags
 * through static accessors, and mAllowItemClick and mIsAnimationEnabled are the state they share.
 */
package com.dorlebex.sdk.api.ui_views.feed_view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.BaseDialog;
import com.dorlebex.sdk.api.general.ContentLogicLoader;
import com.dorlebex.sdk.api.general.assets_handling.AssetUtil;
import com.dorlebex.sdk.api.general.database.DatabaseManager;
import com.dorlebex.sdk.api.general.enums.WidgetType;
import com.dorlebex.sdk.api.general.utils.ScreenUtils;
import com.dorlebex.sdk.api.general.utils.Utils;
import com.dorlebex.sdk.api.gif.views.GifDecoderView;
import com.dorlebex.sdk.api.structure.ContentData;
import com.dorlebex.sdk.api.ui_views.one_item_view.OneItemFamilyView;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

import org.json.JSONObject;

import java.util.ArrayList;

import ui.feed.dialog.listeners.AssetLoadedEnableAndOpenListener;
import ui.feed.dialog.listeners.AssetLoadedOpenDialogFifthListener;
import ui.feed.dialog.listeners.AssetLoadedOpenDialogFourthListener;
import ui.feed.dialog.listeners.AssetLoadedOpenDialogListener;
import ui.feed.dialog.listeners.AssetLoadedOpenDialogSecondListener;
import ui.feed.dialog.listeners.AssetLoadedOpenDialogSixthListener;
import ui.feed.dialog.listeners.AssetLoadedOpenDialogThirdListener;
import ui.feed.dialog.listeners.ButtonOneClickListener;
import ui.feed.dialog.listeners.ButtonThreeClickListener;
import ui.feed.dialog.listeners.ButtonTwoClickListener;
import ui.feed.dialog.listeners.FeedItemClickListener;
import ui.feed.dialog.listeners.LeftButtonClickListener;
import ui.feed.dialog.listeners.LeftButtonPressClickListener;
import ui.feed.dialog.listeners.OneItemActionListener;
import ui.feed.dialog.listeners.OneItemRefreshListener;
import ui.feed.dialog.listeners.RightButtonClickListener;
import ui.feed.dialog.listeners.RightButtonPressClickListener;
import ui.feed.dialog.listeners.WidgetStateToggleListener;

/**
 * The feed: a dialog of the feed's content items, one at a time, with arrows to turn them and a
 * top bar (close, parental lock, about, and the style's animation). openFeed loads the items and
 * opens the dialog once the style's images have loaded.
 */
public class FeedFamilyViewDialog extends BaseDialog {

    public static final String TAG = "FeedFamilyViewDialog";

    /**
     * Public and set in the constructor. The data callback writes the items into it, so it must
     * exist before content arrives.
     */
    public OneItemFamilyView mOneItemFamilyView;
    private final JSONObject mProperties;
    private final String mStyleId;
    /**
     * Never null: the constructor falls back to a dismiss lambda.
     */
    private final View.OnClickListener mButtonOneListener;
    private final FrameLayout mRootView;
    private final AssetView mBackgroundView;
    private final AssetView mButtonOne;
    private final AssetView mButtonTwo;
    private final AssetView mButtonThree;
    private final AssetView mLeftButton;
    private final AssetView mRightButton;
    private final AssetView mLogoView;
    private final GifDecoderView mGifView;
    /**
     * One loader per dialog. Its data callback is set in the constructor, before openFeed starts a
     * load.
     */
    private final ContentLogicLoader mContentLogicLoader = new ContentLogicLoader();
    /**
     * True until a listener clears it through setAllowItemClick; read through isItemClickAllowed.
     */
    private boolean mAllowItemClick = true;
    /**
     * False until setAnimationEnabled(true); openDialog clears it again when it starts the
     * animation.
     */
    private boolean mIsAnimationEnabled;

    /**
     * Loads the feed and opens it when its items are there. onButtonOneClick hears the close
     * button; without it the button closes the dialog.
     */
    public static FeedFamilyViewDialog openFeed(Activity activity, View.OnClickListener onButtonOneClick) {
        // Missing stored properties fall back to an empty object, so every optString and
        // optBoolean below gives its default.
        JSONObject properties = DatabaseManager.getInstance(activity).getConfigTable().loadProperties(TAG);
        FeedFamilyViewDialog dialog = new FeedFamilyViewDialog(activity, properties != null ? properties : new JSONObject(),
                onButtonOneClick);
        // Loading starts only after the constructor has finished, so mOneItemFamilyView already
        // exists when onDataReady runs.
        dialog.mContentLogicLoader.loadContent(activity, WidgetType.WIDGET_TYPE_FEED.getStringValue(), dialog.mStyleId);
        return dialog;
    }

    public FeedFamilyViewDialog(Activity activity, JSONObject properties, View.OnClickListener onButtonOneClick) {
        super(activity);
        mProperties = properties;
        // optString yields a value even when style_id is absent, so mStyleId is never null.
        mStyleId = properties.optString("style_id");
        mButtonOneListener = onButtonOneClick != null ? onButtonOneClick : v -> dismiss();
        // Only onDataReady leads on to the images and so to opening the dialog. The other two
        // outcomes leave the dialog unopened.
        mContentLogicLoader.setContentDataReadyCallback(new ContentLogicLoader.IOnContentDataReadyCallback() {
            @Override
            public void onDataReady(ContentData data) {
                // A copy, so the item view doesn't share the list held by ContentData.
                mOneItemFamilyView.setContent(new ArrayList<>(data.getContentDataItems()));
                loadAssets();
            }

            @Override
            public void onLoadContentFailed() {
            }

            @Override
            public void onNoContentOffers() {
            }
        });

        mRootView = new FrameLayout(activity);
        mBackgroundView = new AssetView(activity);
        mRootView.setBackgroundColor(Color.rgb(24, 24, 36));
        // The background image fills the root beneath the column, which is added after it and so
        // drawn over it.
        mRootView.addView(mBackgroundView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        mRootView.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(activity);
        // The top bar is 40dp high. The buttons fill it in the order they are added: close, lock,
        // about, logo, animation.
        column.addView(topBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpTOpx(activity, 40)));
        mButtonOne = button(topBar, "Close", Color.rgb(120, 120, 120), new ButtonOneClickListener(this));
        mButtonTwo = button(topBar, "Lock", Color.rgb(40, 140, 60), new ButtonTwoClickListener(this));
        mButtonThree = button(topBar, "About", Color.rgb(40, 90, 200), new ButtonThreeClickListener(this));
        mLogoView = new AssetView(activity);
        topBar.addView(mLogoView, new LinearLayout.LayoutParams(Utils.dpTOpx(activity, 40), LinearLayout.LayoutParams.MATCH_PARENT));
        mGifView = new GifDecoderView(activity);
        topBar.addView(mGifView, new LinearLayout.LayoutParams(Utils.dpTOpx(activity, 40), LinearLayout.LayoutParams.MATCH_PARENT));

        LinearLayout middle = new LinearLayout(activity);
        // Zero height with weight 1 makes the middle row take all the height left under the top
        // bar.
        column.addView(middle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // pressArrows picks the press variant of both arrow listeners; it is false when absent.
        boolean pressArrows = properties.optBoolean("pressArrows");
        mLeftButton = button(middle, "<", Color.rgb(90, 90, 90), pressArrows
                ? new LeftButtonPressClickListener(this) : new LeftButtonClickListener(this));
        mOneItemFamilyView = new OneItemFamilyView(activity, properties, WidgetType.WIDGET_TYPE_FEED.getStringValue(),
                new WidgetStateToggleListener(this), new OneItemActionListener(this), new OneItemRefreshListener(this));
        // Item clicks are routed to FeedItemClickListener by assigning the view's public field
        // directly.
        mOneItemFamilyView.mViewPagerItemClickListener = new FeedItemClickListener(this);
        // Zero width with weight 1 gives the item view all the width between the two 56dp arrows.
        middle.addView(mOneItemFamilyView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        mRightButton = button(middle, ">", Color.rgb(90, 90, 90), pressArrows
                ? new RightButtonPressClickListener(this) : new RightButtonClickListener(this));
        // Runs after mButtonTwo exists, and replaces the colour it was built with by the current
        // lock state.
        showParentalLockState(this);

        // The dialog is 90% and 80% of the two sizes ScreenUtils reports, truncated to whole
        // pixels. For example, a reported 1080 gives 972 at 90%, and a reported 1920 gives 1536 at
        // 80%.
        setContentView(mRootView, new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenSize(activity, true) * 0.9f),
                (int) (ScreenUtils.getScreenSize(activity, false) * 0.8f)));
    }

    /** A labelled button whose image, when the style has one, covers the label's colour. */
    private AssetView button(LinearLayout parent, String label, int color, View.OnClickListener listener) {
        AssetView button = new AssetView(getContext());
        TextView text = new TextView(getContext());
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        // Index 0 makes the label the first child, drawn before any others.
        button.addView(text, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The colour is set on the AssetView itself, behind the label.
        button.setBackgroundColor(color);
        button.setOnClickListener(listener);
        // Each button is 56dp wide and as tall as its row.
        parent.addView(button, new LinearLayout.LayoutParams(Utils.dpTOpx(getContext(), 56), LinearLayout.LayoutParams.MATCH_PARENT));
        return button;
    }

    /** Each of the style's images opens the dialog when it has loaded or failed. */
    private void loadAssets() {
        // Seven images load at once, each with its own listener. The first to finish opens the
        // dialog; openDialog's isShowing check means the later calls only retry the animation.
        load(mBackgroundView, "backgroundUrl", new AssetLoadedOpenDialogListener(this));
        load(mButtonOne, "buttonOneUrl", new AssetLoadedOpenDialogSecondListener(this));
        load(mButtonTwo, "buttonTwoUrl", new AssetLoadedOpenDialogThirdListener(this));
        load(mButtonThree, "buttonThreeUrl", new AssetLoadedOpenDialogFourthListener(this));
        load(mLeftButton, "leftButtonUrl", new AssetLoadedOpenDialogFifthListener(this));
        load(mRightButton, "rightButtonUrl", new AssetLoadedOpenDialogSixthListener(this));
        load(mLogoView, "logoUrl", new AssetLoadedEnableAndOpenListener(this));
    }

    private void load(AssetView view, String key, AssetView.IOnAssetLoadedListener listener) {
        // The property is passed through AssetUtil.getAssetFile even when its key is absent from
        // the style.
        view.loadAsset(AssetUtil.getAssetFile(getContext(), mProperties.optString(key)), null, listener);
    }

    /** The style's animation loads once the logo has loaded, whichever image opened the dialog. */
    @Override
    public void openDialog() {
        // Several image listeners call this, and the check keeps the dialog from being shown again
        // once it is up.
        if (!isShowing()) super.openDialog();
        // With no animUrl the animation never loads, whatever the flag says.
        String animUrl = mProperties.optString("animUrl", null);
        if (mIsAnimationEnabled && animUrl != null) {
            // Cleared before the load so that later calls from other images don't start the
            // animation again. It loads again only after a new setAnimationEnabled(true).
            mIsAnimationEnabled = false;
            mGifView.loadAsset(AssetUtil.getAssetFile(getContext(), animUrl), null);
        }
    }

    /**
     * Static accessors like this one let the listener classes reach the dialog's private views and
     * flags.
     */
    public static View getLeftButton(FeedFamilyViewDialog d) {
        return d.mLeftButton;
    }

    public static void setAllowItemClick(FeedFamilyViewDialog d, boolean allowItemClick) {
        d.mAllowItemClick = allowItemClick;
    }

    public static View getRightButton(FeedFamilyViewDialog d) {
        return d.mRightButton;
    }

    public static void setAnimationEnabled(FeedFamilyViewDialog d, boolean isAnimationEnabled) {
        d.mIsAnimationEnabled = isAnimationEnabled;
    }

    public static boolean isItemClickAllowed(FeedFamilyViewDialog d) {
        return d.mAllowItemClick;
    }

    public static String getStyleId(FeedFamilyViewDialog d) {
        return d.mStyleId;
    }

    public static View getButtonOne(FeedFamilyViewDialog d) {
        return d.mButtonOne;
    }

    public static View.OnClickListener getButtonOneListener(FeedFamilyViewDialog d) {
        return d.mButtonOneListener;
    }

    public static View getButtonTwo(FeedFamilyViewDialog d) {
        return d.mButtonTwo;
    }

    /** Shows the parental lock's state on its button: red while the lock is on. */
    public static void showParentalLockState(FeedFamilyViewDialog d) {
        // Reads the lock state on each call, so it has to be called again after the lock changes
        // to keep the colour current.
        d.mButtonTwo.setBackgroundColor(ParentalLockDialog.isParentalLockActive(d.getContext())
                ? Color.rgb(190, 40, 40) : Color.rgb(40, 140, 60));
    }

    public static View getButtonThree(FeedFamilyViewDialog d) {
        return d.mButtonThree;
    }

    public static GifDecoderView getGifView(FeedFamilyViewDialog d) {
        return d.mGifView;
    }

    public static View getRootView(FeedFamilyViewDialog d) {
        return d.mRootView;
    }
}
