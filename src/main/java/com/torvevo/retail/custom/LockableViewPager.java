/*
 * A ViewPager whose swipe paging can be switched off. While swipeLocked is true, the three
 * overrides return false: touches are neither intercepted nor consumed, and the pager reports that
 * it cannot scroll horizontally.
 */
package com.torvevo.retail.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager {

    /**
     * Read on every touch and scroll query, so a change applies from the next event. It is public
     * and can also be set directly, bypassing setSwipeLocked.
     */
    public boolean swipeLocked;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While locked, any view asking whether this pager can scroll sideways is told no.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        boolean result;
        if (!this.swipeLocked) {
            result = super.canScrollHorizontally(direction);
        } else {
            result = false;
        }
        return result;
    }

    public boolean getSwipeLocked() {
        return this.swipeLocked;
    }

    /**
     * Returning false while locked stops the pager from taking the gesture away from its child
     * views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result;
        if (!this.swipeLocked) {
            result = super.onInterceptTouchEvent(event);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * An unconsumed event is handed back up the view tree, so a locked pager ignores drags. Page
     * changes made in code do not go through this method.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result;
        if (!this.swipeLocked) {
            result = super.onTouchEvent(event);
        } else {
            result = false;
        }
        return result;
    }

    public void setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }
}
