package app.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valtetro.commonlib.AudActivity;

/**
 * Registers a receiver while the fragment is being created. It is unregistered in z().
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
    public void z() {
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
        this.F = true;
    }

    @Override
    public void E() {
        this.F = true;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        // Falls back to g() when a(Activity) has not set the activity yet.
        if (this.activity == null) {
            this.activity = (AudActivity) g();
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
        super.b(savedInstanceState);
        // The action string comes from a resource, so senders must use the same resource value.
        this.activity.registerReceiver(this.receiver, new IntentFilter(r().getString(ResourceIds.ACTION_GSLFRAGMESSAGE)));
        try {
            this.helper.logDebug("registerd receiver default");
        } catch (Exception e) {
        }
    }

    @Override
    public void a(Activity context) {
        super.a(context);
        this.activity = (AudActivity) context;
        this.helper = this.activity.settings;
    }

    @Override
    public void a(int requestCode, int responseCode, Intent b) {
        this.helper.logDebug("activity result GSLPFRAGMENT");
        super.a(requestCode, responseCode, b);
        this.helper.logDebug("activity result GSLPFRAGMENT");
    }
}
