/*
 * Form screen for creating or editing a shipping address. initialize reads an optional "address"
 * extra, which turns on edit mode, binds the form views and starts an async post code request
 * handled by DistrictLoadCallback. Listener classes built with this activity handle the primary
 * checkbox, both spinners and the save button. parseDistricts turns the post code reply into a
 * list of districts with their post codes, and buildAddressJson packs the public form fields into
 * a request body. Those fields must be filled in before buildAddressJson is called.
 */
package com.torvevo.retail.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.torvevo.retail.R;
import com.torvevo.retail.model.DistrictEntity;
import com.torvevo.retail.model.shippingAddress.AddressData;

import app.listeners.DistrictLoadCallback;
import app.listeners.DistrictSelectListener;
import app.listeners.NewAddressCheckListener;
import app.listeners.NewAddressSaveListener;
import app.listeners.PostCodeSelectListener;
import app.network.signing.ApiClient;

import retrofit2.Call;

import java.util.ArrayList;

public class NewAddressActivity extends BaseActivity {

    public Context context;
    public AddressData address;
    public int addressType;
    public boolean isEditMode;

    public LinearLayout addressInfoLayout;
    public EditText fullNameInput, addressInput, phoneInput, emailInput;
    public Spinner districtSpinner, postCodeSpinner;
    public Button saveButton;
    public CheckBox primaryCheckBox;

    public ArrayList<DistrictEntity> districts = new ArrayList<>();
    public DistrictEntity selectedDistrict;
    public DistrictEntity.PostCode selectedPostCode;
    public String postCodeValue = "";

    public String name, email, phone, address1, city;

    /**
     * Builds a body shaped as data, then type checkout, then attribute holding the address fields;
     * string fields still null are written as JSON null by Gson's addProperty.
     */
    public final JsonObject buildAddressJson() {
        JsonObject attribute = new JsonObject();
        attribute.addProperty("name", name);
        attribute.addProperty("address1", address1);
        attribute.addProperty("city", city);
        attribute.addProperty("post_code", postCodeValue);
        attribute.addProperty("email", email);
        attribute.addProperty("phone", phone);
        attribute.addProperty("area", "");
        attribute.addProperty("country", "");
        // The numeric addressType is sent under type inside attribute, separate from the outer
        // data type of checkout.
        attribute.addProperty("type", addressType);

        JsonObject data = new JsonObject();
        data.addProperty("type", "checkout");
        data.add("attribute", attribute);

        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        context = this;

        // Without extras, or without an address parcelable, address stays null and the screen
        // opens in create mode.
        if (getIntent().getExtras() != null)
            address = getIntent().getExtras().getParcelable("address");

        if (address != null) isEditMode = true;

        setContentView(R.layout.activity_new_address);
        setToolbarTitle(getString(R.string.label_new_shipping_address));
        enableBackNavigation();

        fullNameInput = findViewById(R.id.etFullName);
        addressInput = findViewById(R.id.etAddress);
        districtSpinner = findViewById(R.id.spinnerDistrict);
        postCodeSpinner = findViewById(R.id.spinnerPostcode);
        phoneInput = findViewById(R.id.etPhone);
        emailInput = findViewById(R.id.etEmail);
        saveButton = findViewById(R.id.btnSaveAddress);
        primaryCheckBox = findViewById(R.id.cbSetPrimary);
        addressInfoLayout = findViewById(R.id.lytAddressInfo);

        showProgress();

        // The district and post code lists arrive asynchronously; the spinners stay empty until
        // DistrictLoadCallback handles the reply.
        Call<JsonObject> postCodeCall = ApiClient.getApiService().getPostCodes();

        postCodeCall.enqueue(new DistrictLoadCallback(this));

        primaryCheckBox.setOnCheckedChangeListener(new NewAddressCheckListener(this));

        districtSpinner.setOnItemSelectedListener(new DistrictSelectListener(this));

        postCodeSpinner.setOnItemSelectedListener(new PostCodeSelectListener(this));

        saveButton.setOnClickListener(new NewAddressSaveListener(this));

    }

    /**
     * Expects an attribute object that maps each district name to an object of post codes, each
     * holding an array; for example attribute {"D":{"1000":["T"]}} gives one district D with post
     * code 1000 and thana T. Missing attribute or a non-object district entry makes the lookups
     * throw.
     */
    public final ArrayList<DistrictEntity> parseDistricts(JsonObject allDistricts) {
        JsonObject allDistrictJson = allDistricts.getAsJsonObject("attribute");
        // This local list is new on each call and shadows the field; the caller decides whether to
        // store it.
        ArrayList<DistrictEntity> districts = new ArrayList<>();

        // Gson keeps JsonObject keys in insertion order, so districts and post codes appear in the
        // order the server sent them.
        for (String districtName : allDistrictJson.keySet()) {
            JsonObject thanaJson = allDistrictJson.getAsJsonObject(districtName);
            ArrayList<DistrictEntity.PostCode> postCodes = new ArrayList<>();

            for (String postCode : thanaJson.keySet()){
                // each post code maps to an array whose first entry is the thana name
                String thanaName = thanaJson.getAsJsonArray(postCode).get(0).getAsString();
                postCodes.add(new DistrictEntity.PostCode(postCode, thanaName));
            }
            districts.add(new DistrictEntity(districtName, postCodes));
        }

        return districts;
    }

    /**
     * Static wrapper returning a raw ArrayList so listener classes can reach parseDistricts
     * through an activity reference.
     */
    public static ArrayList districtsFrom(NewAddressActivity activity, JsonObject allDistricts) {
        return activity.parseDistricts(allDistricts);
    }
}
