/*
 * Creating the view starts an async style parse, and buildPanel, reached after the parse, reads
 * the panel properties from the config table and adds a FamilyPanelView child. Until that child
 * exists, expand and collapse do nothing and the expanded query returns false. The listener and
 * the configuration wait in fields and are handed over when the child is built. The player event
 * helper is registered only while the view is attached to a window.
 */
package com.dorlebex.sdk.api;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorlebex.sdk.api.general.assets_handling.AssetUtil;
import com.dorlebex.sdk.api.general.database.DatabaseManager;
import com.dorlebex.sdk.api.interfaces.DorlebexPlayerEventHelper;
import com.dorlebex.sdk.api.interfaces.DorlebexPlayerListener;
import com.dorlebex.sdk.api.interfaces.IOnPanelViewEventListener;
import com.dorlebex.sdk.api.ui_views.panel_view.AbstractPanelView;
import com.dorlebex.sdk.api.ui_views.panel_view.FamilyPanelView;
import com.dorlebex.sdk.api.ui_views.panel_view.HANDLE_POSITION;
import com.dorlebex.sdk.api.ui_views.panel_view.PANEL_TYPE;

import org.json.JSONObject;

import app.listeners.PanelPlayerListener;
import app.listeners.StyleParseListener;
import app.listeners.WidgetStateListener;

/**
 * The SDK's panel for an app's screen: add it to a FrameLayout over the content. It builds itself
 * once the styles are parsed, from the style stored under TAG, and tells its listener when it is
 * ready, expanded and collapsed.
 */
public class PanelView extends FrameLayout {

    public static final String TAG = "PanelView";

    /**
     * These defaults apply unless setPanelConfiguration is called. BOTTOM also gives the fallback
     * gravity in onAttachedToWindow.
     */
    private PANEL_TYPE mPanelType = PANEL_TYPE.BOTTOM;
    private HANDLE_POSITION mHandlePosition = HANDLE_POSITION.START;
    private IOnPanelViewEventListener mPanelViewEventListener;
    private DorlebexPlayerListener mDorlebexPlayerListener;
    /**
     * Null until buildPanel runs with stored properties; every method that uses it checks for null
     * first.
     */
    private AbstractPanelView mPanelView;
    private final DorlebexPlayerEventHelper mPlayerEventHelper;

    public PanelView(Activity activity) {
        super(activity);
        // Made once here; registered on attach and unregistered on detach.
        mPlayerEventHelper = new DorlebexPlayerEventHelper(new PanelPlayerListener(this));
        AssetUtil.parseStyleAsync(activity, AssetUtil.ParserAsyncTask.StyleType.GLOBAL_PARAMS_STYLE,
                new StyleParseListener(this));
    }

    /** Set before the panel is built, that is right after construction. */
    public void setPanelConfiguration(PANEL_TYPE panelType, HANDLE_POSITION handlePosition) {
        mPanelType = panelType;
        mHandlePosition = handlePosition;
    }

    public void setOnPanelViewEventListener(IOnPanelViewEventListener listener) {
        mPanelViewEventListener = listener;
        // Also copied into an inner panel that already exists, so the listener can be set either
        // before or after the build.
        if (mPanelView != null) mPanelView.mIOnPanelViewEventListener = listener;
    }

    public void setDorlebexPlayerListener(DorlebexPlayerListener listener) {
        mDorlebexPlayerListener = listener;
    }

    public boolean getIsPanelViewExpanded() {
        return mPanelView != null && mPanelView.mPanelState == AbstractPanelView.PanelViewState.OPEN;
    }

    public void expandPanelView() {
        if (mPanelView != null) AbstractPanelView.expandPanel(mPanelView, true);
    }

    public void collapsePanelView() {
        if (mPanelView != null) mPanelView.collapsePanelView();
    }

    public static DorlebexPlayerListener getPlayerListener(PanelView panelView) {
        return panelView.mDorlebexPlayerListener;
    }

    public static AbstractPanelView getInnerPanel(PanelView panelView) {
        return panelView.mPanelView;
    }

    /** Builds the inner panel from the parsed style; without a panel style there is no panel. */
    public static void buildPanel(PanelView panelView) {
        JSONObject properties = DatabaseManager.getInstance(panelView.getContext()).getConfigTable().loadProperties(TAG);
        // Returns without building when no properties are stored under TAG or a panel already
        // exists, so a repeated call never adds a second child.
        if (properties == null || panelView.mPanelView != null) return;
        // Type and handle position are read at this point, so a later setPanelConfiguration does
        // not change a panel that is already built.
        panelView.mPanelView = new FamilyPanelView(panelView.getContext(), properties, panelView.mPanelType,
                panelView.mHandlePosition, new WidgetStateListener(panelView));
        panelView.mPanelView.mIOnPanelViewEventListener = panelView.mPanelViewEventListener;
        // The outer view's position comes from the gravity set in onAttachedToWindow, not from
        // these params.
        panelView.addView(panelView.mPanelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sits at its side of the parent, unless the app gave it a gravity. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mPlayerEventHelper.register();
        ViewGroup.LayoutParams params = getLayoutParams();
        // -1 is FrameLayout.LayoutParams' unset gravity, so only a gravity the app left unset is
        // replaced. For example, a LEFT panel with no gravity gets LEFT plus CENTER_VERTICAL.
        // Params from a parent that is not a FrameLayout are left untouched.
        if (params instanceof FrameLayout.LayoutParams && ((FrameLayout.LayoutParams) params).gravity == -1) {
            ((FrameLayout.LayoutParams) params).gravity = mPanelType == PANEL_TYPE.TOP ? Gravity.TOP | Gravity.CENTER_HORIZONTAL
                    : mPanelType == PANEL_TYPE.LEFT ? Gravity.LEFT | Gravity.CENTER_VERTICAL
                    : mPanelType == PANEL_TYPE.RIGHT ? Gravity.RIGHT | Gravity.CENTER_VERTICAL
                    : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // Applying the changed params again makes the parent lay the view out with the new
            // gravity.
            setLayoutParams(params);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Paired with the register in onAttachedToWindow, so each attach and detach registers the
        // helper once.
        mPlayerEventHelper.unregister();
        super.onDetachedFromWindow();
    }
}
