/*
 * AbstractPanelView turns this value into the handle's gravity along the edge.
 */
package com.dorlebex.sdk.api.ui_views.panel_view;

/**
 * Where the handle sits along the panel's edge; NONE shows no handle.
 */
public enum HANDLE_POSITION {
    START, CENTER, END, NONE
}
