/*
 * Shared screen setup on top of AudActivity: toolbar wiring, a reusable modal progress dialog,
 * toasts, alerts and reading error bodies. Many methods are aliases that forward to one helper, so
 * several names behave the same way. Screens set their content view first and then call
 * setToolbarTitle and setupToolbar, since both look up R.id.toolbar in that layout. The dialog
 * helpers record AudActivity's alertDialog in dialog after showing it.
 */
package com.torvevo.retail.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.torvevo.retail.R;
import com.torvevo.retail.model.ErrorBody;
import com.valtetro.commonlib.AudActivity;

import okhttp3.ResponseBody;

/**
 * Base of the app's screens: toolbar, progress, message and dialog helpers on top of AudActivity.
 * Screens override either initActivity or initialize.
 */
public abstract class BaseActivity extends AudActivity {

    /**
     * Both fields are the activity itself.
     */
    public Context context = this;
    public Context activityContext = this;
    /**
     * The alert last shown by showDialog, showConfirmDialog or showAlertDialog. Their click
     * listeners dismiss it.
     */
    public Dialog dialog;
    public ProgressDialog progressDialog;

    /**
     * A screen that overrides initActivity without calling super never reaches initialize.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        initialize(savedInstanceState);
    }

    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public void handleBroadcast(Intent pIntent) {
    }

    /**
     * navigateTo, switchActivity and openActivity all forward the same arguments to
     * openActivityAndFinish and differ only in name.
     */
    public void navigateTo(Class<?> pClass, boolean bCloseCurrent) {
        openActivityAndFinish(pClass, bCloseCurrent);
    }

    public void switchActivity(Class<?> pClass, boolean bCloseCurrent) {
        openActivityAndFinish(pClass, bCloseCurrent);
    }

    public void openActivity(Class<?> pClass, boolean bCloseCurrent) {
        openActivityAndFinish(pClass, bCloseCurrent);
    }

    public void showDialog(String message, boolean disKeepBoth, String bntOkText, String btnCancel, boolean disAutoDismiss, View.OnClickListener yesClick, View.OnClickListener noClick, DialogInterface.OnDismissListener dismiss) {
        showAlertWithDismiss(message, disKeepBoth, bntOkText, btnCancel, disAutoDismiss, yesClick, noClick, dismiss);
        // Read right after the call, so dialog refers to the alert that showAlertWithDismiss just
        // left in alertDialog.
        dialog = alertDialog;
    }

    /**
     * showConfirmDialog and showAlertDialog both forward unchanged to showDialog.
     */
    public void showConfirmDialog(String message, boolean disKeepBoth, String bntOkText, String btnCancel, boolean disAutoDismiss, View.OnClickListener yesClick, View.OnClickListener noClick, DialogInterface.OnDismissListener dismiss) {
        showDialog(message, disKeepBoth, bntOkText, btnCancel, disAutoDismiss, yesClick, noClick, dismiss);
    }

    public void showAlertDialog(String message, boolean disKeepBoth, String bntOkText, String btnCancel, boolean disAutoDismiss, View.OnClickListener yesClick, View.OnClickListener noClick, DialogInterface.OnDismissListener dismiss) {
        showDialog(message, disKeepBoth, bntOkText, btnCancel, disAutoDismiss, yesClick, noClick, dismiss);
    }

    /**
     * Makes the layout's toolbar the action bar, with an up arrow that goes back.
     */
    public void setupToolbar() {
        // The current layout must contain a view with id toolbar, so this is called after
        // setContentView.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * initToolBar and enableBackNavigation are only other names for setupToolbar.
     */
    public void initToolBar() {
        setupToolbar();
    }

    public void enableBackNavigation() {
        setupToolbar();
    }

    /**
     * May be called before setupToolbar; the toolbar keeps this title when it becomes the action bar.
     */
    public void setToolbarTitle(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
    }

    public void hideToolbarTitle() {
        // Sets an empty string, so the toolbar keeps its space but shows no text.
        setToolbarTitle("");
    }

    /**
     * Screens look their views up themselves after setContentView; these hooks do nothing here.
     */
    public void findViews() {
    }

    public void setupViews() {
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up press as handled after it has acted as back.
        onBackPressed();
        return true;
    }

    /**
     * A modal spinner; hideProgress closes it.
     */
    public void showProgress() {
        // Created once on first use and reused after that. It cannot be cancelled, so back does
        // not close it; only hideProgress does.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        // Calling this before any showProgress does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * showLoading and hideLoading only forward to the progress dialog, unless a screen overrides
     * them.
     */
    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    public void showMessage(String message, boolean longDuration) {
        Toast.makeText(this, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        showMessage(message, false);
    }

    /**
     * Errors are shown in the single-button alert.
     */
    public void showError(String message) {
        // The false second argument is passed through to AudActivity's showAlert.
        showAlert(message, false);
    }

    /**
     * Reads the message of an error body ({"errors":{"message":...}}). Any failure gives a fixed
     * fallback text.
     */
    public String getErrorMessage(ResponseBody errorBody) {
        try {
            // A null body, invalid JSON, or a missing "errors" object all throw here and end in
            // the fallback text. The body's stream can be read only once, so this should be called
            // at most once per response.
            return new Gson().fromJson(errorBody.charStream(), ErrorBody.class).getErrors().getMessage();
        } catch (Exception e) {
            return "Error retrieving data.";
        }
    }

    /**
     * Another name for getErrorMessage.
     */
    public String parseError(ResponseBody errorBody) {
        return getErrorMessage(errorBody);
    }
}
