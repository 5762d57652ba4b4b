/*
 * Receives parsed categories, stores the full list in CheckoutHelper.categories and adds only the
 * root top categories to the home fragment. It then refreshes the category adapter and hides the
 * category progress bar.
 */
package app.retail.ui.transactions;

import android.view.View;

import app.checkout.CheckoutHelper;
import app.callbacks.CategoryListener;

import com.torvevo.retail.model.ParsedCategories;
import com.torvevo.retail.model.category.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoriesCallback implements CategoryListener {
    public final HomeFragment fragment;

    public CategoriesCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCategoriesParsed(ParsedCategories data) {
        CheckoutHelper.categories = data.getAllCategories();
        List<Category> allCategories = data.getTopCategories();
        List<Category> mainCategories = new ArrayList<>();

        for (Category c : allCategories) {
            // A parent of 0 marks a root category. For example, for top categories A (parent 0)
            // and B (parent 5), only A is added.
            if (c.getCategoryAttribute().getParent() == 0) {
                mainCategories.add(c);
            }
        }
        // This appends to the fragment's list rather than replacing it.
        fragment.categories.addAll(mainCategories);
        fragment.categoryAdapter.notifyDataSetChanged();
        fragment.categoryProgress.setVisibility(View.GONE);
    }
}
