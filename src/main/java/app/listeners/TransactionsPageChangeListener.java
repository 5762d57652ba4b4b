package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.torvevo.retail.activity.TransactionsActivity;

/**
 * Only b reacts, refreshing the activity for its page. Both a overloads do nothing.
 */
public class TransactionsPageChangeListener implements ViewPager.j_2 {

    public final TransactionsActivity activity;

    public TransactionsPageChangeListener(TransactionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        //empty
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
        //empty
    }

    @Override
    public void b(int position) {
        TransactionsActivity.refreshForPage(activity);
    }
}
