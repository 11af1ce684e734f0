/*
 * Passes the outcome of a Picasso request to an optional listener as a boolean, true on success
 * and false on error, without changing the asset view's loaded state.
 */
package ui.asset.callbacks;

import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;
import com.squareup.picasso.Callback;

public class AssetLoadedCallback implements Callback {

    public final AssetView assetView;
    public final AssetView.IOnAssetLoadedListener listener;

    public AssetLoadedCallback(AssetView assetView, AssetView.IOnAssetLoadedListener listener) {
        this.assetView = assetView;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        if (listener != null) {
            listener.onAssetLoaded(true);
        }
    }

    @Override
    public void onError() {
        if (listener != null) {
            listener.onAssetLoaded(false);
        }
    }
}
