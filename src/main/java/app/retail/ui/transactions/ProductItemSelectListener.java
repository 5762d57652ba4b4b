/*
 * When a category is selected, opens it by id with its English name. The position indexes the home
 * fragment's categories list, which CategoriesCallback fills with root categories.
 */
package app.retail.ui.transactions;

import app.callbacks.PageChangeListener;

public class ProductItemSelectListener implements PageChangeListener {
    public final HomeFragment owner;

    public ProductItemSelectListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageChanged(int position) {
        c.w.AppUtils.openCategoryById(owner.activity,
                owner.categories.get(position).getId(),
                owner.categories.get(position).getCategoryAttribute().getEn().getName());
    }
}
