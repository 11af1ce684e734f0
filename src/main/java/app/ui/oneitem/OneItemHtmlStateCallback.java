/*
 * Keeps the special HTML view's loading indicator and the maximize button in step with page
 * loading. Starting a load shows the indicator when that view is visible and always hides the
 * button. Finishing hides the indicator and shows the button only if the current item asks for it.
 * Widget state changes are passed to the state listener when one is set.
 */
package app.ui.oneitem;

import android.view.View;

import com.dorlebex.sdk.api.ui_views.html_view.IOnHtmlWebViewInterface;
import com.dorlebex.sdk.api.ui_views.one_item_view.OneItemFamilyView;

public class OneItemHtmlStateCallback extends IOnHtmlWebViewInterface {
    public final OneItemFamilyView view;

    public OneItemHtmlStateCallback(OneItemFamilyView oneItemFamilyView) {
        view = oneItemFamilyView;
    }

    @Override
    public void onHtmlFinishedLoading() {
        if (view.mHtmlSpecialView.getVisibility() == View.VISIBLE) {
            view.mHtmlSpecialView.hideLoadingProgressView();
        }

        // With no current item, the button keeps its existing visibility, which is invisible after
        // onHtmlStartLoading.
        if (view.mCurrentItemInView != null) {
            if (view.mCurrentItemInView.getShouldDisplayMaximizeButton()) {
                view.mMaximizeBtn.setVisibility(View.VISIBLE);
            } else {
                view.mMaximizeBtn.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public void onHtmlStartLoading() {
        if (view.mHtmlSpecialView.getVisibility() == View.VISIBLE) {
            view.mHtmlSpecialView.showLoadingProgressView();
        }

        view.mMaximizeBtn.setVisibility(View.INVISIBLE);
    }

    @Override
    public void toggleWidgetState(boolean enabled) {
        if (OneItemFamilyView.getWidgetStateListener(view) != null) {
            OneItemFamilyView.getWidgetStateListener(view).toggleWidgetState(enabled);
        }
    }

}
