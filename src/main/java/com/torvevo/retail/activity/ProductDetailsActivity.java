/*
 * Shows one product, fetched by the slug passed in the intent, and lets the user add it to the
 * cart or buy it. initActivity wires the views, adapters and listener objects, then starts the
 * request; ProductDetailsCallback is handed the activity and fills the screen through public
 * methods such as setProductImages, showPrices and setStockAvailable. The listener classes each
 * receive the activity itself, and the static helpers give them a route to its instance methods.
 * addToCart posts one unit, then stores the returned cart token and a user/product pair in local
 * DAOs. Its response reads the product field, so the product must be loaded before a response
 * arrives.
 */
package com.torvevo.retail.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.w.AppUtils;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.torvevo.retail.R;
import com.torvevo.retail.model.ItemDetails;
import com.torvevo.retail.model.cart.CartResponse;
import com.torvevo.retail.model.common.Price;
import com.torvevo.retail.model.product.CombinationDataItem;
import com.torvevo.retail.model.product.ImagesItem;
import com.torvevo.retail.model.product.Product;

import app.adapters.DetailsAdapter;
import app.adapters.ProductImageAdapter;
import app.repository.CartRepository;
import app.dao.CartInfoDaoImpl;
import app.dao.CartItemDaoImpl;
import app.model.popup.CartInfo;
import app.model.popup.Pair;
import app.listeners.CheckoutClickListener;
import app.listeners.ProductAddToCartClickListener;
import app.listeners.ProductDetailsCallback;
import app.listeners.ProductImageClickListener;
import app.listeners.ProductScrollListener;
import app.listeners.ShareProductClickListener;
import app.network.signing.ApiClient;
import app.pagination.CenterSnapHelper;
import app.util.UserTypeStore;

import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ProductDetailsActivity extends BaseActivity
{

    /**
     * Set to this at the start of initActivity and used wherever a Context is needed.
     */
    public Context context;
    public CartRepository repository;
    public ProductImageAdapter imageAdapter;
    public DetailsAdapter detailsAdapter;
    public Product product;
    public LayoutInflater inflater;

    /**
     * Shared by reference with imageAdapter, so it is changed in place rather than replaced.
     */
    public ArrayList<ImagesItem> productImages = new ArrayList<>();

    public List<String> unselectedAttributeNames = new ArrayList<>();
    /**
     * Shared by reference with detailsAdapter, like productImages.
     */
    public List<ItemDetails> details = new ArrayList<>();
    public String slug;

    public boolean isFavorite;
    public boolean hasCombinations;

    public RecyclerView rvProductImages;
    public RecyclerView rvItemDetails;
    public TextView tvProductName, tvProductPrice, tvPreviousPrice, tvDiscount, tvCounter, tvSoldOut;
    public TextView tvProductId, tvSoldBy;
    public Button btnAddToCart;
    public Button btnBuyNow;
    public ImageButton ibShare;
    public HashMap<Integer, String> itemOptions = new HashMap<>();
    public LinearLayout lytCombinations;
    public TextView tvCombinationNotAvailable;
    public ProgressBar addCartProgressBar, progressBar;
    /**
     * 50dp converted to pixels for the current screen density in initActivity.
     */
    public int imageHeight;
    public RelativeLayout lytParent;
    public LinearLayout lytFooter;

    @Override
    public void initActivity(Bundle savedInstanceState)
    {
        context = this;
        repository = CartRepository.getInstance();
        imageAdapter = new ProductImageAdapter(Glide.with(this), productImages);
        detailsAdapter = new DetailsAdapter(details);

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        imageHeight = (int) AppUtils.dpToPx(50.0F, context);

        // Without extras the slug stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            slug = extras.getString("product_slug");
        }
        // Must come before findViews and the findViewById calls, which look up views in this
        // layout.
        setContentView(com.torvevo.retail.R.layout.activity_product_details);

        findViews();
        initToolBar();

        rvProductImages = findViewById(R.id.rvProductImages);
        rvItemDetails = findViewById(R.id.rvItemDetails);
        tvProductName = findViewById(R.id.tvProductName);
        tvProductPrice = findViewById(R.id.tvProductPrice);
        tvPreviousPrice = findViewById(R.id.tvPreviousPrice);
        tvDiscount = findViewById(R.id.tvDiscount);
        tvCounter = findViewById(R.id.tvCounter);
        tvSoldOut = findViewById(R.id.tvSoldOut);
        tvProductId = findViewById(R.id.tvProductId);
        tvSoldBy = findViewById(R.id.tvSoldBy);
        btnAddToCart = findViewById(R.id.btnAddToCart);
        btnBuyNow = findViewById(R.id.btnBuyNow);
        ibShare = findViewById(R.id.ibShare);
        ImageButton ibFavorite = findViewById(R.id.ibFavorite);
        lytCombinations = findViewById(R.id.lytCombinations);
        tvCombinationNotAvailable = findViewById(R.id.tvCombinationNotAvailable);
        addCartProgressBar = findViewById(R.id.addCartProgressBar);
        ProgressBar buyNowProgressBar = findViewById(R.id.buyNowProgressBar);
        progressBar = findViewById(R.id.progressBar);
        lytParent = findViewById(R.id.lytParent);
        lytFooter = findViewById(R.id.lytFooter);

        rvProductImages.setHasFixedSize(true);
        rvProductImages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvProductImages.setAdapter(imageAdapter);

        rvItemDetails.setHasFixedSize(true);
        rvItemDetails.setLayoutManager(new LinearLayoutManager(context));
        rvItemDetails.setAdapter(detailsAdapter);

        new CenterSnapHelper().attachToRecyclerView(rvProductImages);

        tvPreviousPrice.setPaintFlags(tvPreviousPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // Strike through

        // Shown while the product loads; this method never hides it.
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getApiService().getProductBySlug(slug).enqueue(new ProductDetailsCallback(this));

        // Each listener gets the activity so it can read its public fields and call its methods.
        btnAddToCart.setOnClickListener(new ProductAddToCartClickListener(this));

        btnBuyNow.setOnClickListener(new CheckoutClickListener(this));


        ibShare.setOnClickListener(new ShareProductClickListener(this));


        // Works with updateCounter so the position counter follows the image strip as it scrolls.
        rvProductImages.addOnScrollListener(new ProductScrollListener(this));

        imageAdapter.listener = new ProductImageClickListener(this);
    }

    /**
     * Refills the shared list in place so the adapter sees the new images, returns to the first
     * image and refreshes the counter.
     */
    public final void setProductImages(List<ImagesItem> images)
    {
        productImages.clear();
        productImages.addAll(images);
        imageAdapter.notifyDataSetChanged();

        rvProductImages.scrollToPosition(0);
        updateCounter();
    }

    public static void refreshCounter(ProductDetailsActivity activity)
    {
        activity.updateCounter();
    }

    public static void toggleProgress(ProductDetailsActivity activity, boolean show)
    {
        activity.showProgress(show);
    }

    /**
     * Shows the first visible position plus one over the adapter count; position 2 of 5 images
     * shows "3/5". With nothing laid out, findFirstVisibleItemPosition returns -1 and the text is
     * "0/5".
     */
    public final void updateCounter()
    {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvProductImages.getLayoutManager();
        if (layoutManager != null)
        {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            tvCounter.setText(String.format("%s/%s", firstVisibleItemPosition + 1, imageAdapter.getItemCount()));
        }
    }




    /**
     * Two cases: a discount shows the sell price with the regular price struck through and a
     * percentage; otherwise only one price shows. The percentage comes from getDiscountAmount, not
     * from the difference of the two prices.
     */
    public final void showPrices(Price price)
    {

        double sell = price.getSell();
        double regular = price.getRegular();
        // Regular 1000 and sell 850 takes this branch; regular 1000 and sell 1000 takes the else
        // branch.
        if (regular > sell)
        {
            tvPreviousPrice.setText(getString(R.string.show_price_tk, regular));
            // Shown again here, since an earlier price without discount may have hidden them.
            tvPreviousPrice.setVisibility(View.VISIBLE);
            tvDiscount.setVisibility(View.VISIBLE);

            // A discount amount of 150 on a regular price of 1000 gives 15.0, shown as "-15.00%";
            // Locale.ENGLISH keeps the dot as the decimal separator.
            double discountPercentage = price.getDiscountAmount() / regular * 100;
            String percent = String.format(Locale.ENGLISH, "%s%.2f%s", "-", discountPercentage, "%");

            tvDiscount.setText(percent);
        }
        else
        {
            tvPreviousPrice.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);
            // The shown price here is the regular one, so a sell of 1200 against a regular of 1000
            // displays 1000.
            sell = regular;
        }
        tvProductPrice.setText(getString(R.string.show_price_tk, sell));
    }

    /**
     * Posts one unit of productId to the cart. The cart token is the one stored for the current
     * user name; with none stored, the request goes to the bare cart path without a token
     * segment.
     */
    public final void addToCart(final int productId)
    {
        showProgress(true);
        CartRepository cartRepository = CartRepository.getInstance();
        String userName = UserTypeStore.userName;
        // The token is looked up by the user name held in UserTypeStore.
        String cartToken = ((CartInfoDaoImpl) cartRepository.database.getCartInfoDao()).getCartToken(userName);
        // Relative to ApiClient's base URL (https://api.store.example/ unless torvevo.api.url is set).
       String url =cartToken==null?"product/v1/cart":("product/v1/cart/"+cartToken);
        // Body shape is {"data":{"type":"cart","attribute":{...}}}; emi goes as the string
        // "false", while bank and tenor are the number 0.
        JsonObject body = new JsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("type", "cart");
        JsonObject attribute = new JsonObject();
        attribute.addProperty("product_id", productId);
        attribute.addProperty("quantity", 1);
        attribute.addProperty("emi", "false");
        attribute.addProperty("bank", 0);
        attribute.addProperty("tenor", 0);
        data.add("attribute", attribute);
        body.add("data", data);
        Call<CartResponse> call = ApiClient.getApiService().addToCart(url, body);
        call.enqueue(new Callback<CartResponse>()
        {
            @Override
            public void onResponse(Call<CartResponse> apiCall, Response<CartResponse> response)
            {
                // Runs before the result check so the button comes back on success and on error
                // alike.
                showProgress(false);
                if (response.isSuccessful())
                {

                    // Store the returned cart token locally
                    CartInfo info = new CartInfo(response.body().getData().getAttribute().getToken(), UserTypeStore.userName);
                    // Saved through the same DAO that getCartToken reads at the start of
                    // addToCart.
                    CartInfoDaoImpl cartInfoDao = (CartInfoDaoImpl) repository.database.getCartInfoDao();
                    cartInfoDao.insert(info);
                    // The badge count is the quantity from the response's meta, not a local
                    // increment.
                    repository.updateItemCount(response.body().getMeta().getCount().getQuantity());

                    // Remember the added product for the current user
                    Pair pair = new Pair(UserTypeStore.userName, product.getId());
                    // The id comes from the product field, not the productId argument, so product
                    // must be set by the time the response arrives.
                    CartItemDaoImpl cartProductDao = (CartItemDaoImpl) repository.database.getCartHasItemDao();
                    cartProductDao.insert(pair);

                    Snackbar snackbar = Snackbar
                            .make(findViewById(R.id.coordinatorLayout), "Product added to Cart.", Snackbar.LENGTH_SHORT);
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switchActivity(CartActivity.class,true);
                        }
                    };

                    snackbar.setAction("View Cart", listener);

                    snackbar.show();
                }
                else showMessage(getErrorMessage(response.errorBody()), false);
            }

            @Override
            public void onFailure(Call<CartResponse> apiCall, Throwable t)
            {
                showProgress(false);
                // Transport failures such as no network land here with the throwable's message.
                showError(t.getLocalizedMessage());
            }
        });
    }


    /**
     * INVISIBLE keeps the button's layout space so the footer does not shift while the spinner
     * shows. Only the add-to-cart button is swapped; buy-now is left as it is.
     */
    public final void showProgress(boolean show)
    {
        if (show)
        {
            addCartProgressBar.setVisibility(View.VISIBLE);
            btnAddToCart.setVisibility(View.INVISIBLE);
        }
        else
        {
            addCartProgressBar.setVisibility(View.GONE);
            btnAddToCart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Linear search on exact string equality; returns null when the product has no combination
     * list or nothing matches. Needs product to be loaded.
     */
    public final CombinationDataItem findCombination(String combination)
    {
        List<CombinationDataItem> items = product.getAttribute().getAttributeCombinationData().getCombinationData();

        if (items == null) return null;

        for (CombinationDataItem item : items)
        {
            if (item.getCombinationString().equals(combination))
            {
                return item;
            }
        }
        return null;
    }

    /**
     * Only a stock of exactly 0 disables both buttons at 30% alpha and shows the sold-out label;
     * any other value, negative included, enables them. INVISIBLE keeps the label's space when
     * hidden.
     */
    public final void setStockAvailable(int stock)
    {
        int soldOutVisibility = View.INVISIBLE;
        if (stock == 0)
        {
            btnAddToCart.setEnabled(false);
            btnAddToCart.setAlpha(.3f);
            btnBuyNow.setEnabled(false);
            btnBuyNow.setAlpha(.3f);
            soldOutVisibility = View.VISIBLE;
        }
        else
        {
            btnAddToCart.setEnabled(true);
            btnAddToCart.setAlpha(1.0f);
            btnBuyNow.setEnabled(true);
            btnBuyNow.setAlpha(1.0f);
        }
        tvSoldOut.setVisibility(soldOutVisibility);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(com.torvevo.retail.R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_home:
                Intent intent = new Intent(context, MainActivity.class);
                // With CLEAR_TOP an existing MainActivity in the task comes to the front and the
                // activities above it are finished; setFlags replaces any flags already on the
                // intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;

            case R.id.action_cart:
                openActivity(CartActivity.class);
                break;
        }
        // Other items, such as the toolbar's up button, are left to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Changes only the enabled state and text colour: white when enabled, the inactive marker
     * colour otherwise. Alpha is left as setStockAvailable set it.
     */
    public static void setButtonsEnabled(ProductDetailsActivity activity, boolean enabled)
    {
        activity.btnAddToCart.setEnabled(enabled);
        activity.btnBuyNow.setEnabled(enabled);
        activity.btnAddToCart.setTextColor(enabled ? Color.WHITE : ContextCompat.getColor(activity.context, com.torvevo.retail.R.color.color_marker_deactive));
        activity.btnBuyNow.setTextColor(!enabled ? ContextCompat.getColor(activity.context, com.torvevo.retail.R.color.color_marker_deactive) : Color.WHITE);
    }
}
