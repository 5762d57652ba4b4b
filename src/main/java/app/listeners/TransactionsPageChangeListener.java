package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.torvevo.retail.activity.TransactionsActivity;

/**
 * Only onPageSelected reacts, refreshing the activity for its page. The other two do nothing.
 */
public class TransactionsPageChangeListener implements ViewPager.OnPageChangeListener {

    public final TransactionsActivity activity;

    public TransactionsPageChangeListener(TransactionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        //empty
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //empty
    }

    @Override
    public void onPageSelected(int position) {
        TransactionsActivity.refreshCurrentPage(activity);
    }
}
