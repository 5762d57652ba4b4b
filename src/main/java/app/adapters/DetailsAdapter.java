/*
 * Shows a list of titled HTML sections, one per ItemDetails entry, each with a plain-text title
 * above a WebView body.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvevo.retail.R;
import com.torvevo.retail.model.ItemDetails;
import ui.util.ViewStringHelper;

import java.util.List;

public class DetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ItemDetails> details;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailsHolder(ViewStringHelper.inflate(parent, R.layout.item_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DetailsHolder detailsHolder = (DetailsHolder) holder;
        // The title and the body are each passed through AppUtils.decodeHtmlEntities before
        // display.
        detailsHolder.titleView.setText(c.w.AppUtils.decodeHtmlEntities(details.get(position).getTitle()));
        // The body is loaded into the WebView as UTF-8 text/html, with null base and history URLs.
        detailsHolder.webView.loadDataWithBaseURL(null, c.w.AppUtils.decodeHtmlEntities(details.get(position).getData()), "text/html", "UTF-8", null);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    class DetailsHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private WebView webView;

        DetailsHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            webView = itemView.findViewById(R.id.wvData);
        }
    }

    public DetailsAdapter(List<ItemDetails> details) {
        this.details = details;
    }
}
