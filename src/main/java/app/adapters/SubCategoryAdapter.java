/*
 * Lists category entries as cells showing the English name and large image, sized so that two rows
 * fill the RecyclerView's height. Images load through the shared Glide request manager with a
 * placeholder thumbnail. A tap anywhere on a cell forwards its adapter position to the listener
 * field, which has to be set before any cell is clicked.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PageChangeListener;

import com.torvevo.retail.R;
import com.torvevo.retail.model.category.Category;

import java.util.List;

import ui.util.ViewStringHelper;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryHolder> {

    public List<Category> categories;
    public com.bumptech.glide.RequestManager requestManager;

    public PageChangeListener listener;

    public SubCategoryAdapter(List<Category> categories, com.bumptech.glide.RequestManager requestManager) {
        this.categories = categories;
        this.requestManager = requestManager;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @NonNull
    @Override
    public SubCategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = ViewStringHelper.inflate(parent, R.layout.item_sub_category,parent,false);

        // two rows of items fill the parent's height
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The parent's current height is used, so the RecyclerView needs to be laid out before
        // holders are created. For example, an 800 px parent with 8 px top and bottom margins
        // gives 800/2 - 8 - 8 = 384 px per row.
        int height = parent.getHeight();
        params.height = (height/2)-params.topMargin-params.bottomMargin;
        view.setLayoutParams(params);

        return new SubCategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryHolder holder, int pos) {
        // getCategoryAttribute(), getEn() and, below, getImage() are dereferenced directly, so
        // every category needs the English attribute set and its image present.
        holder.name.setText(categories.get(pos).getCategoryAttribute().getEn().getName()); // category name

        requestManager
                .load(categories.get(pos).getCategoryAttribute().getEn().getImage().getLarge()) // category img
                .thumbnail(requestManager.load(R.drawable.ic_placeholder).centerCrop())
                .into(holder.icon);
    }

    // VIEW HOLDER
    public class SubCategoryHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public SubCategoryHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivSubCategory);
            name = itemView.findViewById(R.id.tvName);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the image adapter, this listener is not checked for null before use.
                    getOuter().listener.onPageChanged(getAdapterPosition());
                }
            });
        }

        final SubCategoryAdapter getOuter() {
            return SubCategoryAdapter.this;
        }
    }

}
