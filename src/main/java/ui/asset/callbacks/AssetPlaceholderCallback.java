/*
 * Picasso callback for an asset view. On success it clears the view's placeholder and marks the
 * asset loaded; on error it marks it not loaded. Either way the listener, when present, is told
 * the flag as read back from the view.
 */
package ui.asset.callbacks;

import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;
import com.squareup.picasso.Callback;

public class AssetPlaceholderCallback implements Callback {

    public final AssetView assetView;
    public final AssetView.IOnAssetLoadedListener listener;

    public AssetPlaceholderCallback(AssetView assetView, AssetView.IOnAssetLoadedListener listener) {
        this.assetView = assetView;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {

        AssetView.setPlaceholder(assetView, null);

        AssetView.setAssetLoaded(assetView, true);
        if (listener != null) {
            listener.onAssetLoaded(AssetView.isAssetLoaded(assetView));
        }
    }

    @Override
    public void onError() {
        AssetView.setAssetLoaded(assetView, false);
        if (listener != null) {
            listener.onAssetLoaded(AssetView.isAssetLoaded(assetView));
        }
    }
}
