/*
 * A form for changing the password, with current, new and confirm fields. Tapping the button hands
 * control to ChangePasswordClickListener, and setLoading switches the screen between its idle and
 * busy states.
 */
package com.torvevo.retail.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvevo.retail.R;

import app.listeners.ChangePasswordClickListener;

/**
 * Change-password form: current, new and confirm fields. ChangePasswordClickListener checks them and
 * sends the change; ChangePasswordCallback shows the server's answer.
 */
public class ChangePasswordActivity extends BaseActivity {
    /**
     * The fields and layouts are public so the click listener can read input and set errors on
     * them directly.
     */
    public TextInputEditText currentPasswordInput, newPasswordInput, confirmPasswordInput;
    public TextInputLayout currentPasswordLayout, newPasswordLayout, confirmPasswordLayout;
    public Button updateButton;
    public ProgressBar progressBar;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);
        setToolbarTitle(getString(R.string.label_change_password));
        setupToolbar();

        currentPasswordInput = findViewById(R.id.etCurrentPass);
        newPasswordInput = findViewById(R.id.etNewPass);
        confirmPasswordInput = findViewById(R.id.etConfirmPass);
        currentPasswordLayout = findViewById(R.id.tilCurrentPass);
        newPasswordLayout = findViewById(R.id.tilNewPass);
        confirmPasswordLayout = findViewById(R.id.tilConfirmPass);
        updateButton = findViewById(R.id.btnUpdatePass);
        progressBar = findViewById(R.id.changePassProgressBar);

        // Set after every view is bound, so the listener finds all the fields when it runs.
        updateButton.setOnClickListener(new ChangePasswordClickListener(this));
    }

    /**
     * While a request runs the progress bar shows and the button is disabled.
     */
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Disabling the button stops a second tap from sending another request while one is
        // running.
        updateButton.setEnabled(!loading);
    }

    /**
     * Static entry point for the callback.
     */
    public static void setProgressVisible(ChangePasswordActivity activity, boolean visible) {
        // Forwards to setLoading; visible true shows the bar and disables the button.
        activity.setLoading(visible);
    }
}
