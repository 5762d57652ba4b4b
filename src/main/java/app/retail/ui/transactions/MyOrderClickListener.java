/*
 * Handles a click on the profile screen by asking the owning ProfileFragment's activity to open
 * MyOrderActivity.
 */
package app.retail.ui.transactions;

import android.view.View;

import com.torvevo.retail.activity.MyOrderActivity;

public class MyOrderClickListener implements View.OnClickListener {
    public final ProfileFragment owner;

    public MyOrderClickListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.openActivity(MyOrderActivity.class);
    }
}
