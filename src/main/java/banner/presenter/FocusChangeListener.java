/*
 * Focus listener bound to the banner presenter; on any focus gain or loss it writes one fixed
 * debug log line and leaves the presenter and view untouched.
 */
package banner.presenter;

import android.view.View;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBannerPresenter;

public class FocusChangeListener implements View.OnFocusChangeListener {
    public final DorlebexBannerPresenter presenter;

    public FocusChangeListener(DorlebexBannerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        SDKLogger.printDebugLog("TAG", "********************************");
    }
}
