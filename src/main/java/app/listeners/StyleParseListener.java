package app.listeners;

import com.dorlebex.sdk.api.PanelView;
import com.dorlebex.sdk.api.general.assets_handling.AssetUtil;

/**
 * This Listener is used to wait for the style parsing to finish
 */
public class StyleParseListener implements AssetUtil.ParserAsyncTask.IOnStyleParseListener {

    public final PanelView panelView;

    public StyleParseListener(PanelView panelView) {
        this.panelView = panelView;
    }

    @Override
    public void onParseFinished(boolean isSuccessful) {
        // On Style Parsing Success
        if (isSuccessful) {

            // A failed parse does nothing; PanelView.buildPanel runs only when parsing reports success.
            PanelView.buildPanel(panelView);
        }
    }
}
