/*
 * Decides where the checkout button leads on the product screen. It goes to the cart when the
 * current user already has this product in the cart, and otherwise shows a message asking the user
 * to add items.
 */
package app.listeners;

import android.view.View;

import com.torvevo.retail.activity.CartActivity;
import com.torvevo.retail.activity.ProductDetailsActivity;

import app.dao.CartItemDaoImpl;
import app.util.UserTypeStore;

public class CheckoutClickListener implements View.OnClickListener {
    public final ProductDetailsActivity productActivity;

    public CheckoutClickListener(ProductDetailsActivity productActivity) {
        this.productActivity = productActivity;
    }

    @Override
    public void onClick(View v) {
        // Counts the stored cart rows for the UserTypeStore user and this product id. The DAO is
        // cast to its implementation to reach findByUserAndItem.
        int userCartItems = ((CartItemDaoImpl) productActivity.repository.database.getCartHasItemDao())
                .findByUserAndItem(UserTypeStore.userName, productActivity.product.getId())
                .size();
        if (userCartItems > 0) {
            productActivity.navigateTo(CartActivity.class, true);
        } else {
            productActivity.showMessage("Please add items to cart to checkout.", false);
        }
    }
}
