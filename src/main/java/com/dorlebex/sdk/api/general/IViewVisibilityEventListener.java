package com.dorlebex.sdk.api.general;

/**
 * Told when a view becomes visible to the user or stops being so.
 */
public interface IViewVisibilityEventListener {

    void onViewBecameVisible(boolean becameVisible);
}
