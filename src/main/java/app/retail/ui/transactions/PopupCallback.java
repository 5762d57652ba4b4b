/*
 * Handles the popup request that HomeFragment.onViewCreated sends first, then starts the slider
 * fetch, the next step of the home page's load chain. Only the first popup in the reply is
 * considered, and a one-time popup is skipped once PrefsStore holds true under its id.
 */
package app.retail.ui.transactions;

import android.widget.Toast;

import com.torvevo.retail.model.microservice.popup.PopupResponse;

import app.model.popup.PopupModel;
import app.prefs.PrefsStore;

/**
 * Callback class for Popup Requests
 */
public class PopupCallback implements retrofit2.Callback<PopupResponse>
{
    public final HomeFragment fragment;

    public PopupCallback( HomeFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onResponse( retrofit2.Call<PopupResponse> call, retrofit2.Response<PopupResponse> response )
    {
        if( response.isSuccessful() && response.body() != null && !response.body().getData().isEmpty() )
        {
            PopupModel popupModel = response.body().getData().get( 0 );

            boolean shouldShow = true;

            // Any other visibility type leaves shouldShow true, so the popup always loads.
            if( popupModel.visibilityType.equals( "one-time" ) )
            {
                // The key is the popup id as text, with false when absent, so a popup never marked
                // as seen still shows.
                shouldShow = !PrefsStore.getInstance().getBoolean( String.valueOf( popupModel.popupId ), false );
            }

            if( shouldShow )
            {
                fragment.loadPopupImage( popupModel );
            }
        }

        // Runs after every response, including unsuccessful or empty ones.
        fragment.fetchSliders();
    }

    @Override
    public void onFailure( retrofit2.Call<PopupResponse> call, Throwable t )
    {
        // After a failure the chain continues only while helper.isNetworkConnected(). The toast
        // shows either way.
        if( fragment.helper.isNetworkConnected() )
        {
            fragment.fetchSliders();
        }

        Toast.makeText( fragment.context, t.getLocalizedMessage(), Toast.LENGTH_SHORT ).show();
    }
}
