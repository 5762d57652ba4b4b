package app.retail.ui.transactions;

import android.widget.Toast;

import com.torvevo.retail.model.microservice.popup.PopupResponse;

import app.model.popup.PopupModel;
import app.prefs.PrefsStore;

/**
 * Callback class for Popup Requests
 */
public class PopupCallback implements j.d_2<PopupResponse>
{
    public final HomeFragment fragment;

    public PopupCallback( HomeFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void a( j.b_2<PopupResponse> call, j.d0<PopupResponse> response )
    {
        // Only the first popup in the list is considered. An unsuccessful or empty response shows
        // nothing.
        if( response.a() && response.b != null && !response.b.getData().isEmpty() )
        {
            PopupModel popupModel = response.b.getData().get( 0 );

            boolean shouldShow = true;

            if( popupModel.visibilityType.equals( "one-time" ) )
            {
                // A one-time popup is skipped once a true flag is stored under its id as a string;
                // id 42 checks key "42".
                shouldShow = !PrefsStore.getInstance().getBoolean( String.valueOf( popupModel.popupId ), false );
            }

            if( shouldShow )
            {
                fragment.loadPopupImage( popupModel );
            }
        }

        // Runs on every response, so the home load chain continues with or without a popup.
        fragment.fetchSliders();
    }

    @Override
    public void a( j.b_2<PopupResponse> call, Throwable t )
    {
        // After a failure the chain continues only while helper.isActive(). The toast shows either
        // way.
        if( fragment.helper.isActive() )
        {
            fragment.fetchSliders();
        }

        Toast.makeText( fragment.context, t.getLocalizedMessage(), Toast.LENGTH_SHORT ).show();
    }
}
