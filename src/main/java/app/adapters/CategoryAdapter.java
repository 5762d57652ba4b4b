/*
 * Lays out product categories as fixed-width tiles in a horizontal list and reports taps by
 * position. onCreateViewHolder sizes each tile from the parent's width, and onBindViewHolder shows
 * the category name and icon. CategoryHolder forwards item taps to the listener field, which must
 * be set before a tap because it is called without a null check.
 */
package app.adapters;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.callbacks.PageChangeListener;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.torvevo.retail.R;
import com.torvevo.retail.model.category.Category;
import ui.util.ViewStringHelper;

import java.util.List;

public class CategoryAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {

    public List<Category> categories;
    public Activity activity;
    public PageChangeListener listener;

    @NonNull
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewStringHelper.inflate(parent, R.layout.item_category, parent, false);
        float divisionRatio;
        // Tiles take the parent width divided by 6.5 on tablets or 4.5 on phones, minus the
        // horizontal margins. For example, a 900 px phone parent with 8 px margins gives 900 / 4.5
        // − 16 = 184 px.
        if (activity.getResources().getBoolean(R.bool.isTablet)) {
            divisionRatio = 6.5f;
        } else {
            divisionRatio = 4.5f;
        }
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        p.width = (int) ((parent.getWidth() / divisionRatio) - p.leftMargin - p.rightMargin);
        view.setLayoutParams(p);
        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        CategoryHolder holder = (CategoryHolder) viewHolder;
        Category category = categories.get(position);

        // Set image to the holder
        String imageUrl = category.getCategoryAttribute().getEn().getImage().getIcon();
        // Only SVG icon URLs are loaded, through GlideToVectorYou. A null or non-SVG URL falls
        // back to the built-in basket drawable.
        if (imageUrl != null && imageUrl.endsWith(".svg")) {
            // Set SVG to the category image
            GlideToVectorYou.justLoadImage(this.activity, Uri.parse(imageUrl), holder.categoryImage);
        } else {
            com.bumptech.glide.Glide.with(this.activity).load(R.drawable.ic_shopping_basket).into(holder.categoryImage);
        }

        holder.categoryNameView.setText(category.getCategoryAttribute().getEn().getName());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public CategoryAdapter(Activity activity, List<Category> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    class CategoryHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        private ImageView categoryImage;
        private TextView categoryNameView;

        CategoryHolder(View itemView) {
            super(itemView);
            categoryImage = itemView.findViewById(R.id.ivCategory);
            categoryNameView = itemView.findViewById(R.id.tvCategoryName);
            itemView.setOnClickListener(view -> listener.onPageChanged(getAdapterPosition()));
        }
    }
}
