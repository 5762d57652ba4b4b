/*
 * Handles a click on the profile screen by asking the owning ProfileFragment's activity to open
 * ChangePasswordActivity.
 */
package app.retail.ui.transactions;

import android.view.View;

import com.torvevo.retail.activity.ChangePasswordActivity;

public class ChangePasswordClickListener implements View.OnClickListener {
    public final ProfileFragment owner;

    public ChangePasswordClickListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.openActivity(ChangePasswordActivity.class);
    }
}
