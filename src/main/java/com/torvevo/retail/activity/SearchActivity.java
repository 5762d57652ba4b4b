/*
 * Searches products by keyword and shows paged results in a vertical list. The keyword comes from
 * the intent's "search_now_keyword" extra or from typing in the toolbar's search field. The
 * watcher, submit and clear listener objects reach the activity through runSearch, refreshResults
 * and setMessage. searchProducts and clearProducts post their work to the UI thread, so callers on
 * other threads can use them. Results are appended using the list size as offset, and
 * clearProducts empties the list so the next search starts at offset 0.
 */
package com.torvevo.retail.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvevo.retail.R;
import com.torvevo.retail.api.ApiInterface;
import com.torvevo.retail.model.product.Product;
import com.torvevo.retail.model.product.ProductsResponse;

import app.adapters.ProductListAdapter;
import app.listeners.SearchClearListener;
import app.listeners.SearchItemClickListener;
import app.listeners.SearchSubmitListener;
import app.listeners.SearchTextWatcher;
import app.network.signing.ApiClient;
import app.pagination.Paginator;

import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class SearchActivity extends BaseActivity
{

    public Context context;
    public Activity activity;

    public List<Product> products = new ArrayList<>();
    public ProductListAdapter adapter;
    public Paginator paginator;

    public String keyword;

    public EditText etSearch;
    public RecyclerView rvSearch;
    public ImageButton ibClearSearch;
    public TextView tvMessage;
    public ProgressBar progressBar;

    @Override
    public void initActivity(Bundle savedInstanceState)
    {
        context = this;
        activity = this;
        adapter = new ProductListAdapter(products, Glide.with(this));

        if (getIntent().getExtras() != null)
        {
            keyword = getIntent().getExtras().getString("search_now_keyword");
        }

        setContentView(R.layout.activity_search);

        // The layout's toolbar becomes the action bar before initToolBar runs.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        initToolBar();

        // The search field lives inside the toolbar, so it is looked up there.
        etSearch = toolbar.findViewById(R.id.etSearch);
        rvSearch = findViewById(R.id.rvSearch);
        ibClearSearch = findViewById(R.id.ibClearSearch);
        tvMessage = findViewById(R.id.tvMessage);
        progressBar = findViewById(R.id.progressBar);

        rvSearch.setHasFixedSize(true);
        rvSearch.setLayoutManager(new LinearLayoutManager(context));
        rvSearch.setAdapter(adapter);

        // When more rows are needed, the paginator calls SearchSubmitListener.
        paginator = new Paginator<>(rvSearch, adapter, products, new SearchSubmitListener(this));

        // A passed-in keyword is searched at once; otherwise the field takes focus for typing.
        if (keyword != null && !keyword.isEmpty())
        {
            etSearch.setText(keyword);
            searchProducts(keyword);
        }
        else
        {
            etSearch.requestFocus();
        }

        // Added after setText so the initial keyword does not reach the watcher.
        etSearch.addTextChangedListener(new SearchTextWatcher(this));
        adapter.listener = new SearchItemClickListener(this);
        ibClearSearch.setOnClickListener(new SearchClearListener(this));
    }

    public Timer timer;

    /**
     * Requests 20 products per page, ordered by sell price, with the offset taken from the current
     * list size: the first page asks from "0", the next from "20". The keyword is not compared
     * with earlier ones, so a new keyword needs clearProducts first or its offset counts the old
     * results.
     */
    public final void searchProducts(final String keyword)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                showLoading();
                ApiInterface apiService = ApiClient.getApiService();
                HashMap<String, String> params = new HashMap<>();
                params.put("order_by", "sell_price");
                params.put("status", "1");
                params.put("limit", "20");
                params.put("get_from", "es");
                params.put("offset", String.valueOf(products.size()));
                params.put("keywords", keyword);
                apiService.searchProducts(params).enqueue(new Callback<ProductsResponse>()
                {
                    @Override
                    public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response)
                    {
                        hideLoading();
                        // Any earlier message is cleared on every response.
                        tvMessage.setText("");
                        tvMessage.setVisibility(View.GONE);
                        if (response.isSuccessful())
                        {
                            // A positive count appends the page and returns before the message is
                            // shown. A count of 0 shows "no products found" even if earlier pages
                            // are still listed.
                            if (response.body().getMeta().getCount() > 0)
                            {
                                paginator.finishLoading(response.body().getMeta().getCount());
                                products.addAll(response.body().getData());
                                adapter.notifyDataSetChanged();
                                return;
                            }
                            else tvMessage.setText(R.string.no_products_found_single_line);
                        }
                        else
                        {
                            // The loading row is removed on error and on failure.
                            paginator.removeLoadingItem();
                            tvMessage.setText(getErrorMessage(response.errorBody()));
                        }
                        tvMessage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<ProductsResponse> call, Throwable t)
                    {
                        paginator.removeLoadingItem();
                        hideLoading();
                        setMessage(SearchActivity.this, t.getLocalizedMessage());
                    }
                });
            }
        });
    }

    /**
     * Posted to the UI thread because the adapter must be notified there.
     */
    public final void clearProducts()
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                products.clear();
                // The old total goes with the old results; kept, it would ask for a next page of
                // them as soon as the emptied list is laid out.
                paginator.totalCount = 0;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows any text in the message view, replacing what it held.
     */
    public static void setMessage(SearchActivity activity, String message)
    {
        activity.tvMessage.setText(message);
        activity.tvMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Only empties the results; it starts no new search.
     */
    public static void refreshResults(SearchActivity activity)
    {
        activity.clearProducts();
    }

    public static void runSearch(SearchActivity activity, String query)
    {
        activity.searchProducts(query);
    }

    /**
     * Replaces the base behaviour: the clear button is shown once loading ends.
     */
    @Override
    public void hideLoading()
    {
        progressBar.setVisibility(View.GONE);
        ibClearSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading()
    {
        progressBar.setVisibility(View.VISIBLE);
        ibClearSearch.setVisibility(View.GONE);
    }
}
