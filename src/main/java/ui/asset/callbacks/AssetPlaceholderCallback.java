package ui.asset.callbacks;

import android.graphics.drawable.Drawable;

import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;
import com.squareup.picasso.Callback;

/**
 * Reports like AssetImageCallback but starts no second load. A null listener skips notification.
 */
public class AssetPlaceholderCallback implements Callback {

    public final AssetView assetView;
    public final AssetView.IOnAssetLoadedListener listener;

    public AssetPlaceholderCallback(AssetView assetView, AssetView.IOnAssetLoadedListener listener) {
        this.assetView = assetView;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {

        // The Drawable cast picks the a overload that takes a Drawable, not the boolean one.
        AssetView.a(assetView, (Drawable) null);

        AssetView.a(assetView, true);
        if (listener != null) {
            listener.onAssetLoaded(AssetView.c(assetView));
        }
    }

    @Override
    public void onError() {
        AssetView.a(assetView, false);
        if (listener != null) {
            listener.onAssetLoaded(AssetView.c(assetView));
        }
    }
}
