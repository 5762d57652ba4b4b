/*
 * Runs the last checkout step: it reads the cart token, totals, commissions, summary rows and
 * supplier ids from the launching intent, loads the user's addresses, requests a delivery cost for
 * the chosen address, and then posts a checkout request. Network results come back through
 * listener and callback objects that receive this activity and use its static bridge methods and
 * public fields. Those fields therefore act as state shared between the activity and its
 * callbacks. setLoading swaps the progress bar and the submit button around each request. After
 * checkout completes, the cart is cleared, the current user's stored cart rows are deleted, and a
 * completion dialog opens that cannot be cancelled.
 */
package com.torvevo.retail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.torvevo.retail.R;
import com.torvevo.retail.model.OrderSummary;
import com.torvevo.retail.model.shippingAddress.Address;
import com.torvevo.retail.model.shippingAddress.AddressData;

import app.listeners.OrderConfirmationAdapter;
import app.listeners.OrderConfirmClickListener;
import app.listeners.AddAddressClickListener;
import app.listeners.OrderConfirmItemSelectedListener;
import app.listeners.OrderConfirmShippingCallback;
import app.listeners.DeliveryCostCallback;
import app.listeners.CheckoutCallback;
import app.adapters.OrderSummaryAdapter;
import app.checkout.CheckoutHelper;
import app.network.signing.ApiClient;
import app.repository.CartRepository;
import app.dao.CartItemDaoImpl;
import app.util.UserTypeStore;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmationActivity extends BaseActivity {
    /**
     * Labels for the payment spinner. Index 1 is the entry that initActivity preselects for large
     * carts.
     */
    public static final String[] PAYMENT_METHODS = new String[]{
            "Cash on delivery",
            "Card"
    };
    /**
     * Token read from the intent. It is sent in the delivery cost body and as a separate argument
     * of the checkout call.
     */
    public String cartToken;
    public double cartTotal;
    /**
     * Commission values for cash on delivery and for card, read from the intent extras.
     */
    public double codCommission;
    public double cardCommission;
    public TextView tvCartTotal;

    public Context context;
    public Activity activity;
    public LinearLayout lytUpfrontCommission;
    public TextView tvName, tvEmail, tvPhone, tvAddressLine1, tvPostCode, tvCity, tvTotalDeliveryCost, tvUpfrontCommission, tvFinalAmount;
    /**
     * Bill amounts that submitOrder sends exactly as they stand. Nothing in this class assigns
     * them, so they stay at zero unless other code sets these public fields.
     */
    public double shippingCost;
    public double upfrontCommission;
    public double deliveryCost;
    public double grandTotal;
    public RecyclerView rvSummary;
    public Button btnSubmitOrder;
    public Button btnChangeAddress;

    public ArrayList<OrderSummary> orderSummaries = new ArrayList<>();
    public OrderSummaryAdapter orderSummaryAdapter;
    public ProgressBar checkOutProgressBar;
    /**
     * Supplier ids from the intent. loadAddress turns them into the supplier array of the delivery
     * cost request.
     */
    public ArrayList<Integer> supplierIds = new ArrayList<>();
    public Spinner spinnerPaymentMethods;
    public CardView lytShippingAddress;
    /**
     * The chosen address. It stays null until loadAddress or onActivityResult sets it, and
     * submitOrder reads it, so it must be set before an order is submitted.
     */
    public AddressData shippingAddressData = null;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        context = this;
        activity = this;
        // Without extras, every field keeps its declared default: zero amounts and the empty lists
        // created at declaration.
        if (getIntent().getExtras() != null) {
            cartToken = getIntent().getExtras().getString("cart_token");
            cartTotal = getIntent().getExtras().getDouble("cart_total");
            codCommission = getIntent().getExtras().getDouble("commission_cod");
            cardCommission = getIntent().getExtras().getDouble("commission_card");
            orderSummaries = getIntent().getExtras().getParcelableArrayList("order_summary");
            supplierIds = getIntent().getExtras().getIntegerArrayList("supplier_ids");
        }
        // getParcelableArrayList returns null when the key is missing. In that case no adapter is
        // built and the recycler is given a null adapter.
        if (orderSummaries != null) {
            orderSummaryAdapter = new OrderSummaryAdapter(orderSummaries);
        }
        // Every view lookup below depends on this layout being set first, so the order of these
        // steps must stay.
        setContentView(R.layout.activity_order_confirmation);
        setToolbarTitle(getString(R.string.label_order_confirmation));
        setupToolbar();

        lytShippingAddress = findViewById(R.id.lytShippingAddress);
        tvName = findViewById(R.id.tvName);
        tvEmail = findViewById(R.id.tvEmail);
        tvPhone = findViewById(R.id.tvPhone);
        tvAddressLine1 = findViewById(R.id.tvAddressLine1);
        tvPostCode = findViewById(R.id.tvPostCode);
        tvCity = findViewById(R.id.tvCity);
        rvSummary = findViewById(R.id.rvSummary);
        btnSubmitOrder = findViewById(R.id.btnSubmitOrder);
        tvTotalDeliveryCost = findViewById(R.id.tvTotalDeliveryCost);
        tvUpfrontCommission = findViewById(R.id.tvUpfrontCommission);
        lytUpfrontCommission = findViewById(R.id.lytUpfrontCommission);
        checkOutProgressBar = findViewById(R.id.checkOutProgressBar);
        spinnerPaymentMethods = findViewById(R.id.spinnerPaymentMethods);
        tvFinalAmount = findViewById(R.id.tvFinalAmount);
        btnChangeAddress = findViewById(R.id.btnChangeAddress);
        if (!CheckoutHelper.commissionEnabled) {
            lytUpfrontCommission.setVisibility(View.GONE);
        }
        tvCartTotal = findViewById(R.id.tvCartTotal);
        // Shows the cart total formatted through the show_price string resource.
        tvCartTotal.setText(getString(R.string.show_price, cartTotal));
        rvSummary.setHasFixedSize(true);
        rvSummary.setLayoutManager(new LinearLayoutManager(context));
        rvSummary.setAdapter(orderSummaryAdapter);

        OrderConfirmationAdapter adapter = new OrderConfirmationAdapter(
                this, context, android.R.layout.simple_list_item_1, PAYMENT_METHODS);
        spinnerPaymentMethods.setAdapter(adapter);

        // Loading is switched on before the address request, so the submit button stays hidden
        // until something calls setLoading(false).
        setLoading(true);
        showProgress();
        // The address list response goes to OrderConfirmShippingCallback, which holds a reference
        // to this activity.
        ApiClient.getApiService().getAddressList(CheckoutHelper.authorizationHeader())
                .enqueue(new OrderConfirmShippingCallback(this));
        btnSubmitOrder.setOnClickListener(new OrderConfirmClickListener(this));
        btnChangeAddress.setOnClickListener(new AddAddressClickListener(this));
        spinnerPaymentMethods.setOnItemSelectedListener(new OrderConfirmItemSelectedListener(this));

        // Carts of 15000 or more get index 1 (Card) preselected, while 14999.99 keeps index 0.
        // This runs after the selection listener is attached, so the listener is already in place
        // when the selection changes.
        if (cartTotal >= 15000d) {
            spinnerPaymentMethods.setSelection(1);
        }
    }

    /**
     * Asks for a shipping address. "Add Now" opens ShippingAddressActivity, while Cancel or
     * dismissing the dialog finishes this screen.
     */
    public final void showAddAddressDialog() {
        showAlertDialog("Please add a shipping address.",
                true,
                "Add Now",
                "Cancel",
                false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(ShippingAddressActivity.class, true);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                },
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
    }

    /**
     * Picks the first address whose type is "1", otherwise the first entry, so the list must hold
     * at least one item. The field is not cleared first, so a previously chosen address is kept
     * when no entry matches.
     */
    public final void loadAddress(List<AddressData> addressList) {
        for (AddressData addressData : addressList) {
            if (addressData.getAddressAttribute().getAddress()
                    .getType().equals("1")) {
                shippingAddressData = addressData;
                break;
            }
        }
        if (shippingAddressData == null) {
            shippingAddressData = addressList.get(0);
        }
        // Copies the chosen address into the card and only then makes the card visible.
        Address address = shippingAddressData.getAddressAttribute().getAddress();
        tvName.setText(address.getName());
        tvEmail.setText(address.getEmail());
        tvPhone.setText(address.getPhone());
        tvAddressLine1.setText(address.getAddress1());
        tvPostCode.setText(address.getPostCode());
        tvCity.setText(address.getCity());
        lytShippingAddress.setVisibility(View.VISIBLE);

        // Loading is shown again while the delivery cost for this address is fetched.
        setLoading(true);
        JsonArray supplierArray = new JsonArray();
        for (Integer supplierId : supplierIds) {
            supplierArray.add(supplierId.intValue());
        }
        JsonObject attributeObj = new JsonObject();
        attributeObj.addProperty("shipping_method", "standard");
        attributeObj.addProperty("cart_token", cartToken);
        // The shipping area is read back from the city view that was just filled, so it matches
        // the city shown on screen.
        attributeObj.addProperty("shipping_area", tvCity.getText().toString());
        attributeObj.add("supplier", supplierArray);
        // The body has the form data → {type "cart", attribute {shipping_method, cart_token,
        // shipping_area, supplier}}. For example, supplier ids 3 and 5 give the supplier array
        // [3,5].
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("type", "cart");
        dataObj.add("attribute", attributeObj);
        JsonObject bodyObj = new JsonObject();
        bodyObj.add("data", dataObj);

        // DeliveryCostCallback receives this activity so it can act on the cost result.
        ApiClient.getApiService().getDeliveryCost(CheckoutHelper.authorizationHeader(), bodyObj)
                .enqueue(new DeliveryCostCallback(this));
    }

    /**
     * Shows the add-address prompt on the given activity.
     */
    public static void showAddAddressPrompt(OrderConfirmationActivity orderConfirmationActivity) {
        orderConfirmationActivity.showAddAddressDialog();
    }

    /**
     * The raw List is handed on unchecked, and loadAddress expects every element to be an
     * AddressData.
     */
    public static void applyAddressList(OrderConfirmationActivity orderConfirmationActivity, List addresses) {
        orderConfirmationActivity.loadAddress(addresses);
    }

    public static void setProgressVisible(OrderConfirmationActivity orderConfirmationActivity, boolean visible) {
        orderConfirmationActivity.setLoading(visible);
    }

    /**
     * Builds and posts the checkout body for the chosen payment. It reads shippingAddressData,
     * cartTotal, shippingCost, upfrontCommission and grandTotal directly from the activity.
     */
    public static void submitOrder(OrderConfirmationActivity orderConfirmationActivity, String selectedPayment) {
        orderConfirmationActivity.setLoading(true);
        Address address = orderConfirmationActivity.shippingAddressData.getAddressAttribute().getAddress();
        // address2, coupon_code, comments and vendor_store are sent as empty strings, discount,
        // vat and emi_charge as zero, and the country is a fixed value.
        JsonObject addressObj = new JsonObject();
        addressObj.addProperty("address1", address.getAddress1());
        addressObj.addProperty("address2", "");
        addressObj.addProperty("area", address.getArea());
        addressObj.addProperty("post_code", address.getPostCode());
        addressObj.addProperty("city", address.getCity());
        addressObj.addProperty("country", "Bangladesh");
        JsonObject shippingObj = new JsonObject();
        shippingObj.addProperty("shipping_id", 0);
        shippingObj.addProperty("name", address.getName());
        shippingObj.addProperty("email", address.getEmail());
        shippingObj.addProperty("phone", address.getPhone());
        shippingObj.addProperty("comments", "");
        shippingObj.add("address", addressObj);
        // The shipment array holds exactly one entry, with shipping_id 0.
        JsonArray shipmentArray = new JsonArray();
        shipmentArray.add(shippingObj);
        JsonObject billObj = new JsonObject();
        billObj.addProperty("amount", orderConfirmationActivity.cartTotal);
        billObj.addProperty("discount", 0);
        billObj.addProperty("vat", 0);
        billObj.addProperty("emi_charge", 0);
        billObj.addProperty("shipping", orderConfirmationActivity.shippingCost);
        billObj.addProperty("upfront_commission", orderConfirmationActivity.upfrontCommission);
        // total is sent as the stored grandTotal; it is not recomputed from amount plus shipping
        // plus commission.
        billObj.addProperty("total", orderConfirmationActivity.grandTotal);
        JsonObject attributeObj = new JsonObject();
        attributeObj.addProperty("coupon_code", "");
        attributeObj.addProperty("shipping_method", "standard");
        attributeObj.addProperty("payment_method", selectedPayment);
        attributeObj.addProperty("actual_payment_method", selectedPayment);
        attributeObj.addProperty("emi_enable", false);
        attributeObj.addProperty("vendor_store", "");
        attributeObj.add("bill", billObj);
        attributeObj.add("supplier_shipment", shipmentArray);
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("type", "checkout");
        dataObj.add("attribute", attributeObj);
        JsonObject bodyObj = new JsonObject();
        bodyObj.add("data", dataObj);
        // CheckoutCallback receives the payment choice along with the activity, so it can act on
        // the method the user picked.
        ApiClient.getApiService()
                .checkoutCart(CheckoutHelper.authorizationHeader(), orderConfirmationActivity.cartToken, bodyObj)
                .enqueue(new CheckoutCallback(orderConfirmationActivity, selectedPayment));
    }

    /**
     * The submit button becomes INVISIBLE rather than GONE, so it keeps its space and the layout
     * does not shift while the progress bar is shown.
     */
    public final void setLoading(boolean loading) {
        checkOutProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        btnSubmitOrder.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 7) {
                shippingAddressData = data.getParcelableExtra("address");
                if (shippingAddressData != null) {
                    ArrayList<AddressData> list = new ArrayList<>();
                    list.add(shippingAddressData);
                    loadAddress(list);
                }
            } else if (requestCode == 8) {
                showCheckoutComplete(null);
            }
        } else {
            if (requestCode == 8) {
                Toast.makeText(context, "Payment not complete.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Clears the cart in the repository and sets its item count to zero, then deletes the current
     * user's rows through the DAO's statement. Finally it shows the completion dialog, hiding the
     * order id line when orderId is null.
     */
    public final void showCheckoutComplete(String orderId) {
        CartRepository.getInstance().clearCart();
        CartRepository.getInstance().updateItemCount(0);
        CartItemDaoImpl itemDaoImpl = (CartItemDaoImpl) CartRepository.getInstance().database.getCartHasItemDao();
        String userName = UserTypeStore.userName;
        // Run the DAO's shared statement for the current user inside a transaction
        itemDaoImpl.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = itemDaoImpl.deleteByUserAdapter.acquire();
        // A null user name takes the one-argument branch, so position 1 gets bound on both paths.
        if (userName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userName);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back. The release in the finally block always hands the shared statement back to
        // the DAO.
        itemDaoImpl.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            itemDaoImpl.database.setTransactionSuccessful();
        } finally {
            itemDaoImpl.database.endTransaction();
            itemDaoImpl.deleteByUserAdapter.release(statement);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_checkout_complete_dialog, null, false);
        TextView tvOrderId = view.findViewById(R.id.tvOrderId);
        if (orderId != null) {
            tvOrderId.setText(getString(R.string.show_order_id, orderId));
        } else {
            tvOrderId.setVisibility(View.GONE);
        }
        Button btnContinue = view.findViewById(R.id.btnContinue);
        // The dialog's only button reports RESULT_OK to the caller and closes this screen.
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        // Not cancelable, with the inflated layout as its custom view
        builder.setCancelable(false);
        builder.setView(view);
        AlertDialog completeDialog = builder.create();
        completeDialog.show();
    }
}
