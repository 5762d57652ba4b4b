package app.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valtetro.commonlib.AudActivity;

/**
 * Registers a receiver while the fragment is being created. It is unregistered in onDestroy().
 */
public abstract class BaseFragment extends Fragment implements ReceiverHost {
    public AppHelper helper;
    public AudActivity activity;

    /**
     * Forwards every broadcast to onMessageReceived, which subclasses override.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            BaseFragment.this.onMessageReceived();
        }
    };

    public void onMessageReceived() {
    }

    @Override
    public void onDestroy() {
        // Unregistering a receiver that was never registered throws, and this catch absorbs that.
        try {
            this.activity.unregisterReceiver(this.receiver);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Falls back to getActivity() when onAttach(Activity) has not set the activity yet.
        if (this.activity == null) {
            this.activity = (AudActivity) getActivity();
        }
        // Reuses the activity's helper, or creates and stores one there, so fragments on that
        // activity share it.
        if (this.helper == null) {

            AppHelper attachedHelper =  activity.settings;
            if (attachedHelper != null) {
                this.helper = attachedHelper;
            } else {
                activity.settings = new AppHelper(this.activity);
                this.helper = this.activity.settings;
                this.helper.logDebug("creatng fragment helper");
            }
        }
        super.onCreate(savedInstanceState);
        // The action string comes from a resource, so senders must use the same resource value.
        // As in AudActivity, only this app's broadcasts reach it: from API 33 the receiver is not
        // exported, below it senders need the app's signature permission. The action comes only
        // from AudActivity.forwardBroadcast in this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.activity.registerReceiver(this.receiver, new IntentFilter(getResources().getString(ResourceIds.ACTION_GSLFRAGMESSAGE)), Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.activity.registerReceiver(this.receiver, new IntentFilter(getResources().getString(ResourceIds.ACTION_GSLFRAGMESSAGE)), AudActivity.receiverPermission(this.activity), null);
        }
        try {
            this.helper.logDebug("registerd receiver default");
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.activity = (AudActivity) context;
        this.helper = this.activity.settings;
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        this.helper.logDebug("activity result GSLPFRAGMENT");
        super.onActivityResult(requestCode, responseCode, data);
        this.helper.logDebug("activity result GSLPFRAGMENT");
    }
}
