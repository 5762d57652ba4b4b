/*
 * Supplies the main screen's pager with its four tab pages, building a new fragment for whichever
 * position the pager asks for.
 */
package app.store.core.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.retail.ui.transactions.AdditionalCardsFragment;
import app.retail.ui.transactions.HomeFragment;
import app.retail.ui.transactions.ProfileFragment;
import app.retail.ui.transactions.TransactionChartFragment;

/**
 * The main screen's four tabs in bottom navigation order (BottomNavListener): home, transactions,
 * offers and profile.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 and any position outside 1 to 3 fall to the default branch and give the home
        // page.
        switch (position) {
            case 1:
                return new TransactionChartFragment();
            case 2:
                return new AdditionalCardsFragment();
            case 3:
                return new ProfileFragment();
            default:
                return new HomeFragment();
        }
    }

    @Override
    public int getCount() {
        // The pager never asks for a position at or above this count, so it must stay equal to the
        // number of tabs the switch gives.
        return 4;
    }
}
