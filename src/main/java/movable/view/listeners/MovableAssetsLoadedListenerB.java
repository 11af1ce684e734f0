/*
 * Fires the ready listener once the background, frame and icon layers of the movable view all
 * report their asset as loaded. It does this whichever layer's load triggered the call.
 */
package movable.view.listeners;

import com.dorlebex.sdk.api.ui_views.flexi_view.MovableView;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

public class MovableAssetsLoadedListenerB implements AssetView.IOnAssetLoadedListener {

	public final MovableView movableView;
	public final MovableView.IMovableAssetReadyListener readyListener;

	public MovableAssetsLoadedListenerB(MovableView movableView, MovableView.IMovableAssetReadyListener readyListener) {
		this.movableView = movableView;
		this.readyListener = readyListener;
	}

	@Override
	public void onAssetLoaded(boolean isAssetLoaden) {
		// The shared assets lock keeps this check from interleaving with the sibling
		// checks.
		synchronized (MovableView.getAssetsLock(movableView)) {
			// Every call that finds all three layers loaded fires onAssetsReady, so a later call
			// fires it again.
			if (MovableView.getBackgroundView(movableView).getIsAssetLoaded() && MovableView.getFrameView(movableView).getIsAssetLoaded() && MovableView.getIconView(movableView).getIsAssetLoaded()) {
				this.readyListener.onAssetsReady();
			}
		}
	}
}
