/*
 * Panel callbacks for three events: collapsed, expanded, and ready.
 */
package com.dorlebex.sdk.api.interfaces;

public interface IOnPanelViewEventListener {
    void onPanelViewCollapsed();

    void onPanelViewExpanded();

    void onPanelReady();
}
