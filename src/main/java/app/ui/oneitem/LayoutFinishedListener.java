/*
 * Builds the one-item view's pager once layout has finished, because the adapter is sized from the
 * measured width and height, which are only meaningful after measurement. It wires the item click
 * listener, starts with empty content, registers FeedReadyListener and sizes the maximize button.
 */
package app.ui.oneitem;

import com.dorlebex.sdk.api.general.utils.Utils;
import com.dorlebex.sdk.api.ui_views.one_item_view.ItemViewPagerAdapter;
import com.dorlebex.sdk.api.ui_views.one_item_view.OneItemFamilyView;

import java.util.ArrayList;

public class LayoutFinishedListener implements Utils.OnGlobalLayoutFinishedListener {
    public final OneItemFamilyView view;

    public LayoutFinishedListener(OneItemFamilyView oneItemFamilyView) {
        view = oneItemFamilyView;
    }

    @Override
    public void onLayoutFinished() {
        view.mWidth = view.getMeasuredWidth();
        view.mHeight = view.getMeasuredHeight();

        //create adapter
        view.mAdapter = new ItemViewPagerAdapter(view.mProperties, view.mWidth, view.mHeight);
        view.mAdapter.setViewPagerItemClickListener(view.mViewPagerItemClickListener);
        view.mViewPager.setAdapter(view.mAdapter);


        view.mAdapter.setContent(new ArrayList<>());
        view.mAdapter.notifyDataSetChanged();

        view.mAdapter.setOnItemInstantiateFinishListener(new FeedReadyListener(LayoutFinishedListener.this));


        // The maximize button is a square 22% of the view width. For example, a 500 px wide view
        // gives 110 px, and the cast truncates any fraction.
        int paddingSize = (int) (view.mWidth * 0.22F);
        view.mMaximizeBtn.getLayoutParams().width = paddingSize;
        view.mMaximizeBtn.getLayoutParams().height = paddingSize;

    }
}
