/*
 * Switches the main ViewPager to the page that matches the tapped bottom navigation item, with a
 * smooth scroll. Home, transaction, offer and profile map to pages 0 to 3, and
 * MainPageChangeListener then syncs the checked menu item back from the page.
 */
package app.listeners;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvevo.retail.R;
import com.torvevo.retail.activity.MainActivity;

public class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity mainActivity;

    public BottomNavListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_home:
                mainActivity.viewPager.setCurrentItem(0, true);
                return true;
            case R.id.action_transaction:
                mainActivity.viewPager.setCurrentItem(1, true);
                return true;
            case R.id.action_offer:
                mainActivity.viewPager.setCurrentItem(2, true);
                return true;
            case R.id.action_profile:
                mainActivity.viewPager.setCurrentItem(3, true);
                return true;
        }
        // An unknown id also returns true, so the navigation view still shows the item as
        // selected.
        return true;
    }
}
