/*
 * Saves the remember-me checkbox state to preferences under key_remember_login each time it
 * changes. apply writes in the background, so the tap does not wait on storage.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.torvevo.retail.activity.LoginActivity;

public class RememberMeListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginActivity loginActivity;

    public RememberMeListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        loginActivity.prefManager.editor.putBoolean("key_remember_login", isChecked);
        loginActivity.prefManager.editor.apply();
    }
}
