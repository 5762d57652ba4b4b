/*
 * Shows a paged grid of products of one listing type, with two columns on phones and three where
 * the isTablet resource is true. initActivity reads the listing type and category from the intent,
 * builds the grid and a Paginator over the shared products list, then loads the first page.
 * ProductListingRefreshListener reaches loadProducts again through refreshProducts. Each request
 * uses the current list size as its offset, so pages are appended. The empty-state layout is shown
 * whenever the list is still empty after a response.
 */
package com.torvevo.retail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.w.AppUtils;

import com.torvevo.retail.R;
import com.torvevo.retail.model.product.Product;
import com.torvevo.retail.model.product.ProductsResponse;

import app.adapters.ProductGridAdapter;
import app.listeners.ProductItemClickListener;
import app.listeners.ProductListingBackListener;
import app.listeners.ProductListingRefreshListener;
import app.listeners.ProductSpanSizeLookup;
import app.network.signing.ApiClient;
import app.pagination.Paginator;
import app.util.UserTypeStore;

import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductListingActivity extends BaseActivity
{

    public Context context;
    public Activity activity;
    public List<Product> products = new ArrayList<>();
    public ProductGridAdapter adapter;
    public String type;
    public String categoryId;
    public GridLayoutManager layoutManager;
    public Paginator paginator;
    public RecyclerView rvProducts;
    public LinearLayout lytNoProduct;
    public Button btnGoBack;

    @Override
    public void initActivity(Bundle savedInstanceState)
    {

        context = this;
        activity = this;

        if (getIntent().getExtras() != null)
        {
            type = getIntent().getExtras().getString("listing_type");
            categoryId = getIntent().getExtras().getString("category_id");
        }

        // Columns per row: 2 by default, 3 when the isTablet bool resource is true.
        int spanCount = 2;
        if (context.getResources().getBoolean(R.bool.isTablet)) spanCount = 3;

        adapter = new ProductGridAdapter(products, Glide.with(this));
        layoutManager = new GridLayoutManager(context, spanCount);


        // Must precede findViews and the findViewById calls below.
        setContentView(R.layout.activity_product_listing);

        findViews();

        initToolBar();


        String categoryName = getIntent().getStringExtra("category_name");

        // Falls back to the app name when no category name was passed.
        setTitle(categoryName == null ? getString(R.string.app_name) : categoryName);

        rvProducts = findViewById(R.id.rvProducts);
        lytNoProduct = findViewById(R.id.lytNoProduct);
        btnGoBack = findViewById(R.id.btnGoBack);

        rvProducts.setHasFixedSize(true);
        rvProducts.setLayoutManager(layoutManager);
        rvProducts.setAdapter(adapter);

        layoutManager.setSpanSizeLookup(new ProductSpanSizeLookup(this));

        // Shares the list and adapter with this activity; it must exist before loadProducts, whose
        // callback calls finishLoading on it.
        paginator = new Paginator<>(rvProducts, adapter, products, new ProductListingRefreshListener(this));

        loadProducts();
        adapter.listener = new ProductItemClickListener(this);

        btnGoBack.setOnClickListener(new ProductListingBackListener(this));
    }

    /**
     * The offset is the number of products already held, so after two pages of 20 the next request
     * asks from offset "40". The full-screen loading view is shown only for the first page.
     */
    public final void loadProducts()
    {

        if (products.isEmpty()) showLoading();
        Call<ProductsResponse> call = null;
        // Three types share AppUtils.productPageParams, differing only in the key passed. The
        // category type builds its own parameters: 20 per page, highest id first, the vendor from
        // UserTypeStore.userTypeId, and the category id.
        switch (type)
        {
            case "recommended_products": {
                call = ApiClient.getApiService().getProducts(AppUtils.productPageParams("recommended", String.valueOf(products.size())));
                break;
            }
            case "featured_products":
                call = ApiClient.getApiService().getProducts(AppUtils.productPageParams("featured", String.valueOf(products.size())));
                break;
            case "recent_products":
                call = ApiClient.getApiService().getProducts(AppUtils.productPageParams("recent", String.valueOf(products.size())));
                break;
            case "product_by_category": {
                HashMap<String, String> params = new HashMap<>();
                params.put("categories", categoryId);
                params.put("order_by", "id");
                params.put("order", "desc");
                params.put("vendor", String.valueOf(UserTypeStore.userTypeId));
                params.put("status", "1");
                params.put("limit", "20");
                params.put("id_not_in", "0");
                params.put("get_from", "es");
                params.put("offset", products.size()+"");
                call = ApiClient.getApiService().getProducts(params);
                break;
            }
        }

        call.enqueue(new Callback<ProductsResponse>()
        {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response)
            {
                hideLoading();
                if (response.isSuccessful())
                {
                    // A successful body with null data leaves the list and paginator unchanged.
                    if (response.body().getData() != null)
                    {
                        // The total count is handed to the paginator before the new page is
                        // appended.
                        paginator.finishLoading(response.body().getMeta().getCount());
                        products.addAll(response.body().getData());
                        adapter.notifyDataSetChanged();
                    }
                }
                // Also runs after an unsuccessful response, so an error on the first page shows
                // the empty-state layout; onFailure leaves it unchanged.
                lytNoProduct.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t)
            {
                hideLoading();
                showError(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_product_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_home:
                Intent intent = new Intent(activity, MainActivity.class);
                // addFlags keeps any flags already on the intent and adds CLEAR_TOP.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;

            case R.id.action_cart:
                openActivity(CartActivity.class);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the next page; it does not clear the list first.
     */
    public static void refreshProducts(ProductListingActivity activity)
    {
        activity.loadProducts();
    }
}
