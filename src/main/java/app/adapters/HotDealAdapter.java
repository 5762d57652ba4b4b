/*
 * Displays hot-deal banners as image-only rows and reports taps by position. The caller supplies
 * the Glide request manager used for every image. The listener field is optional: taps do nothing
 * while it is null.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PageChangeListener;
import com.torvevo.retail.R;
import com.torvevo.retail.model.microservice.hotdeals.HotDeal;
import ui.util.ViewStringHelper;

import java.util.List;

public class HotDealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<HotDeal> deals;
    public com.bumptech.glide.RequestManager imageLoader;
    public PageChangeListener listener;

    public HotDealAdapter(List<HotDeal> deals, com.bumptech.glide.RequestManager imageLoader) {
        this.deals = deals;
        this.imageLoader = imageLoader;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotDealHolder(ViewStringHelper.inflate(parent, R.layout.item_hot_deal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HotDealHolder hotDealHolder = (HotDealHolder) holder;
        // Each row binds only the deal's image URL, loaded through the shared request manager.
        imageLoader.load(deals.get(position).getImage()).into(hotDealHolder.hotDealImage);
    }

    @Override
    public int getItemCount() {
        return deals.size();
    }

    class HotDealHolder extends RecyclerView.ViewHolder {

        private ImageView hotDealImage;

        HotDealHolder(View itemView) {
            super(itemView);
            hotDealImage = itemView.findViewById(R.id.ivHotDeal);
            itemView.setOnClickListener(view -> {
                // The null check lets the adapter be used before a listener is assigned, or
                // without one at all.
                if (listener != null) {
                    listener.onPageChanged(getAdapterPosition());
                }
            });
        }
    }
}
