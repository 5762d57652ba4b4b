/*
 * Records the selected slide in HomeFragment and restarts its auto-slide delay, so the next
 * automatic advance comes slideDelayMs after the latest selection.
 */
package app.retail.ui.transactions;

import androidx.viewpager.widget.ViewPager;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final HomeFragment fragment;

    public PageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentSlide = position;
        // The pending runnable is removed before reposting. This keeps at most one advance queued,
        // instead of piling up one per selection.
        fragment.handler.removeCallbacks(fragment.slideRunnable);
        fragment.handler.postDelayed(fragment.slideRunnable, fragment.slideDelayMs);
    }
}
