package movable.view.listeners;

import com.dorlebex.sdk.api.ui_views.flexi_view.MovableView;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

/**
 * Third asset listener; like its siblings, it fires onAssetsReady only when all three assets
 * report loaded.
 */
public class MovableAssetsLoadedListenerC implements AssetView.IOnAssetLoadedListener {

	public final MovableView movableView;
	public final MovableView.IMovableAssetReadyListener readyListener;

	public MovableAssetsLoadedListenerC(MovableView movableView, MovableView.IMovableAssetReadyListener readyListener) {
		this.movableView = movableView;
		this.readyListener = readyListener;
	}

	/**
	 * isAssetLoaden is unused; the three getIsAssetLoaded results decide.
	 */
	@Override
	public void onAssetLoaded(boolean isAssetLoaden) {
		// The lock from MovableView.c is held around the check, as in the sibling listeners.
		synchronized (MovableView.c(movableView)) {
			if (MovableView.d(movableView).getIsAssetLoaded() && MovableView.e(movableView).getIsAssetLoaded() && MovableView.f(movableView).getIsAssetLoaded()) {
				this.readyListener.onAssetsReady();
			}
		}
	}
}
