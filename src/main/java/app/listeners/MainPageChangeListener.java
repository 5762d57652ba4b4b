/*
 * Keeps the bottom navigation in step with the main ViewPager and loads page data only when a page
 * is first needed. When a page is selected, the previously checked menu item is cleared, and the
 * item at the same index is checked and stored in mainActivity.menuItem. The fragment now on
 * screen is then fetched from the pager adapter. The additional cards page requests its cards only
 * while it has no response, and the chart page fills its spinner after a short delay if it has no
 * data.
 */
package app.listeners;

import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torvevo.retail.activity.MainActivity;

import app.network.signing.ApiClient;
import app.retail.ui.transactions.AdditionalCardsCallback;
import app.retail.ui.transactions.AdditionalCardsFragment;
import app.retail.ui.transactions.SpinnerAdapterSetter;
import app.retail.ui.transactions.TransactionChartFragment;
import app.util.UserTypeStore;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity mainActivity;

    public MainPageChangeListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // menuItem is null before the first page change, so the first item is treated as the
        // checked one.
        MenuItem menuItem = mainActivity.menuItem;
        (menuItem == null ? mainActivity.bottomNav.getMenu().getItem(0) : menuItem).setChecked(false);
        // Page index and menu index are assumed to be equal, which matches BottomNavListener's
        // mapping of 0 to 3.
        mainActivity.bottomNav.getMenu().getItem(position).setChecked(true);
        mainActivity.menuItem = mainActivity.bottomNav.getMenu().getItem(position);
        // The current page's fragment is obtained from the adapter so that its own loaded state
        // can be checked.
        Fragment fragment = (Fragment) mainActivity.pagerAdapter.instantiateItem(mainActivity.viewPager,
                mainActivity.viewPager.getCurrentItem());
        if (fragment instanceof AdditionalCardsFragment) {
            AdditionalCardsFragment additionalCardsFragment = (AdditionalCardsFragment) fragment;
            // A non-null cardsResponse means the cards were already loaded, so switching back to
            // this page does not fetch them again.
            if (additionalCardsFragment.cardsResponse == null) {
                additionalCardsFragment.hideNoInternetLayout();
                additionalCardsFragment.loadingBar.setVisibility(View.VISIBLE);
                // The base URL comes from the torvevo.api.url system property, with a built-in
                // default. The user type from UserTypeStore is sent with the request.
                ApiClient.getApiService().getAdditionalCards(System.getProperty("torvevo.api.url", "https://api.store.example/") + "retailer/api/v1/cards",
                                UserTypeStore.attribute.getType())
                        .enqueue(new AdditionalCardsCallback(additionalCardsFragment));
            }
        } else if (fragment instanceof TransactionChartFragment) {
            TransactionChartFragment chartFragment = (TransactionChartFragment) fragment;
            if (!chartFragment.hasData) {
                // SpinnerAdapterSetter runs 300 ms later on this thread's looper, after the page
                // switch has settled.
                new Handler().postDelayed(new SpinnerAdapterSetter(chartFragment), 300L);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
