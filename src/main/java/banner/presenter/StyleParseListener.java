/*
 * Passes the asset parser's boolean result on to a presenter-level parse listener. On success it
 * first loads the presenter's stored properties from the config table into mProperties, then
 * notifies. On failure it only logs and notifies. A null listener is allowed and simply receives
 * nothing.
 */
package banner.presenter;

import com.dorlebex.sdk.api.general.assets_handling.AssetUtil;
import com.dorlebex.sdk.api.general.database.DatabaseManager;
import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBannerPresenter;

public class StyleParseListener implements AssetUtil.ParserAsyncTask.IOnStyleParseListener {
    public final DorlebexBannerPresenter presenter;
    public final DorlebexBannerPresenter.AssetsParseListener listener;

    public StyleParseListener(DorlebexBannerPresenter presenter, DorlebexBannerPresenter.AssetsParseListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onParseFinished(boolean result) {
        if (result) {
            // Loaded before the listener is told, so whatever onParseSuccess triggers runs with
            // these properties in place.
            presenter.mProperties = DatabaseManager.getInstance(presenter.context).getConfigTable().loadProperties("DorlebexBannerPresenter");
            SDKLogger.printDebugLog("DorlebexBannerPresenter | mProperties = " + presenter.mProperties.toString());
            SDKLogger.printDebugLog("DorlebexBannerPresenter", "validateAndLoadAssets() | parse success");
            if (listener != null) {
                listener.onParseSuccess();
            }
        } else {
            // style parse failed
            SDKLogger.printDebugLog("DorlebexBannerPresenter", "validateAndLoadAssets() | parse failed");
            if (listener != null) {
                listener.onParseFailed();
            }
        }
    }
}
