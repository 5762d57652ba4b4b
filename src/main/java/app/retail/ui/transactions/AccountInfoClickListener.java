/*
 * Handles a click on the profile screen by asking the owning ProfileFragment's activity to open
 * AccountInfoActivity.
 */
package app.retail.ui.transactions;

import android.view.View;

import com.torvevo.retail.activity.AccountInfoActivity;

public class AccountInfoClickListener implements View.OnClickListener {
    public final ProfileFragment owner;

    public AccountInfoClickListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.openActivity(AccountInfoActivity.class);
    }
}
