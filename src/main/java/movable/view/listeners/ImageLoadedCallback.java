/*
 * Relays a successful Picasso image load to the movable view's ready listener.
 */
package movable.view.listeners;

import com.dorlebex.sdk.api.ui_views.flexi_view.MovableView;
import com.squareup.picasso.Callback;

public class ImageLoadedCallback implements Callback {

	public final MovableView movableView;
	public final MovableView.IMovableAssetReadyListener readyListener;

	public ImageLoadedCallback(MovableView movableView, MovableView.IMovableAssetReadyListener readyListener) {
		this.movableView = movableView;
		this.readyListener = readyListener;
	}

	@Override
	public void onSuccess() {
		this.readyListener.onAssetsReady();
	}

	@Override
	public void onError() {

	}
}
