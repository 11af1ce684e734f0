/*
 * Reports each change of its window's visibility to the listener given at construction, after the
 * View's own handling; only VISIBLE counts as true, so INVISIBLE and GONE both arrive as false.
 */
package com.dorlebex.sdk.api.ui_views.web_unit_view;

import android.content.Context;
import android.view.View;

/**
 * An empty view in a web screen whose window visibility tells its listener whether the app is in
 * the foreground.
 */
public class ConfigurationView extends View {

    public interface ConfigurationViewInterface {
        void onViewVisibilityChanged(boolean visible);
    }

    /**
     * Never null-checked, so a listener is required.
     */
    private final ConfigurationViewInterface mListener;

    public ConfigurationView(Context context, ConfigurationViewInterface listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        mListener.onViewVisibilityChanged(visibility == VISIBLE);
    }
}
