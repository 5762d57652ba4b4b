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

public class SubCategoryAdapter extends RecyclerView.f_2<SubCategoryAdapter.SubCategoryHolder> {

    public List<Category> categories;
    public d.d.a.l requestManager;

    public PageChangeListener listener;

    public SubCategoryAdapter(List<Category> categories, d.d.a.l requestManager) {
        this.categories = categories;
        this.requestManager = requestManager;
    }

    @Override
    public int a() {
        return categories.size();
    }

    @NonNull
    @Override
    public SubCategoryHolder b(@NonNull ViewGroup parent, int pos) {

        View view = ViewStringHelper.inflateView(parent, R.layout.item_sub_category,parent,false);

        // two rows of items fill the parent's height
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int height = parent.getHeight();
        params.height = (height/2)-params.topMargin-params.bottomMargin;
        view.setLayoutParams(params);

        SubCategoryHolder holder = new SubCategoryHolder(view);

        return holder;
    }

    @Override
    public void b(@NonNull SubCategoryHolder holder, int pos) {
        holder.name.setText(categories.get(pos).getCategoryAttribute().getCategoryAttribute().getId()); // category name

        requestManager
                .a(categories.get(pos).getCategoryAttribute().getCategoryAttribute().getCategoryAttribute().getId()) // category img
                .a(requestManager.a(R.drawable.ic_placeholder).b())
                .a(holder.icon);
    }

    // VIEW HOLDER
    public class SubCategoryHolder extends RecyclerView.c0 {
        public ImageView icon;
        public TextView name;

        public SubCategoryHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivSubCategory);
            name = itemView.findViewById(R.id.tvName);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOuter().listener.onPageChanged(c());
                }
            });
        }

        final SubCategoryAdapter getOuter() {
            return SubCategoryAdapter.this;
        }
    }

}
