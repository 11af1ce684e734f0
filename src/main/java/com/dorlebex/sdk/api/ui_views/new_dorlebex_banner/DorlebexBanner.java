/*
 * A FrameLayout holding one HtmlViewWrapper that spans the width with wrapped height, and the
 * banner starts GONE. load and show pass to a DorlebexBannerPresenter, which makes the banner
 * visible through nativeShow. setBannerPosition gives the same gravity to the web view inside the
 * banner and to the banner in its parent. invokeUrlInWebView runs script in the inner web view and
 * hands back its result.
 */
package com.dorlebex.sdk.api.ui_views.new_dorlebex_banner;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorlebex.sdk.api.general.enums.WidgetType;
import com.dorlebex.sdk.api.ui_views.dorlebex_banner.DorlebexBannerListener;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

import banner.presenter.BannerPositionSwitchMap;
import banner.presenter.BannerWebViewListener;

/**
 * The banner view that DorlebexSDK.getDorlebexBanner gives: an SDK page sized by the page itself,
 * hidden until it is shown. Its presenter runs the load and show.
 */
public class DorlebexBanner extends FrameLayout {

    public final DorlebexBannerPresenter mPresenter;
    public final HtmlViewWrapper mWebView;

    public DorlebexBanner(Context context) {
        super(context);
        // The presenter is built first because its constructor sets the banner's focus listener,
        // and the web view's listener is given mPresenter, which would still be null if the order
        // were swapped.
        mPresenter = new DorlebexBannerPresenter(context, this);
        mWebView = new HtmlViewWrapper(context, new BannerWebViewListener(mPresenter));
        mWebView.mAutoResize = true;
        mWebView.setWidgetType(WidgetType.WIDGET_TYPE_BANNER.getStringValue());
        // WRAP_CONTENT height lets the web view's measured height set the banner's height.
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setDorlebexBannerListener(DorlebexBannerListener listener) {
        mPresenter.bannerListener = listener;
    }

    /** Places the banner in its parent, and the page in the banner, at the position's gravity. */
    public void setBannerPosition(BANNER_POSITION position) {
        int gravity;
        // The case number comes from BannerPositionSwitchMap for the position; case 3 and any
        // number not listed give CENTER.
        switch (BannerPositionSwitchMap.$SwitchMap$com$dorlebex$sdk$api$ui_views$new_dorlebex_banner$BANNER_POSITION[position.ordinal()]) {
            case 1:
                gravity = Gravity.TOP | Gravity.FILL_HORIZONTAL;
                break;
            case 2:
                gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
                break;
            case 4:
                gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case 5:
                gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
            case 6:
                gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case 7:
                gravity = Gravity.TOP | Gravity.RIGHT;
                break;
            case 8:
                gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case 9:
                gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            default:
                gravity = Gravity.CENTER;
        }
        ((LayoutParams) mWebView.getLayoutParams()).gravity = gravity;
        mWebView.requestLayout();
        ViewGroup.LayoutParams params = getLayoutParams();
        // A banner not yet in a parent gets FrameLayout params of full width and wrapped height.
        if (params == null) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        // Params of any other type get no gravity and are not set again.
        if (params instanceof LayoutParams) {
            ((LayoutParams) params).gravity = gravity;
            setLayoutParams(params);
        }
    }

    public void load() {
        mPresenter.load();
    }

    public void show() {
        mPresenter.show();
    }

    public void hide() {
        // hide and hideInternal only set GONE and leave the presenter's SHOWING state, so a later
        // show makes the banner visible again at once.
        setVisibility(GONE);
    }

    public void nativeShow() {
        setVisibility(VISIBLE);
    }

    public void hideInternal() {
        setVisibility(GONE);
    }

    public void startBannerWebLogic(String url) {
        mWebView.loadHtmlPage(url);
    }

    public void invokeUrlInWebView(String javascript, HtmlViewWrapper.BannerInvokeUrlInterface callback) {
        // The script's result string reaches callback.onResponse when evaluation completes.
        mWebView.mWebView.evaluateJavascript(javascript, callback::onResponse);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so a banner moved between parents reports onBannerViewAdded each
        // time.
        if (mPresenter.bannerListener != null) {
            mPresenter.bannerListener.onBannerViewAdded();
        }
    }
}
