/*
 * Shows the user's cart lines from the server and lets each line's quantity be changed or the line
 * removed, with a button leading on to checkout. cartItems is the one list that the adapter,
 * CartActionHandler and the request callbacks all index. showCart rebuilds it from every full cart
 * the server returns, while removeItem edits it in place. The cart token is read once at start,
 * and every request uses it. The stored item count in CartRepository is updated after each load or
 * removal.
 */
package com.torvevo.retail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvevo.retail.R;
import com.torvevo.retail.model.cart.CartResponse;
import com.torvevo.retail.model.cart.ChildRelationship;
import com.torvevo.retail.model.cart.RelationshipItem;

import app.adapters.CartAdapter;
import app.core.AppHelper;
import app.listeners.CartActionHandler;
import app.listeners.CartCheckoutClickListener;
import app.network.signing.ApiClient;
import app.repository.CartRepository;
import app.util.UserTypeStore;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The current user's cart: its lines from the server by the cart token stored in cart_info, the
 * quantity of each line, removing a line, and the way on to order confirmation (request code 5).
 */
public class CartActivity extends BaseActivity {

    /**
     * Null when no token is stored for the user, and loadCart then skips the server.
     */
    public String cartToken;
    public List<ChildRelationship> cartItems = new ArrayList<>();
    public CartAdapter cartAdapter;
    public RecyclerView rvCart;
    public TextView tvMessage;
    public ProgressBar progressBar;
    public TextView totalPriceView;
    public Button checkoutButton;
    public AppHelper networkChecker;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        networkChecker = settings;
        setContentView(R.layout.activity_cart);
        setToolbarTitle(getString(R.string.label_cart));
        setupToolbar();

        rvCart = findViewById(R.id.rvCart);
        tvMessage = findViewById(R.id.tvMessage);
        progressBar = findViewById(R.id.progressBar);
        totalPriceView = findViewById(R.id.tvTotalPrice);
        checkoutButton = findViewById(R.id.btnCheckout);

        // The adapter shares cartItems, so the list handlers and the adapter index the same lines.
        cartAdapter = new CartAdapter(context, cartItems);
        cartAdapter.cartListener = new CartActionHandler(this);
        rvCart.setLayoutManager(new LinearLayoutManager(context));
        rvCart.setAdapter(cartAdapter);
        checkoutButton.setOnClickListener(new CartCheckoutClickListener(this));

        // The token is looked up by the signed-in user's name, so UserTypeStore.userName must
        // already be set.
        cartToken = CartRepository.getInstance().getCartToken(UserTypeStore.userName);
        loadCart();
    }

    public static Context getContext(CartActivity activity) {
        return activity.context;
    }

    /**
     * Without a stored cart token there is nothing to ask the server for, and the cart shows empty.
     */
    public final void loadCart() {
        if (cartToken == null) {
            showCart(null);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getApiService().getCartItems(cartToken).enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                // The bar is hidden before either outcome is handled.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    showCart(response.body());
                } else {
                    // A rejected request empties the list first, then shows the server's message
                    // in an alert.
                    showCart(null);
                    showError(getErrorMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t) {
                // A network failure leaves the list and the empty-cart message as they were. On
                // the first load, that is an empty list.
                progressBar.setVisibility(View.GONE);
                showError(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Lists the lines of every supplier group in the order given, each line marked with its
     * group's supplier id, stores the cart's item count for the badge, then refreshes the total.
     * A null response empties the list.
     */
    public final void showCart(CartResponse cartResponse) {
        // Clearing first lets repeated calls rebuild the list instead of appending duplicates.
        cartItems.clear();
        if (cartResponse != null) {
            // getData and getMeta must be non-null. For example, supplier groups of 2 lines and 1
            // line give 3 rows, and the first two carry the first group's supplier id.
            for (RelationshipItem group : cartResponse.getData().getRelationship()) {
                for (ChildRelationship item : group.getRelationships()) {
                    item.setSupplierId(group.getSupplierId());
                    cartItems.add(item);
                }
            }
            // The badge count comes from the server's quantity total, not from the number of rows.
            CartRepository.getInstance().updateItemCount(cartResponse.getMeta().getCount().getQuantity());
        }
        cartAdapter.notifyDataSetChanged();
        cartAdapter.updateTotal();
        tvMessage.setVisibility(cartItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks the server to set the line's quantity to its current quantity plus change. The cart the
     * server returns replaces the list; on an error the line keeps its quantity.
     */
    public final void changeQuantity(final int position, int change) {
        // position must be a valid index into cartItems when this is called.
        ChildRelationship item = cartItems.get(position);
        cartAdapter.setItemSelected(position, true);
        JsonObject attribute = new JsonObject();
        attribute.addProperty("product_id", item.getProductId());
        // The new quantity is not checked here. Quantity 3 with change -1 sends 2, and quantity 1
        // with change -1 sends 0.
        attribute.addProperty("quantity", item.getQuantity() + change);
        // The body sent is {"data":{"type":"cart","attribute":{"product_id":…,"quantity":…}}}.
        JsonObject data = new JsonObject();
        data.addProperty("type", "cart");
        data.add("attribute", attribute);
        JsonObject body = new JsonObject();
        body.add("data", data);
        ApiClient.getApiService().updateQuantity(cartToken, body).enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                if (response.isSuccessful()) {
                    // On success the list is rebuilt from the server's cart, so the mark on the
                    // line is not cleared here.
                    showCart(response.body());
                } else {
                    cartAdapter.setItemSelected(position, false);
                    showMessage(getErrorMessage(response.errorBody()), false);
                }
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t) {
                cartAdapter.setItemSelected(position, false);
                showMessage(t.getLocalizedMessage(), false);
            }
        });
    }

    /**
     * Removes the line at position from the server's cart, then from the list and the stored item
     * count.
     */
    public static void removeItem(final CartActivity activity, final int position) {
        // The line is captured now, so the code below still knows which product it removed even if
        // the list changes before the answer arrives.
        final ChildRelationship item = activity.cartItems.get(position);
        activity.cartAdapter.setItemSelected(position, true);
        ApiClient.getApiService().removeItemFromCart(activity.cartToken, item.getProductId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // The list may have been replaced meanwhile (a quantity change answered), so
                    // the line is found again by its product.
                    for (int i = 0; i < activity.cartItems.size(); i++) {
                        if (activity.cartItems.get(i).getProductId() == item.getProductId()) {
                            activity.cartItems.remove(i);
                            activity.cartAdapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                    activity.cartAdapter.updateTotal();
                    // The count is the sum of line quantities, not the number of lines. Lines of 2
                    // and 3 give 5.
                    int count = 0;
                    for (ChildRelationship line : activity.cartItems) count += line.getQuantity();
                    CartRepository.getInstance().updateItemCount(count);
                    // The empty-cart message appears once the last line is gone.
                    activity.tvMessage.setVisibility(activity.cartItems.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    activity.cartAdapter.setItemSelected(position, false);
                    activity.showMessage(activity.getErrorMessage(response.errorBody()), false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                activity.cartAdapter.setItemSelected(position, false);
                activity.showMessage(t.getLocalizedMessage(), false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Order confirmation answers RESULT_OK once the order is placed; the cart is gone then.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
