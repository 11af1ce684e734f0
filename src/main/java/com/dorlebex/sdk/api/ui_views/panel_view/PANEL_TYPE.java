/*
 * Chooses the panel's layout axis, child order and slide axis.
 */
package com.dorlebex.sdk.api.ui_views.panel_view;

/**
 * The screen side a panel is attached to.
 */
public enum PANEL_TYPE {
    TOP, BOTTOM, LEFT, RIGHT
}
