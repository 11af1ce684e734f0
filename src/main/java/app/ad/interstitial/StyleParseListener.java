/*
 * Continues an interstitial load once style parsing finishes. On success, it reads the
 * interstitial's stored properties and style id from the config table, then calls
 * IntrstWrapper.continueLoad with the app's interstitial HTML link. On failure, it only dispatches
 * LOAD_FAILED.
 */
package app.ad.interstitial;

import com.dorlebex.sdk.api.DorlebexInterstitial;
import com.dorlebex.sdk.api.general.EventMessage;
import com.dorlebex.sdk.api.general.assets_handling.AssetUtil;
import com.dorlebex.sdk.api.general.database.DatabaseManager;
import com.dorlebex.sdk.api.general.utils.PropertiesObj;
import com.dorlebex.sdk.api.ui_views.interstitial.IntrstWrapper;

public class StyleParseListener implements AssetUtil.ParserAsyncTask.IOnStyleParseListener {
    public final IntrstWrapper wrapper;

    public StyleParseListener(final IntrstWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onParseFinished(boolean parsed) {
        if (parsed) {

            wrapper.mProperties = DatabaseManager.getInstance(wrapper.mActivity)
                    .getConfigTable()
                    .loadProperties(DorlebexInterstitial.TAG);

            // The style id is read only when properties were found; otherwise mStyleId keeps its
            // earlier value.
            if (wrapper.mProperties != null) {
                wrapper.mStyleId = wrapper.mProperties.optString("style_id");
            }

            PropertiesObj appProperties = DatabaseManager.getInstance(wrapper.mActivity).getConfigTable().loadAppProperties();
            // Without app properties, the load does not continue and no event is sent.
            if (appProperties != null) {
                IntrstWrapper.continueLoad(wrapper, appProperties.getInterstitialHtmlLink());
            }
        } else {
            // Unlike the content-load failure path, the wrapper is not removed from screen and no
            // listener check is made.
            IntrstWrapper.dispatchEvent(wrapper, EventMessage.MessageType.LOAD_FAILED);
        }
    }
}
