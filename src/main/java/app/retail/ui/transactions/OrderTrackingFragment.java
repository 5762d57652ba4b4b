package app.retail.ui.transactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TrackingInfoAdapter;

import com.torvevo.retail.R;
import com.torvevo.retail.model.order.Order;
import com.torvevo.retail.model.order.OrderLogsItem;

import java.util.List;

/**
 * Shows the log entries of the static order, with its id above them.
 */
public class OrderTrackingFragment extends d.h.a.c.p.b_2
{
    /**
     * Static, so it holds whatever order was assigned last. It must be set before this fragment's
     * view is built, or reading its logs throws.
     */
    public static Order order;
    public List<OrderLogsItem> logItems;
    public TrackingInfoAdapter trackingAdapter;
    public TextView orderIdView;
    public RecyclerView trackingRecycler;

    @Override
    public View a( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        return inflater.inflate( R.layout.fragment_tracking_info, container, false );
    }

    @Override
    public void a( View view, Bundle savedInstanceState )
    {
        logItems = order.getLogs().getItems();
        trackingAdapter = new TrackingInfoAdapter( logItems );

        orderIdView = view.findViewById( R.id.tvOrderId );
        trackingRecycler = view.findViewById( R.id.rvTrackingInfo );
        // Fixed size assumes changes to the items never resize the RecyclerView itself.
        trackingRecycler.setHasFixedSize( true );
        trackingRecycler.setLayoutManager( new LinearLayoutManager( J() ) );
        trackingRecycler.setAdapter( trackingAdapter );

        orderIdView.setText( order.getOrderId() );
    }
}
