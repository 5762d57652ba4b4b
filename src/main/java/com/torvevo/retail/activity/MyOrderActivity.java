/*
 * Shows the user's orders as a list that loads in pages of 20. The orders list is shared by the
 * adapter, the paginator and loadOrders: each response is appended to it, and its size becomes the
 * offset of the next request. The paginator is created with an OrderRefreshListener that holds
 * this activity, and the static loadMore lets outside code ask for the next page. Every response
 * or failure calls paginator.finishLoading, which ends the current load.
 */
package com.torvevo.retail.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvevo.retail.R;
import com.torvevo.retail.model.order.Order;
import com.torvevo.retail.model.order.OrderResponse;

import app.checkout.CheckoutHelper;
import app.adapters.OrderAdapter;
import app.listeners.OrderItemClickListener;
import app.listeners.OrderRefreshListener;
import app.listeners.TrackingClickListener;
import app.network.signing.ApiClient;
import app.pagination.Paginator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    public Context context;
    public Activity activity;
    public RecyclerView recyclerView;
    public Paginator<Order> paginator;
    public OrderAdapter orderAdapter;
    public List<Order> orders = new ArrayList<>();


    @Override
    public void initialize(Bundle savedInstanceState) {

        context = MyOrderActivity.this;
        activity = MyOrderActivity.this;
        orderAdapter = new OrderAdapter(orders);

        setContentView(R.layout.activity_my_order);

        setToolbarTitle(getString(R.string.label_my_order));

        enableBackNavigation();

        recyclerView = findViewById(R.id.rvOrders);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(orderAdapter);

        // The paginator must be created before loadOrders runs, because every callback of that
        // request calls paginator.finishLoading.
        paginator = new Paginator<>(recyclerView, orderAdapter, orders, new OrderRefreshListener(this));

        loadOrders();

        orderAdapter.detailsListener = new OrderItemClickListener(this);
        orderAdapter.trackingListener = new TrackingClickListener(this);
    }

    /**
     * Static entry point that lets listener classes ask a given activity for its next page.
     */
    public static void loadMore(MyOrderActivity activity) {
        activity.loadOrders();
    }

    public final void loadOrders() {
        // The progress view appears only for the first page; later pages load without it while the
        // list stays visible.
        if (orders.isEmpty()) showProgress();
        // The offset is the number of orders already held and the page size is 20; for example,
        // after 40 orders the next call asks for items from offset 40.
        Call<OrderResponse> orderResponseCall = ApiClient.getApiService().getOrders(CheckoutHelper.authorizationHeader(), orders.size(), 20);

        orderResponseCall.enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    if (response.body().getData() != null) {
                        // The server's total count is passed before the new items are appended, so
                        // the paginator gets the latest total with each page.
                        paginator.finishLoading(response.body().getMeta().getCount());
                        orders.addAll(response.body().getData());
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        // A successful reply with no data list keeps the previous total and adds
                        // nothing.
                        paginator.finishLoading(paginator.totalCount);
                    }
                } else {
                    // Every path tells the paginator loading has ended, so another page can be
                    // requested later.
                    paginator.finishLoading(paginator.totalCount);
                    showMessage(getErrorMessage(response.errorBody()), false);
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                hideProgress();
                paginator.finishLoading(paginator.totalCount);
                showError(t.getLocalizedMessage());
            }
        });
    }
}
