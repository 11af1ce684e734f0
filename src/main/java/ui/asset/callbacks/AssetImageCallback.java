/*
 * Acts as a Picasso callback for an asset view. When the request it is attached to succeeds, it
 * starts a second Picasso load of the same URL into the view's image view, then marks the asset
 * loaded. On error it marks the asset not loaded. In both cases an optional listener is told the
 * flag as read back from the view.
 */
package ui.asset.callbacks;

import com.dorlebex.sdk.api.picasso_related.PicassoOk;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public class AssetImageCallback implements Callback {

    public final AssetView assetView;
    public final String imageUrl;
    public final AssetView.IOnAssetLoadedListener listener;

    public AssetImageCallback(final AssetView assetView, final String imageUrl, final AssetView.IOnAssetLoadedListener listener) {
        this.assetView = assetView;
        this.imageUrl = imageUrl;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        final RequestCreator requestCreator = PicassoOk.getPicasso(assetView.getContext())
                .load(imageUrl);

        // A view not yet laid out reports a width or height of 0, so resizing waits until both are
        // known; otherwise the image loads at its own size. onlyScaleDown keeps a small image from
        // being enlarged, and centerCrop crops to that resize target.
        if (AssetView.getImageView(assetView) != null && AssetView.getImageView(assetView).getWidth() != 0 && AssetView.getImageView(assetView).getHeight() != 0) {
            requestCreator
                    .resize(AssetView.getImageView(assetView).getWidth(), AssetView.getImageView(assetView).getHeight())
                    .onlyScaleDown()
                    .centerCrop();
        }
        requestCreator
                .noFade()
                .transform(AssetView.getTransformation(assetView))
                .into(AssetView.getImageView(assetView));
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
