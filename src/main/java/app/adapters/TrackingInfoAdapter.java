/*
 * Renders order log entries as a timeline, each row a TimelineView marker plus the entry's title.
 * A row's view type is the timeline library's line type for its place in the list, so holders are
 * built per type and initLine runs once in the holder. Binding then colours the row background,
 * line and marker by whether the entry's cls is "active". Colours and drawables come from the
 * application-wide App.appContext resources rather than from the parent's context.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.torvevo.retail.R;
import com.torvevo.retail.app.App;
import com.torvevo.retail.model.order.OrderLogsItem;

import java.util.List;

public class TrackingInfoAdapter extends RecyclerView.Adapter<TrackingInfoAdapter.TrackingInfoHolder> {

    public List<OrderLogsItem> logs;

    public TrackingInfoAdapter(List<OrderLogsItem> logs) {
        this.logs = logs;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on both the position and the item count, so adding an item can change
        // the type of the row that used to be last.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @NonNull
    @Override
    public TrackingInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without a parent, so the layout params on the XML root are not applied and
        // RecyclerView gives the row its layout manager's defaults.
        View view = View.inflate(parent.getContext(), R.layout.item_tracking_info, null);
        return new TrackingInfoHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull TrackingInfoHolder holder, int pos) {

        holder.status.setText(logs.get(pos).getTitle());

        // Any cls other than exactly "active", including a differently cased one, gets the
        // inactive styling.
        if (logs.get(pos).getCls().equals("active")) {

            holder.background.setBackgroundColor(App.appContext.getResources().getColor(R.color.color_marker_active_bg));

            // The line type passed here is the same value getItemViewType returned for this row,
            // telling the view which line segments it draws.
            holder.timeline.setStartLineColor(App.appContext.getResources().getColor(R.color.color_marker_active), TimelineView.getTimeLineViewType(pos, getItemCount()));
            holder.timeline.setEndLineColor(App.appContext.getResources().getColor(R.color.color_marker_active), TimelineView.getTimeLineViewType(pos, getItemCount()));
            holder.timeline.setMarker(App.appContext.getResources().getDrawable(R.drawable.marker_active));
            // Active and inactive rows get different line styles; every property is set in both
            // branches so a recycled row does not keep the previous entry's look.
            holder.timeline.setLineStyle(0);
        } else {
            holder.background.setBackgroundColor(App.appContext.getResources().getColor(R.color.color_marker_deactive_bg));

            holder.timeline.setStartLineColor(App.appContext.getResources().getColor(R.color.color_marker_deactive), TimelineView.getTimeLineViewType(pos, getItemCount()));
            holder.timeline.setEndLineColor(App.appContext.getResources().getColor(R.color.color_marker_deactive), TimelineView.getTimeLineViewType(pos, getItemCount()));
            holder.timeline.setMarker(App.appContext.getResources().getDrawable(R.drawable.marker_deactive));
            holder.timeline.setLineStyle(1);
        }

    }

    public class TrackingInfoHolder extends RecyclerView.ViewHolder {
        public TimelineView timeline;
        public TextView status;
        private RelativeLayout background;

        public TrackingInfoHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            timeline = itemView.findViewById(R.id.timeline);
            status = itemView.findViewById(R.id.tvStatus);
            background = itemView.findViewById(R.id.lytBackground);

            // Running this once per holder works because a holder is only reused for rows of the
            // same view type, that is, the same line type.
            timeline.initLine(viewType);
        }
    }

}
