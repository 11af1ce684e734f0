/*
 * Replaces ViewPager's private scroller by reflection with a ScaledScroller that uses a
 * decelerating curve and a scale factor of 2, and keeps the plain scroller when the field cannot
 * be reached. Both touch hooks return false while mIsBlocked.
 */
package com.dorlebex.sdk.api.ui_views.one_item_view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import app.ui.oneitem.ScaledScroller;

/**
 * The one-item pager: it ignores touches while mIsBlocked (the item's page has the widget
 * disabled), and turns its pages twice as slowly as a plain pager.
 */
public class BlockableViewPager extends ViewPager {

    public boolean mIsBlocked;

    public BlockableViewPager(Context context) {
        super(context);
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            ScaledScroller scaledScroller = new ScaledScroller(context, new DecelerateInterpolator());
            scaledScroller.setScaleFactor(2);
            scroller.set(this, scaledScroller);
        } catch (ReflectiveOperationException e) {
            // The plain scroller stays.
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here and in onTouchEvent lets children still get touches and leaves them
        // unconsumed by the pager; setCurrentItem still moves pages while blocked.
        return !mIsBlocked && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !mIsBlocked && super.onTouchEvent(event);
    }
}
