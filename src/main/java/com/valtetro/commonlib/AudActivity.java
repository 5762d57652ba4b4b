/*
 * Base activity whose final onCreate sets up shared state, hands subclass setup to initActivity,
 * and then registers one receiver for four broadcast actions. For every received broadcast, a
 * token refresh first saves the token and app version to preferences and a message-received action
 * first calls onMessageReceived; the broadcast then goes to handleBroadcast and is re-sent to
 * fragments under a common action. Permission results are rebroadcast inside the package, so they
 * come back through the same receiver. The show-alert methods all delegate to
 * showAlertWithCheckbox, which keeps a single alert at a time in alertDialog. The native library
 * loads when the class is initialized, and onDestroy unregisters the receiver.
 */
package com.valtetro.commonlib;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.core.AppHelper;
import app.core.ColorRes;
import app.core.CrashReportApplication;
import app.core.IdRes;
import app.core.LayoutRes;
import app.core.ResourceIds;

import androidx.appcompat.app.AppCompatActivity;

import java.net.CookieHandler;

/**
 * This is abstract class providing base functionalities to inherited activities.
 * All inherited activities must inherit this
 *
 */
@SuppressLint("NewApi")
public abstract class AudActivity extends AppCompatActivity {

    /**
     * Set true when an alert is built and cleared only by the default dismiss listener. The
     * auto-dismiss timer closes the dialog only while this is true. A caller-supplied dismiss
     * listener replaces the one that clears it, so the flag then stays true after the alert
     * closes.
     */
    public boolean alertVisible;
    /**
     * Recreated in onCreate and again in onRestart. The receiver and onActivityResult log through
     * it, so it must be set before those run.
     */
    public AppHelper settings;
    /**
     * The only alert reference: each new alert dismisses the showing one and then replaces this
     * field.
     */
    public Dialog alertDialog;

    /**
     * Stays null when the application object is not a CrashReportApplication.
     */
    public CrashReportApplication app;
    /**
     * Filled from the "data" extra of a token-refresh broadcast just before saveRegistrationId
     * stores it.
     */
    public String fcmToken = "";

    public AudActivity() {

    }

    static {
        // Runs once, when the class is first initialized and before any instance exists. If the
        // library cannot be loaded, class initialization fails with an UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }
    /**
     * Writes the current token and the app's versionCode under keys taken from string resources,
     * commits them through the shared AppHelper.editor, and only then calls the onTokenSaved hook.
     */
    public void saveRegistrationId() {
        Context context = getApplicationContext();
        int appVersion;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Turns the checked lookup exception into an unchecked one, so a failed lookup of the
            // app's own package crashes the caller instead of saving partial data.
            throw new RuntimeException("Could not get package name: " + e);
        }

        AppHelper.editor.putString(getString(ResourceIds.GCM_REG_ID), fcmToken);
        settings.logDebug("gcm length " + fcmToken.length());
        settings.logDebug("regid " + fcmToken);
        AppHelper.editor.putInt(getString(ResourceIds.GCM_REG_VERSION), appVersion);
        AppHelper.editor.commit();
        onTokenSaved();
    }

    /**
     * Empty hook that runs after the token and version have been committed; subclasses override it
     * to react.
     */
    public void onTokenSaved() {

    }

    /**
     * <p/>
     * This is base create method.Common things for activity and other initializing will be done here.
     * Must we used through all activity in common, for creation.
     *
     * @param savedInstanceState Bundle
     */
    public abstract void initActivity(Bundle savedInstanceState);

    /**
     * <p/>
     * Switch to another activity
     */

    public void openActivity(Class<?> pClass) {
        Intent intent = new Intent(this, pClass);
        startActivity(intent);
    }

    /**
     * Starts the target activity first, then finishes this one only when bCloseCurrent is true.
     */
    public void openActivityAndFinish(Class<?> pClass, boolean bCloseCurrent) {
        openActivity(pClass);
        if (bCloseCurrent) {
            finish();
        }
    }


    /**
     * Uses the OK and Cancel labels from resources, auto-dismiss on, no click listeners and no
     * checkbox.
     */
    public void showAlert(String message, boolean disKeepBoth) {
        String bntOkText = "", btnCancel = "";
        bntOkText = getString(ResourceIds.BTN_Ok);
        btnCancel = getString(ResourceIds.BTN_Cancel);
        showAlertWithListeners(message, disKeepBoth, bntOkText, btnCancel, true, null, null);

    }

    /**
     * Passes an empty checkbox text, so the checkbox keeps the visibility the layout gives it.
     */
    public void showAlertWithListeners(String message, boolean disKeepBoth, String bntOkText, String btnCancel, boolean disAutoDismiss, View.OnClickListener yesClick, View.OnClickListener noClick) {
        showAlertWithCheckbox(message, disKeepBoth, bntOkText, btnCancel, disAutoDismiss, yesClick, noClick, null, "");

    }

    /**
     * Same as showAlertWithListeners, but a non-null dismiss listener replaces the default one
     * that clears alertVisible.
     */
    public void showAlertWithDismiss(String message, boolean disKeepBoth, String bntOkText, String btnCancel, boolean disAutoDismiss, View.OnClickListener yesClick, View.OnClickListener noClick, DialogInterface.OnDismissListener dismiss) {
        showAlertWithCheckbox(message, disKeepBoth, bntOkText, btnCancel, disAutoDismiss, yesClick, noClick, dismiss, "");

    }


    /**
     * Builds and shows the alert. With disKeepBoth false, or with an empty OK text, only one
     * button stays. With a single button and disAutoDismiss true, the alert closes after 6000 ms.
     * Any exception while building the dialog is swallowed, so a failure simply shows nothing.
     */
    public void showAlertWithCheckbox(final String message, final boolean disKeepBoth, final String bntOkText, final String btnCancel, final boolean disAutoDismiss, View.OnClickListener yesClick, View.OnClickListener noClick, DialogInterface.OnDismissListener dismiss, String checkBoxText) {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                //already showing
                try {
                    alertDialog.dismiss();
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {

        }
        try {

            // A new dialog is made on every call. The click listeners below read the alertDialog
            // field when they run, so they act on whichever alert is current at that moment.
            alertDialog = new Dialog(this);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));

            // The visible frame of this activity's window sets the alert's minimum width.
            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            LayoutInflater inflater = (LayoutInflater)
                    getSystemService(getApplicationContext().LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(LayoutRes.customalert, null);

            // For example, a visible frame 1080 px wide gives a minimum width of 972 px.
            layout.setMinimumWidth((int) (displayRectangle.width() *
                    0.9f));

            // Below API 21, a black background replaces the transparent one set above.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            }
            alertDialog.setContentView(layout);

            TextView txtMsg = (TextView) alertDialog.findViewById(IdRes.txtMsg);
            TextView apptitle = (TextView) alertDialog.findViewById(IdRes.txtAppName);
            CheckBox chkbox = (CheckBox) alertDialog.findViewById(IdRes.chkConfirmation);

            // The checkbox is shown only for non-empty text. A null checkBoxText throws here, the
            // outer catch swallows it, and no alert appears.
            if (checkBoxText.length() > 0) {
                chkbox.setVisibility(View.VISIBLE);
                chkbox.setText(checkBoxText);
            }
            AppHelper.prefs.getBoolean("isVoip", false);
            apptitle.setText(getString(ResourceIds.app_name));
            // The message is parsed as HTML, so tags in it are rendered rather than shown as text.
            txtMsg.setText(Html.fromHtml(message));
            alertVisible = true;
            //Buttons.
            Button btnOk = (Button) alertDialog.findViewById(IdRes.btn_answer);
            btnOk.setText(bntOkText);
            Button btncancel = (Button) alertDialog.findViewById(IdRes.btn_hup);
            btncancel.setText(btnCancel);
            // Without a listener, a button just dismisses the alert.
            if (yesClick == null) {
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            } else {
                btnOk.setOnClickListener(yesClick);
            }
            if (noClick == null) {
                btncancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            } else {
                btncancel.setOnClickListener(noClick);
            }

            // Single-button mode. If the defaultButtonForAlert resource is "0", Cancel stays;
            // otherwise OK stays. The remaining button shows the OK label when btnCancel equals
            // the Cancel resource, and btnCancel otherwise. The remaining button keeps its own
            // listener. For example, with btnCancel "Cancel" and the resource set to "1", Cancel
            // is hidden and OK shows the OK label with yesClick.
            if (!disKeepBoth) {
                if (getString(ResourceIds.defaultButtonForAlert).equalsIgnoreCase("0")) {
                    btnOk.setVisibility(View.GONE);
                    btncancel.setText(btnCancel.equalsIgnoreCase(getString(ResourceIds.BTN_Cancel)) ? getString(
                            ResourceIds.BTN_Ok) : btnCancel);
                } else {
                    btncancel.setVisibility(View.GONE);
                    btnOk.setText(btnCancel.equalsIgnoreCase(getString(ResourceIds.BTN_Cancel)) ? getString(
                            ResourceIds.BTN_Ok) : btnCancel);
                }
            }

            // An empty OK text collapses the alert to one button in the same way, even when
            // disKeepBoth is true.
            if (bntOkText.equalsIgnoreCase("")) {
                if (getString(ResourceIds.defaultButtonForAlert).equalsIgnoreCase("0")) {
                    btnOk.setVisibility(View.GONE);
                    btncancel.setText(btnCancel.equalsIgnoreCase(getString(ResourceIds.BTN_Cancel)) ? getString(
                            ResourceIds.BTN_Ok) : btnCancel);
                } else {
                    btncancel.setVisibility(View.GONE);
                    btnOk.setText(btnCancel.equalsIgnoreCase(getString(ResourceIds.BTN_Cancel)) ? getString(
                            ResourceIds.BTN_Ok) : btnCancel);
                }
            }

            alertDialog.setCancelable(true);
            // The default listener clears alertVisible on dismiss; a supplied listener replaces
            // it.
            if (dismiss == null) {
                alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        alertVisible = false;
                    }
                });
            } else {
                alertDialog.setOnDismissListener(dismiss);
            }
            alertDialog.show();
            // A single-button alert closes itself after 6 seconds when auto dismiss is requested
            if (!disKeepBoth && disAutoDismiss) {
                // The Handler binds to the calling thread's looper, which is the UI thread when
                // called from activity code.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the alertDialog field after the 6 seconds pass, so it tests
                        // whichever alert is current then.
                        if (alertDialog.isShowing()) {
                            if (alertVisible) {
                                try {
                                    alertDialog.dismiss();
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                }, 6000);
            }

        } catch (Exception e) {
        }
    }

    /**
     * <p/>
     * Process data received by broadcast
     *
     * @param pIntent Intent
     */
    public abstract void handleBroadcast(Intent pIntent);

    /**
     * <p/>
     * All broadcast received will be converted and will forward it to fragment.
     * So that fragment can use simple broadcast mechanism to forward messages accross all fragments.
     *
     * @param pIntent Intent
     */
    public void forwardBroadcast(Intent pIntent) {
        // Copies every extra of the received intent, stores its original action under the
        // GSLFRAGACTION key, and limits delivery to this app's package.
        Intent i = new Intent(getString(ResourceIds.ACTION_GSLFRAGMESSAGE));
        i.putExtras(pIntent);
        i.putExtra(getString(ResourceIds.GSLFRAGACTION), pIntent.getAction());
        i.setPackage(getPackageName());
        sendBroadcast(i);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs, then leaves result handling to the superclass and fragments.
        settings.logDebug("onactivity result genactivity");
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Final, so the order holds for every subclass: status bar style before super.onCreate,
     * settings and app set up before initActivity so subclasses can use them, and receivers
     * registered only after initActivity returns.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        applyStatusBarStyle();
        super.onCreate(savedInstanceState);
        settings = new AppHelper(this);
        // Installs the application's cookie manager as the process-wide default, but only for a
        // CrashReportApplication; otherwise app stays null.
        if (getApplication() instanceof CrashReportApplication) {
            app = (CrashReportApplication) getApplication();
            /**
             * Set cookie handler for cookies
             */
            CookieHandler.setDefault(app.manager);
        }
        this.initActivity(savedInstanceState);
        registerReceivers();
    }

    public void onMessageReceived() {

    }

    @Override
    public void onDestroy() {
        try {
            // Any exception from unregistering is ignored, so super.onDestroy always runs.
            unregisterReceivers();
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    // This is the callback method for permissions
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intent i = new Intent(getString(ResourceIds.ActionPermissionCallback));
        i.putExtra(getString(ResourceIds.fReqCode), requestCode);
        i.putExtra(getString(ResourceIds.fReqPermission), permissions);
        i.putExtra(getString(ResourceIds.fReqResult), grantResults);
        i.setPackage(getPackageName());
        sendBroadcast(i);
        onPermissionResult();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Fresh helper after the activity comes back from being stopped.
        settings = new AppHelper(this);
    }

    public void onPermissionResult() {

    }

    /**
     * If Android version is 5.0+ it will customize status bar color to custom color
     */
    @SuppressLint("NewApi")
    public void applyStatusBarStyle() {
        // From API 21, the window draws its own status bar background, which is not translucent,
        // in the primary_dark colour.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(ColorRes.primary_dark));
        }
    }

    /**
     * Receiver to receive all registered messages
     */
    public BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        // The token and message actions are matched against the package name with a resource
        // suffix. Those branches call toString on the "data" extra, so a broadcast missing it
        // throws. Every action, including the permission callback and the network response, then
        // reaches handleBroadcast and forwardBroadcast.
        @Override
        public void onReceive(Context context, Intent intent) {
            settings.logDebug("BroadcastMessage GenActivity = " + intent.getAction().toString());
            intent.getAction().toString();
            getString(ResourceIds.ACTION_GSLMESSAGE);
            if (intent.getAction().toString().equals(getApplicationContext().getPackageName() + getString(
                    ResourceIds.FireBaseTokenRefresh))) {
                /**
                 * When a new Token is received for firebase
                 */
                fcmToken = intent.getExtras().get("data").toString();
                saveRegistrationId();
            } else if (intent.getAction().toString().equals(getApplicationContext().getPackageName() + getString(
                    ResourceIds.FirebaseMessageReceived))) {
                intent.getExtras().get("data").toString();
                onMessageReceived();
            }
            handleBroadcast(intent);
            forwardBroadcast(intent);
        }
    };

    /**
     * Can be used to register further receivers
     */
    public void registerReceivers() {
        // Four filters, all for the same receiver: the permission callback, then the token
        // refresh, message received and network response actions, each prefixed with the package
        // name.
        registerMessageReceiver(new IntentFilter(getString(ResourceIds.ActionPermissionCallback)));
        registerMessageReceiver(new IntentFilter(getApplicationContext().getPackageName() + getString(
                ResourceIds.FireBaseTokenRefresh)));
        registerMessageReceiver(new IntentFilter(getApplicationContext().getPackageName() + getString(
                ResourceIds.FirebaseMessageReceived)));
        registerMessageReceiver(new IntentFilter(
                getApplicationContext().getPackageName() + getString(
                        ResourceIds.actionNetworkResponseReceived)));
    }

    /**
     * The signature permission, declared in the manifest, that guards the app's runtime receivers
     * below API 33.
     */
    public static String receiverPermission(Context context) {
        // The name is the package name followed by a fixed suffix, so it differs for each app that
        // uses this class.
        return context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    }

    private void registerMessageReceiver(IntentFilter filter) {
        // Only this app's broadcasts reach it: from API 33 the receiver is not exported, below it
        // senders need the app's signature permission. One receiver holds all four filters, and a
        // single unregisterReceiver removes them all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // A null scheduler delivers onReceive on the main thread.
            registerReceiver(messageReceiver, filter, receiverPermission(this), null);
        }
    }

    /**
     * Unregisters the message receiver
     */
    public void unregisterReceivers() {
        // unregisterReceiver throws if the receiver is not registered; that case is swallowed
        // here.
        try {
            unregisterReceiver(messageReceiver);
        } catch (Exception e) {

        }
    }



}
