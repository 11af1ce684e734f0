/*
 * Accepts asset load events for a movable view and ignores each one, whatever the loaded flag
 * says.
 */
package movable.view.listeners;

import com.dorlebex.sdk.api.ui_views.flexi_view.MovableView;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

public class MovableAssetLoadedNoopB implements AssetView.IOnAssetLoadedListener {

	public final MovableView movableView;

	public MovableAssetLoadedNoopB(MovableView movableView) {
		this.movableView = movableView;
	}

	@Override
	public void onAssetLoaded(boolean isAssetLoaden) {

	}
}
