/*
 * One callback: true turns the widget's controls on, false turns them off.
 */
package com.dorlebex.sdk.api.interfaces;

/**
 * Told by a widget's HTML when the widget's own controls are to be enabled or disabled.
 */
public interface AnotherInterface {
    void toggleWidgetState(boolean isEnabled);
}
