/*
 * Adapts a private copy of a ContentItem list to a ViewPager, building one centered
 * white-on-dark-gray TextView with the item's name per page. Each page gets an ItemClickListener
 * with its item and position, and the clickable flag and click listener are kept here. The first
 * time page 0 is built for a content set while a listener is present, onFirstItemReady fires.
 */
package com.dorlebex.sdk.api.ui_views.one_item_view;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dorlebex.sdk.api.structure.ContentItem;

import org.json.JSONObject;

import java.util.ArrayList;

import app.ui.oneitem.ItemClickListener;

/**
 * One page per loaded content item, each showing the item's name across the pager.
 */
public class ItemViewPagerAdapter extends PagerAdapter {

    public interface ViewPagerItemClickListener {
        void onClickEnd(ContentItem contentItem, int position);
    }

    public interface IOnItemInstaniateFinishListener {
        void onFirstItemReady();
    }

    private final int mHeight;
    private final ArrayList<ContentItem> mContentItems = new ArrayList<>();
    private ViewPagerItemClickListener mViewPagerItemClickListener;
    private IOnItemInstaniateFinishListener mItemInstantiateFinishListener;
    /**
     * Pages are clickable until toggleIsClickable(false) is called.
     */
    private boolean mIsClickable = true;
    private boolean mIsFirstItemReported;

    /** Pages fill the pager; its height sets the size of their text. */
    public ItemViewPagerAdapter(JSONObject properties, int width, int height) {
        // properties and width are not used.
        mHeight = height;
    }

    public void setViewPagerItemClickListener(ViewPagerItemClickListener listener) {
        mViewPagerItemClickListener = listener;
    }

    public void setOnItemInstantiateFinishListener(IOnItemInstaniateFinishListener listener) {
        mItemInstantiateFinishListener = listener;
    }

    /** A new content set reports its first item again. */
    public void setContent(ArrayList<ContentItem> contentItems) {
        // The items are copied into this adapter's own list; callers still need
        // notifyDataSetChanged, as ViewPager requires when the count changes.
        mContentItems.clear();
        mContentItems.addAll(contentItems);
        mIsFirstItemReported = false;
    }

    public ContentItem getItem(int position) {
        return mContentItems.get(position);
    }

    public int getRealCount() {
        return mContentItems.size();
    }

    public void toggleIsClickable(boolean isClickable) {
        mIsClickable = isClickable;
    }

    public static boolean isClickable(ItemViewPagerAdapter adapter) {
        return adapter.mIsClickable;
    }

    public static ViewPagerItemClickListener getViewPagerItemClickListener(ItemViewPagerAdapter adapter) {
        return adapter.mViewPagerItemClickListener;
    }

    @Override
    public int getCount() {
        return mContentItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ContentItem item = mContentItems.get(position);
        TextView page = new TextView(container.getContext());
        page.setText(item.getName());
        page.setTextColor(Color.WHITE);
        page.setBackgroundColor(Color.DKGRAY);
        page.setGravity(Gravity.CENTER);
        // The text size is an eighth of the height in pixels, so a 400 px pager gives 50 px text.
        page.setTextSize(TypedValue.COMPLEX_UNIT_PX, mHeight / 8f);
        page.setOnClickListener(new ItemClickListener(this, item, position));
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The flag is set only when a listener is present, so a listener added later still gets
        // the report the next time page 0 is built.
        if (position == 0 && !mIsFirstItemReported && mItemInstantiateFinishListener != null) {
            mIsFirstItemReported = true;
            mItemInstantiateFinishListener.onFirstItemReady();
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is enough to match them.
        return view == object;
    }

    /** Pages are rebuilt when the content changes. */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page; with the flag
        // reset in setContent, page 0 is reported again.
        return POSITION_NONE;
    }
}
