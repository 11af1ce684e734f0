package movable.view.listeners;

import com.dorlebex.sdk.api.ui_views.flexi_view.MovableView;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

/**
 * One of three asset listeners; readiness is reported only when every watched asset says it is
 * loaded.
 */
public class MovableAssetsLoadedListener implements AssetView.IOnAssetLoadedListener {

	public final MovableView movableView;
	public final MovableView.IMovableAssetReadyListener readyListener;

	public MovableAssetsLoadedListener(MovableView movableView, MovableView.IMovableAssetReadyListener readyListener) {
		this.movableView = movableView;
		this.readyListener = readyListener;
	}

	/**
	 * The argument is ignored; readiness is read from the three layers instead.
	 */
	@Override
	public void onAssetLoaded(boolean isAssetLoaden) {
		// The assets lock keeps this check from interleaving with the sibling
		// listeners' checks.
		synchronized (MovableView.getAssetsLock(movableView)) {
			if (MovableView.getBackgroundView(movableView).getIsAssetLoaded() && MovableView.getFrameView(movableView).getIsAssetLoaded() && MovableView.getIconView(movableView).getIsAssetLoaded()) {
				this.readyListener.onAssetsReady();
			}
		}

	}
}
