/*
 * Declares the backend HTTP endpoints as a Retrofit service. Each method returns a Call that sends
 * nothing until the caller executes or enqueues it, and the reply body is parsed into the declared
 * response type. Fixed paths are relative and resolve against the base URL of the Retrofit
 * instance that creates this interface. The @Url methods take their whole address at call time.
 * Cart calls are keyed by a cart token in the path, while address, order, account and dashboard
 * calls carry the caller's Authorization header as given.
 */
package com.torvevo.retail.api;

import com.google.gson.JsonObject;
import com.torvevo.retail.model.cart.CartResponse;
import com.torvevo.retail.model.changePassword.ChangePasswordResponse;
import com.torvevo.retail.model.checkout.CheckoutResponse;
import com.torvevo.retail.model.checkoutSettings.CheckoutSettingsResponse;
import com.torvevo.retail.model.deliveryCost.DeliveryCostResponse;
import com.torvevo.retail.model.editShippingAddress.EditAddressResponse;
import com.torvevo.retail.model.expressDashboard.DashboardResponse;
import com.torvevo.retail.model.microservice.additionalcards.AdditionalCardsResponse;
import com.torvevo.retail.model.microservice.hotdeals.HotDealsResponse;
import com.torvevo.retail.model.microservice.misc.MiscResponse;
import com.torvevo.retail.model.microservice.popup.PopupResponse;
import com.torvevo.retail.model.order.OrderResponse;
import com.torvevo.retail.model.product.ProductsResponse;
import com.torvevo.retail.model.product.SingleProductResponse;
import com.torvevo.retail.model.shippingAddress.ShippingAddressResponse;
import com.torvevo.retail.model.trnSummary.TrnSummaryResponse;
import com.torvevo.retail.model.trnhistory.TrnHistoryResponse;
import com.torvevo.retail.model.userType.UserTypeResponse;
import com.torvevo.retail.response.DealsResponse;
import com.torvevo.retail.response.LoginResponse;
import com.torvevo.retail.response.SliderResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.Map;

public interface ApiInterface {

    @GET("product/v1/slide")
    Call<SliderResponse> getHomepageSliders();

    @GET
    Call<HotDealsResponse> getHotDeals(
            @Url String url,
            @Query("user_type") String user_type);

    @GET
    Call<AdditionalCardsResponse> getAdditionalCards(
            @Url String url,
            @Query("user_type") String user_type);

    @GET
    Call<PopupResponse> getPopups(
            @Url String url,
            @Query("user_type") String user_type);

    @GET
    Call<MiscResponse> getMisc(
            @Url String url,
            @Query("type") String type);

    /**
     * Uses the same path as getProducts and searchProducts; only the query and the type the body
     * is parsed into differ.
     */
    @GET("product/v1/items")
    Call<SingleProductResponse> getProductBySlug(@Query("slug") String slug);

    @GET("product/v1/items")
    Call<ProductsResponse> getProducts(@QueryMap Map<String, String> map);

    @GET("product/v1/items")
    Call<ProductsResponse> searchProducts(@QueryMap Map<String, String> options);

    /**
     * The caller chooses the endpoint, and the JsonObject is sent as built, so its field names
     * must match what the server reads.
     */
    @POST
    Call<CartResponse> addToCart(@Url String url, @Body JsonObject body);

    @GET("product/v1/cart/{cartToken}")
    Call<CartResponse> getCartItems(@Path("cartToken") String cartToken);

    @PUT("product/v1/cart/{cartToken}")
    Call<CartResponse> updateQuantity(@Path("cartToken") String cartToken, @Body JsonObject data);

    /**
     * The int id is written into the path as text. The raw ResponseBody is returned unparsed and
     * should be closed by whoever reads it.
     */
    @DELETE("product/v1/cart/{cartToken}/{productId}")
    Call<ResponseBody> removeItemFromCart(@Path("cartToken") String cartToken,
            @Path("productId") int productId);

    /**
     * The token is placed in the header unchanged, so any scheme prefix the server needs must
     * already be part of the string.
     */
    @POST("product/v1/checkout/address")
    Call<ShippingAddressResponse> addAddress(@Header("Authorization") String token, @Body JsonObject data);

    @GET("product/v1/checkout/customer-address")
    Call<ShippingAddressResponse> getAddressList(@Header("Authorization") String token);

    @DELETE("product/v1/checkout/address/{addressId}")
    Call<ResponseBody> removeAddress(@Header("Authorization") String token,
            @Path("addressId") String addressId);

    @PUT("product/v1/checkout/address/{addressId}")
    Call<EditAddressResponse> editAddress(@Path("addressId") String addressId,
            @Header("Authorization") String token,
            @Body JsonObject data);

    @POST("product/v1/checkout/{cartToken}")
    Call<CheckoutResponse> checkoutCart(@Header("Authorization") String token,
            @Path("cartToken") String cartToken,
            @Body JsonObject clientInfo);

    /**
     * Returns the body as an untyped JsonObject, which leaves the caller to pull the categories
     * out of it.
     */
    @GET("product/v1/categories")
    Call<JsonObject> getActiveCategories(@Query("vendor") String vendor,
            @Query("get_from") String get_from);

    /**
     * Both paging values are primitive ints and so are always sent; offset 20 with limit 10
     * becomes ?offset=20&limit=10.
     */
    @GET("order/v1/customer/items")
    Call<OrderResponse> getOrders(@Header("Authorization") String token,
            @Query("offset") int offset, @Query("limit") int limit);

    @PUT("authentication/v1/customer/recover-password")
    Call<ChangePasswordResponse> changePassword(@Header("Authorization") String token,
            @Body Map<String, String> data);

    @POST("product/v1/checkout/shipping-cost")
    Call<DeliveryCostResponse> getDeliveryCost(@Header("Authorization") String token,
            @Body JsonObject data);

    /**
     * The only call with neither a header nor a path token; the credentials map is sent as the
     * request body.
     */
    @POST("authentication/v1/customer/signin")
    Call<LoginResponse> getToken(@Body Map<String, String> data);

    @GET("product/v1/express-dashboard")
    Call<DashboardResponse> getExpressDashboard(@Header("Authorization") String token);

    @GET("authentication/v1/customer")
    Call<UserTypeResponse> getUserType(@Header("Authorization") String token);

    /**
     * The dates are passed as plain strings, so their format is whatever the server parses; a null
     * bound is left out of the query.
     */
    @GET("order/v1/express-dashboard/transaction-summery")
    Call<TrnSummaryResponse> getTransactionSummary(@Header("Authorization") String token,
            @Query("start_date") String start_date,
            @Query("end_date") String end_date);

    @GET("order/v1/express-dashboard/transaction-history")
    Call<TrnHistoryResponse> getTransactionHistory(@Header("Authorization") String token,
            @Query("start_date") String start_date,
            @Query("end_date") String end_date);

    @GET("product/v1/deals")
    Call<DealsResponse> getDeals();

    @GET("product/v1/checkout/settings")
    Call<CheckoutSettingsResponse> getCheckoutSettings();

    /**
     * Like getActiveCategories, this returns an untyped JsonObject rather than a model class.
     */
    @GET("product/v2/checkout/post-codes")
    Call<JsonObject> getPostCodes();

}
