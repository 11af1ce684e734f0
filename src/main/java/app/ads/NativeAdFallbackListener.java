/*
 * Overrides only the failure callback of an AdMob native load; a successful load and every other
 * callback keep AdListener's behaviour. The Facebook request made on failure passes force as
 * false.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.zenrarel.spelling.nanoqx.widgets.QXWidgets;

public class NativeAdFallbackListener extends AdListener {
    public final boolean force;
    public final ViewGroup container;

    public NativeAdFallbackListener(boolean force, ViewGroup container) {
        this.force = force;
        this.container = container;
    }

    /**
     * With force, tries a Facebook native ad once instead; that one does not fall back again.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (force) {
            QXWidgets.addNativeWidgetFacebook(container, false);
        }
    }
}
