/*
 * Fills the panel with one-item content. It inserts a OneItemFamilyView under the about and lock
 * buttons the base class placed, puts the style image and a GIF view at the top, and adds a next
 * button at the bottom. The open and close hooks start and stop the pager's turning. pauseAction
 * and resumeAction do the same together with the GIF.
 */
package com.dorlebex.sdk.api.ui_views.panel_view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.dorlebex.sdk.api.general.assets_handling.AssetUtil;
import com.dorlebex.sdk.api.general.enums.WidgetType;
import com.dorlebex.sdk.api.gif.views.GifDecoderView;
import com.dorlebex.sdk.api.interfaces.AnotherInterface;
import com.dorlebex.sdk.api.ui_views.one_item_view.OneItemFamilyView;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

import org.json.JSONObject;

import app.panel.listeners.FamilyAssetLoadedListener;
import app.panel.listeners.FamilyItemClickListener;
import app.panel.listeners.FamilyNextButtonClickListener;
import app.panel.listeners.FamilyPanelActionListener;
import app.panel.listeners.FamilyRefreshListener;
import app.panel.listeners.FamilyTouchBlockListener;

/**
 * The panel of one content item at a time: a pager of the loaded items with a next button, the
 * style's image (or its animation when the image is missing), and the about and lock buttons.
 */
public class FamilyPanelView extends AbstractPanelView {

    public boolean mAllowClickHandling = true;
    public View mNextButton;
    public GifDecoderView mGifView;
    private final AssetView mImageView;

    public FamilyPanelView(Context context, JSONObject properties, PANEL_TYPE panelType,
                           HANDLE_POSITION handlePosition, AnotherInterface widgetStateListener) {
        super(context, properties, panelType, handlePosition);
        FrameLayout inner = (FrameLayout) mInnerContainer;
        // Touches on the inner part first reach FamilyTouchBlockListener.
        inner.setOnTouchListener(new FamilyTouchBlockListener(this));

        mOneItemFamilyView = new OneItemFamilyView(context, properties, WidgetType.WIDGET_TYPE_PANEL.getStringValue(),
                widgetStateListener, new FamilyPanelActionListener(this), new FamilyRefreshListener(this));
        // Set right after construction, before the first layout, so OneItemFamilyView's layout
        // callback can pass it to both HTML views.
        mOneItemFamilyView.mViewPagerItemClickListener = new FamilyItemClickListener(this);
        LayoutParams pagerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The 36 dp top margin leaves room above the pages for the 32 dp buttons and images.
        pagerParams.topMargin = dp(36);
        // Index 0 puts the pager under the about and lock buttons already in the inner part, so
        // they stay tappable over it.
        inner.addView(mOneItemFamilyView, 0, pagerParams);

        mImageView = new AssetView(context);
        inner.addView(mImageView, new LayoutParams(dp(32), dp(32), Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mGifView = new GifDecoderView(context);
        // Same size and place as the image; added later, so the GIF draws on top of it.
        inner.addView(mGifView, new LayoutParams(dp(32), dp(32), Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // FamilyAssetLoadedListener hears whether the image could be read; a null file reports
        // false at once.
        mImageView.loadAsset(AssetUtil.getAssetFile(context, properties.optString("imageUrl")), null,
                new FamilyAssetLoadedListener(this));

        mNextButton = button(context, "Next", Color.rgb(90, 90, 90), Gravity.BOTTOM | Gravity.END);
        mNextButton.setOnClickListener(new FamilyNextButtonClickListener(this));
    }

    /** While the web player is open, the pager stops turning and the animation stops. */
    public void pauseAction(boolean isAutoPlayerOpen) {
        // Both stop regardless of the flag.
        mOneItemFamilyView.stopAutoScroll();
        mGifView.stopGifAnim();
    }

    public void resumeAction(boolean isAutoPlayerClose) {
        // Turning restarts only on an open panel; a closed panel keeps its page until it is
        // opened.
        if (mPanelState == PanelViewState.OPEN) mOneItemFamilyView.startAutoScroll();
        mGifView.startGifAnim();
    }

    @Override
    public void onExpandPanelAnimationStarted() {
        // Turning starts as the opening slide begins, not when it ends.
        mOneItemFamilyView.startAutoScroll();
    }

    @Override
    public void onCollapsePanelAnimationEnded() {
        // Turning stops only after the closing slide has finished.
        mOneItemFamilyView.stopAutoScroll();
    }
}
