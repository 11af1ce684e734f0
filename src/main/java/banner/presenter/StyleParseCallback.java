/*
 * Reacts to the outcome of parsing banner style assets. On failure it sets ERROR and fires the
 * pending post-parse callback once, then clears it. On success it refreshes the page URL, stops
 * with ERROR if that URL is empty, and otherwise schedules the first alive check and starts
 * loading the URL in the banner web view.
 */
package banner.presenter;

import android.text.TextUtils;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBannerPresenter;

public class StyleParseCallback implements DorlebexBannerPresenter.AssetsParseListener {
    public final DorlebexBannerPresenter presenter;

    public StyleParseCallback(DorlebexBannerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onParseFailed() {
        SDKLogger.printErrorLog("DorlebexBanner | Dorlebex cannot load banner content. Style parsing failed.");
        presenter.viewState = DorlebexBannerPresenter.VIEW_STATE.ERROR;
        if (presenter.postStyleParseCallback != null) {
            presenter.postStyleParseCallback.onFailed();
            // Clearing the reference means a later failure cannot fire the same callback again.
            presenter.postStyleParseCallback = null;
        }
    }

    @Override
    public void onParseSuccess() {
        // The URL must be refreshed first because the emptiness check below reads
        // presenter.pageUrl.
        presenter.updateCurrentUrl();
        if (TextUtils.isEmpty(presenter.pageUrl)) {
            SDKLogger.printErrorLog("DorlebexBanner | Dorlebex cannot load banner content. Configuration url is empty.");
            presenter.viewState = DorlebexBannerPresenter.VIEW_STATE.ERROR;
            // On this path no alive check is scheduled and the post-parse callback is not called.
            return;
        }

        // The alive check is scheduled before the page load starts, so probing overlaps with
        // loading.
        presenter.scheduleAliveCheck();
        loadContent();
    }

    public final void loadContent() {
        // On the onParseSuccess path this URL has already been refreshed and checked as non-empty.
        final String lDownloadUrl = presenter.pageUrl;

        SDKLogger.printDebugLog("DorlebexBannerPresenter", "view.load(" + lDownloadUrl + ")");
        presenter.view.startBannerWebLogic(lDownloadUrl);
    }
}
