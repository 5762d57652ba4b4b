/*
 * Supplies a two-page pager. Page 0 is a new TransactionHistoryFragment and page 1 a new
 * TransactionSummaryFragment, each with a matching title. getCount fixes the count at 2, so the
 * null returns are reached only if that count and the switches stop agreeing.
 */
package app.adapters;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.retail.ui.transactions.TransactionHistoryFragment;
import app.retail.ui.transactions.TransactionSummaryFragment;

public class TransactionPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    public TransactionPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
                return "Transaction History";

            case 1:
                return "Transaction Summary";

        }

        return null;
    }

    @Override
    public Fragment getItem(int pos) {

        switch (pos) {
            case 0:
                // A new fragment is built on each call; FragmentStatePagerAdapter decides when to
                // call this and keeps the saved state of pages it destroys.
                return new TransactionHistoryFragment();

            case 1:
                return new TransactionSummaryFragment();

        }

        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
