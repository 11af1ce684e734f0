/*
 * Callback that gets true when the watched view comes into sight and false when it leaves it.
 */
package com.dorlebex.sdk.api.general;

public interface IViewVisibilityEventListener {
    void onViewBecameVisible(boolean isVisible);
}
