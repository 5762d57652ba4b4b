package app.retail.ui.transactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvevo.retail.R;

import app.prefs.PrefsStore;
import app.util.UserTypeStore;

/**
 * Profile screen: shows the stored user name and image, and wires the four menu rows to their
 * click listeners.
 */
public class ProfileFragment extends d.c.a.g_2
{
    public ImageView profileImageView;
    public TextView userNameView;

    public LinearLayout accountInfoLayout;
    public LinearLayout shippingAddressLayout;
    public LinearLayout myOrdersLayout;
    public LinearLayout changePasswordLayout;

    @Override
    public View a( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // Inflates without attaching; the container only supplies layout params.
        return inflater.inflate( R.layout.fragment_profile, container, false );
    }

    @Override
    public void a( View view, Bundle savedInstanceState )
    {
        userNameView = view.findViewById( R.id.tvUserName );
        profileImageView = view.findViewById( R.id.ivProfile );

        accountInfoLayout = view.findViewById( R.id.lytAccountInfo );
        shippingAddressLayout = view.findViewById( R.id.lytShippingAddress );
        myOrdersLayout = view.findViewById( R.id.lytMyOrders );
        changePasswordLayout = view.findViewById( R.id.lytChangePassword );

        // UserTypeStore.attribute must be set before this view is built, or this throws.
        userNameView.setText( UserTypeStore.attribute.getName() );

        accountInfoLayout.setOnClickListener( new AccountInfoClickListener( this ) );

        shippingAddressLayout.setOnClickListener( new ShippingAddressClickListener( this ) );

        myOrdersLayout.setOnClickListener( new MyOrdersClickListener( this ) );

        changePasswordLayout.setOnClickListener( new ChangePasswordClickListener( this ) );
    }

    /**
     * Method to load profile image on-resume
     */
    @Override
    public void E()
    {
        // Read each time E() runs, so a path saved elsewhere appears without rebuilding the view.
        // A missing key gives null, and the placeholder drawable loads instead.
        String profileImagePath = PrefsStore.getInstance().preferences.getString( "profile_image_path", null );
        if( profileImagePath != null ) d.d.a.c_2.a( this ).a( profileImagePath ).a( profileImageView );
        else d.d.a.c_2.a( this ).a( R.drawable.ic_profile_placeholder ).a( profileImageView );

        F = true;
    }
}
