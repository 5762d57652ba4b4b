/*
 * Shows the user's saved shipping addresses in a list and starts the request that fetches them as
 * soon as the screen is built. The adapter is bound to the addresses list, its tap listener is
 * set, and then the request is sent with the checkout authorization header and handled by
 * AddressListCallback.
 */
package com.torvevo.retail.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvevo.retail.R;
import com.torvevo.retail.model.shippingAddress.AddressData;

import app.adapters.AddressAdapter;
import app.checkout.CheckoutHelper;
import app.listeners.AddressListCallback;
import app.listeners.AddressSelectListener;
import app.network.signing.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's shipping addresses for checkout; a tapped card goes back to order confirmation
 * as the "address" extra (AddressSelectListener).
 */
public class AddressSelectorActivity extends BaseActivity {

    /**
     * The adapter holds this same list object, so the list must be changed in place rather than
     * replaced.
     */
    public List<AddressData> addresses = new ArrayList<>();
    public AddressAdapter addressAdapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        addressAdapter = new AddressAdapter(addresses);
        // The listener is set before the adapter is attached, so rows are tappable from their
        // first bind.
        addressAdapter.listener = new AddressSelectListener(this);
        setContentView(R.layout.activity_address_selector);
        setToolbarTitle(getString(R.string.label_select_address));
        setupToolbar();

        recyclerView = findViewById(R.id.rvShippingAddress);
        progressBar = findViewById(R.id.progressBar);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(addressAdapter);

        // Sent only after the adapter is attached, so the list is in place when the answer comes
        // back.
        ApiClient.getApiService().getAddressList(CheckoutHelper.authorizationHeader())
                .enqueue(new AddressListCallback(this));
    }

    /**
     * The list's own progress bar shows while the addresses load.
     */
    @Override
    public void hideProgress() {
        // The inline bar is hidden instead of the base class's modal spinner, which this screen
        // never shows.
        progressBar.setVisibility(View.GONE);
    }
}
