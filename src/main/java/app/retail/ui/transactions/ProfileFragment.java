/*
 * Builds the profile screen: the user's full name from UserTypeStore, a profile picture, and four
 * rows that open account info, shipping address, orders and password change through their own
 * click listeners. onViewCreated binds the views and listeners once. onResume reloads the picture
 * with Glide each time the fragment returns to the foreground, using the stored path or a
 * placeholder.
 */
package app.retail.ui.transactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvevo.retail.R;

import app.core.BaseFragment;
import app.prefs.PrefsStore;
import app.util.UserTypeStore;

public class ProfileFragment extends BaseFragment
{
    public ImageView profileImageView;
    public TextView userNameView;

    public LinearLayout accountInfoLayout;
    public LinearLayout shippingAddressLayout;
    public LinearLayout myOrdersLayout;
    public LinearLayout changePasswordLayout;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        return inflater.inflate( R.layout.fragment_profile, container, false );
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        // These ids must exist in fragment_profile; otherwise findViewById returns null and the
        // setText and setOnClickListener calls below fail.
        userNameView = view.findViewById( R.id.tvUserName );
        profileImageView = view.findViewById( R.id.ivProfile );

        accountInfoLayout = view.findViewById( R.id.lytAccountInfo );
        shippingAddressLayout = view.findViewById( R.id.lytShippingAddress );
        myOrdersLayout = view.findViewById( R.id.lytMyOrders );
        changePasswordLayout = view.findViewById( R.id.lytChangePassword );

        // Read only when the view is built, so a name changed later appears only after the view is
        // made again.
        userNameView.setText( UserTypeStore.attribute.getFullName() );

        accountInfoLayout.setOnClickListener( new AccountInfoClickListener( this ) );

        shippingAddressLayout.setOnClickListener( new ShippingAddressClickListener( this ) );

        myOrdersLayout.setOnClickListener( new MyOrderClickListener( this ) );

        changePasswordLayout.setOnClickListener( new ChangePasswordClickListener( this ) );
    }

    /**
     * Method to load profile image on-resume
     */
    @Override
    public void onResume()
    {
        // Read each time onResume() runs, so a path saved elsewhere appears without rebuilding the view.
        // A missing key gives null, and the placeholder drawable loads instead.
        String profileImagePath = PrefsStore.getInstance().prefs.getString( "profile_image_path", null );
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request stops when
        // the fragment is destroyed.
        if( profileImagePath != null ) Glide.with( this ).load( profileImagePath ).into( profileImageView );
        else Glide.with( this ).load( R.drawable.ic_profile_placeholder ).into( profileImageView );

        super.onResume();
    }
}
