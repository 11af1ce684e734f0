/*
 * Fires the ready listener once the background, frame and icon layers of the movable view all
 * report their asset as loaded. The argument passed in plays no part.
 */
package movable.view.listeners;

import com.dorlebex.sdk.api.ui_views.flexi_view.MovableView;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

public class MovableAssetsLoadedListenerC implements AssetView.IOnAssetLoadedListener {

	public final MovableView movableView;
	public final MovableView.IMovableAssetReadyListener readyListener;

	public MovableAssetsLoadedListenerC(MovableView movableView, MovableView.IMovableAssetReadyListener readyListener) {
		this.movableView = movableView;
		this.readyListener = readyListener;
	}

	@Override
	public void onAssetLoaded(boolean isAssetLoaden) {
		// The assets lock is held around the check, as in the sibling listeners.
		synchronized (MovableView.getAssetsLock(movableView)) {
			// Every call that finds all three layers loaded fires onAssetsReady, so a later call
			// fires it again.
			if (MovableView.getBackgroundView(movableView).getIsAssetLoaded() && MovableView.getFrameView(movableView).getIsAssetLoaded() && MovableView.getIconView(movableView).getIsAssetLoaded()) {
				this.readyListener.onAssetsReady();
			}
		}
	}
}
