/*
 * Opens the chosen subcategory through the shared category opener. The row position indexes the
 * activity's categories list, so that list must be in the same order as the rows shown.
 */
package app.listeners;

import com.torvevo.retail.activity.SubCategoryActivity;

import app.callbacks.PageChangeListener;

public class SubCategorySelectListener implements PageChangeListener {

    public final SubCategoryActivity activity;

    public SubCategorySelectListener(SubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int position) {
        // Passes the chosen subcategory's slug and its parent's id.
        c.w.AppUtils.openCategoryBySlug(activity.context,
                activity.categories.get(position).getCategoryAttribute().getSlug(),
                activity.categories.get(position).getCategoryAttribute().getParent());
    }

}
