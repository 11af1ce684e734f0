/*
 * Extends the base player listener so that player open and close also reach the owning
 * PanelCreator's bridge.
 */
package app.platform;

import com.dorlebex.sdk.api.interfaces.DorlebexPlayerListener;

public class PanelPlayerListener extends DorlebexPlayerListener {

    public final PanelCreator owner;

    public PanelPlayerListener(PanelCreator owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayerClose() {
        // The base listener's handling runs before the bridge is told.
        super.onPlayerClose();
        owner.bridge.onClbkPlayerClosed();
    }

    @Override
    public void onPlayerOpen() {
        super.onPlayerOpen();
        owner.bridge.onClbkPlayerOpened();
    }
}
