/*
 * Shows the user's shipping addresses in a list, loads them from the address endpoint and deletes
 * one on request. initActivity builds the views, starts loadAddresses and attaches the listeners.
 * The adapter wraps the same addresses list that the activity changes, so every change to that
 * list is followed by an adapter notification. removeAddress is reached through the static
 * removeAddressAt. An activity result with request code 199 and RESULT_OK reloads the whole list.
 */
package com.torvevo.retail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvevo.retail.R;
import com.torvevo.retail.model.shippingAddress.AddressData;
import com.torvevo.retail.model.shippingAddress.ShippingAddressResponse;

import app.checkout.CheckoutHelper;
import app.adapters.AddressAdapter2;
import app.listeners.AddAddressClickListener2;
import app.listeners.ShippingAddressItemClickListener;
import app.listeners.ShippingAddressRemoveListener;
import app.network.signing.ApiClient;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShippingAddressActivity extends BaseActivity
{
	public AddressAdapter2 adapter;
	public RecyclerView recyclerView;
	public Button addButton;
	public TextView emptyText;
	public Context context;
	public Activity activity;
	/**
	 * This is the one list the adapter shows. It is cleared and refilled in place, never replaced,
	 * so the adapter keeps seeing the current contents.
	 */
	public List<AddressData> addresses = new ArrayList<>();

	@Override
	public void initActivity(Bundle savedInstanceState)
	{
		context = this;
		activity = this;
		// The adapter only needs the list, so it is built before the layout exists and is attached
		// once the RecyclerView is found.
		adapter = new AddressAdapter2(addresses);
		setContentView(R.layout.activity_shipping_address);
		setToolbarTitle(getString(R.string.label_shipping_address));
		setupToolbar();

		recyclerView = findViewById(R.id.rvShippingAddress);
		addButton = findViewById(R.id.btnAddAddress);
		emptyText = findViewById(R.id.tvNoAddress);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(adapter);

		loadAddresses();

		addButton.setOnClickListener(new AddAddressClickListener2(this));
		adapter.editListener = new ShippingAddressItemClickListener(this);
		adapter.removeListener = new ShippingAddressRemoveListener(this);
	}

	// Entry point used by the remove listener.
	public static void removeAddressAt(ShippingAddressActivity activity, int position)
	{
		activity.removeAddress(position);
	}

	public final void loadAddresses()
	{
		showProgress();
		// Emptying and notifying before the request clears the screen while the request runs, so a
		// reload never appends new rows after stale ones.
		addresses.clear();
		adapter.notifyDataSetChanged();

		ApiClient.getApiService().getAddressList(CheckoutHelper.authorizationHeader())
				 .enqueue(new Callback<ShippingAddressResponse>()
				 {
					 @Override
					 public void onResponse(Call<ShippingAddressResponse> call, Response<ShippingAddressResponse> response)
					 {
						 hideProgress();

						 if (response.isSuccessful())
						 {
							 addresses.addAll(response.body().getData());
							 // Reversing after addAll puts the server's last entry on top. For
							 // example, a server order of A, B, C is shown as C, B, A.
							 Collections.reverse(addresses);

							 // notify the adapter that the whole data set changed
							 adapter.notifyDataSetChanged();
							 // The empty message shows only when a successful response has no
							 // addresses.
							 emptyText.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
						 }
						 else
						 {
							 // An unsuccessful response leaves the list empty from the earlier
							 // clear and shows the empty message.
							 emptyText.setVisibility(View.VISIBLE);
						 }
					 }

					 @Override
					 public void onFailure(Call<ShippingAddressResponse> call, Throwable t)
					 {
						 hideProgress();
						 // On a transport failure the list stays empty and the empty text keeps
						 // its previous visibility; only the error is shown.
						 showError(t.getLocalizedMessage());
					 }
				 });
	}

	public final void removeAddress(final int pos)
	{
		// pos indexes the reversed list, which is the order the adapter displays, so it picks the
		// id of the row that was acted on.
		ApiClient.getApiService().removeAddress(CheckoutHelper.authorizationHeader(), addresses.get(pos).getId())
				 .enqueue(new Callback<ResponseBody>()
				 {
					 @Override
					 public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
					 {
						 // Only 204 counts as a removal. Another success code, such as 200, still
						 // shows the failure alert and keeps the row.
						 if (response.isSuccessful() && response.code() == 204)
						 {
							 // notifyItemRemoved updates just that row instead of rebinding the
							 // whole list.
							 addresses.remove(pos);
							 // notify the adapter that the item was removed
							 adapter.notifyItemRemoved(pos);
						 }
						 else
						 {
							 showAlert("Failed to remove address.", false);
						 }
					 }

					 @Override
					 public void onFailure(Call<ResponseBody> call, Throwable t)
					 {
						 showError(t.getLocalizedMessage());
					 }
				 });
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Results that are cancelled or carry another request code leave the list untouched.
		if (resultCode == Activity.RESULT_OK && requestCode == 199)
		{
			loadAddresses();
		}
	}
}
