/*
 * Bottom sheet that lists one order's tracking log and shows its id. The order comes from the
 * static field, which must be set before the sheet's view is created. onViewCreated passes that
 * order's logs to TrackingInfoAdapter and binds the id to the header text.
 */
package app.retail.ui.transactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.adapters.TrackingInfoAdapter;

import com.torvevo.retail.R;
import com.torvevo.retail.model.order.Order;
import com.torvevo.retail.model.order.OrderLogsItem;

import java.util.List;

public class OrderTrackingFragment extends BottomSheetDialogFragment
{
    /**
     * Static, so every instance shares it and it stays set after the sheet closes; the sheet shows
     * whichever order was assigned last.
     */
    public static Order order;
    public List<OrderLogsItem> logItems;
    public TrackingInfoAdapter trackingAdapter;
    public TextView orderIdView;
    public RecyclerView trackingRecycler;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        return inflater.inflate( R.layout.fragment_tracking_info, container, false );
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        // The list from the order's relationships goes straight to the adapter that the recycler
        // below displays.
        logItems = order.getRelationships().getOrderLogs();
        trackingAdapter = new TrackingInfoAdapter( logItems );

        orderIdView = view.findViewById( R.id.tvOrderId );
        trackingRecycler = view.findViewById( R.id.rvTrackingInfo );
        trackingRecycler.setHasFixedSize( true );
        trackingRecycler.setLayoutManager( new LinearLayoutManager( requireContext() ) );
        trackingRecycler.setAdapter( trackingAdapter );

        orderIdView.setText( order.getId() );
    }
}
