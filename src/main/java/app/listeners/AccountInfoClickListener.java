package app.listeners;

import android.view.View;

import com.torvevo.retail.activity.AccountInfoActivity;

public class AccountInfoClickListener implements View.OnClickListener {

    public final AccountInfoActivity activity;

    public AccountInfoClickListener(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Fills the account info views again through the activity's static helper.
        AccountInfoActivity.showAccountInfo(activity);
    }

}
