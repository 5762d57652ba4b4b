/*
 * A ViewPager that measures every page it currently holds with unlimited height and fixes its own
 * height to the tallest one before normal measuring. Only pages added as children at measure time
 * count, so the height can change as pages are added or removed while swiping.
 */
package com.torvevo.retail.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Takes the height of its tallest page, so it can sit in a layout with wrap_content height.
 */
public class WrapContentViewPager extends ViewPager {

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Pages are measured at the pager's width with no height limit.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The page is measured with the pager's own width spec, and the height spec is
            // UNSPECIFIED with a size of 0.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childHeight = child.getMeasuredHeight();
            if (childHeight > height) {
                height = childHeight;
            }
        }
        // With no pages yet, the height spec given by the parent is kept.
        if (height != 0) {
            // Pages of 300 and 450 pixels give an exact height of 450.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        // The base measure still runs, now with the exact height, and it sizes the pages itself.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
