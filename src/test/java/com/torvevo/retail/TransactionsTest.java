package com.torvevo.retail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.torvevo.retail.activity.BaseActivity;
import com.torvevo.retail.custom.DoubleSelectionSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.retail.ui.transactions.SpinnerAdapterSetter;
import app.retail.ui.transactions.TransactionChartFragment;

@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    /** Hosts the Transactions tab as MainActivity's pager does (MainActivity is not in the build yet). */
    public static class TabHost extends BaseActivity {
        public TransactionChartFragment fragment = new TransactionChartFragment();

        @Override
        public void initialize(Bundle savedInstanceState) {
            FrameLayout frame = new FrameLayout(this);
            frame.setId(android.R.id.content + 1);
            setContentView(frame);
            getSupportFragmentManager().beginTransaction().add(frame.getId(), fragment).commitNow();
            // what MainPageChangeListener does when the tab is selected
            new android.os.Handler().postDelayed(new SpinnerAdapterSetter(fragment), 300L);
        }
    }

    @Test
    public void chartShowsCommissionOfTheRange() throws Exception {
        String token = OrdersTest.signIn("retailer@example.com", "retail123");
        OrdersTest.placeOrder(token, 1008, 3, "cod");
        TabHost host = AppRunner.start(TabHost.class);
        BarChart chart = host.findViewById(R.id.barChart);
        assertTrue(AppRunner.await(() -> chart.getData() != null, 5000));
        System.out.println(AppRunner.visibleTexts(host));
        System.out.println(chart.getData().getDataSets().get(0).getEntries().size());
    }
}
