/*
 * Fills the product details screen from the single-product API response. On success it shows the
 * name, id, seller, stock and price text. It builds one row of selectable option views per
 * attribute, each with an AttributeOptionClickListener, then collects description and dynamic
 * content rows and sets the product images. Each option view carries an attributeId_valueId tag
 * and a view id shared within its attribute, which the click listener needs to record one choice
 * per attribute. A server error becomes a toast, and a transport failure shows the exception
 * message.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.torvevo.retail.R;
import com.torvevo.retail.activity.ProductDetailsActivity;
import com.torvevo.retail.model.ItemDetails;
import com.torvevo.retail.model.product.AttributeCombinationData;
import com.torvevo.retail.model.product.AttributeDataItem;
import com.torvevo.retail.model.product.Description;
import com.torvevo.retail.model.product.DynamicContent;
import com.torvevo.retail.model.product.EsPriceRange;
import com.torvevo.retail.model.product.SingleProductResponse;
import com.torvevo.retail.model.product.ValuesItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailsCallback implements Callback<SingleProductResponse> {
    public final ProductDetailsActivity productActivity;

    public ProductDetailsCallback(ProductDetailsActivity productActivity) {
        this.productActivity = productActivity;
    }

    @Override
    public void onResponse(Call<SingleProductResponse> call, Response<SingleProductResponse> response) {
        // The progress bar is hidden first, for success, error and null data alike.
        productActivity.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            productActivity.product = response.body().getData();
            // With null data the content and footer layouts are never made visible.
            if (productActivity.product != null) {
                productActivity.lytParent.setVisibility(View.VISIBLE);
                productActivity.lytFooter.setVisibility(View.VISIBLE);
                final String productName = productActivity.product.getAttribute().getEn().getName();
                productActivity.setTitle(productName);
                productActivity.tvProductName.setText(productName);
                productActivity.tvProductId.setText(String.valueOf(productActivity.product.getId()));
                productActivity.tvSoldBy.setText(productActivity.product.getRelationships().getSupplier()
                        .getAttribute().getEn().getName());
                // Stock starts from the product's total quantity. A completed attribute selection
                // later replaces it with the matching combination's quantity.
                productActivity.setStockAvailable(productActivity.product.getAttribute().getQuantity().getAmount());

                final EsPriceRange priceRange = productActivity.product.getAttribute().getEsPriceRange();
                // Equal min and max means one price for every variant, for example 500 and 500.
                // Otherwise a range such as 500 to 800 is shown, with the previous price and the
                // discount hidden.
                if (priceRange.getMaxPrice() == priceRange.getMinPrice()) {
                    // Only a discount amount above 1.0 uses the discounted layout through
                    // showPrices. Smaller amounts show the plain single price.
                    if (productActivity.product.getAttribute().getPrice().getDiscountAmount() > 1.0) {
                        productActivity.showPrices(productActivity.product.getAttribute().getPrice());
                    } else {
                        productActivity.tvProductPrice.setText(productActivity
                                .getString(R.string.show_price_tk, priceRange.getMinPrice()));
                        productActivity.tvPreviousPrice.setVisibility(View.GONE);
                        productActivity.tvDiscount.setVisibility(View.GONE);
                    }
                } else {
                    productActivity.tvProductPrice.setText(productActivity.getString(R
                            .string.show_price_range_tk, priceRange.getMinPrice(), priceRange.getMaxPrice()));
                    productActivity.tvPreviousPrice.setVisibility(View.GONE);
                    productActivity.tvDiscount.setVisibility(View.GONE);
                }

                if (productActivity.product.getAttribute().getAttributeCombinationData() != null) {
                    productActivity.lytCombinations.setVisibility(View.VISIBLE);
                    // hasCombinations records that this product has option rows built below.
                    productActivity.hasCombinations = true;
                    final AttributeCombinationData combinationData = productActivity.product
                            .getAttribute().getAttributeCombinationData();
                    for (AttributeDataItem attributeItem : combinationData.getAttributeData()) {
                        LinearLayout attributeLayout = (LinearLayout) productActivity.inflater
                                .inflate(R.layout.item_combination, null);
                        FlexboxLayout attributeOption = attributeLayout.findViewById(R.id.lytFlex);
                        ((TextView) attributeLayout.findViewById(R.id.tvTitle)).setText(attributeItem.getDisplayName());
                        // Each attribute name starts as unselected, and
                        // AttributeOptionClickListener removes it when one of its options is
                        // tapped.
                        productActivity.unselectedAttributeNames.add(attributeItem.getDisplayName());
                        for (ValuesItem valuesItem : attributeItem.getValues()) {
                            View optionItem;
                            // When a value has several kinds of data, an image URL takes priority
                            // over a color code, and a color code over plain text.
                            if (!valuesItem.getImageUrl().trim().isEmpty()) {
                                optionItem = new ImageView(productActivity.context);
                                // The id is the number of attribute rows already added, so all
                                // options of one attribute share an id, for example 0 for the
                                // first attribute and 1 for the second.
                                // AttributeOptionClickListener keys the chosen options by this id.
                                optionItem.setId(productActivity.lytCombinations.getChildCount());
                                Glide.with(productActivity).load(valuesItem.getImageUrl()).into(((ImageView) optionItem));
                                optionItem.setBackgroundResource(R.drawable.rectangle_attribute_bg);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(productActivity.imageHeight,
                                        productActivity.imageHeight);
                                // These margins are raw pixel values.
                                params.setMargins(10, 10, 10, 10);
                                optionItem.setLayoutParams(params);
                            } else if (!valuesItem.getColorCode().trim().isEmpty()) { // color code
                                optionItem = new ImageView(productActivity.context);
                                optionItem.setId(productActivity.lytCombinations.getChildCount());
                                // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                                // IllegalArgumentException for anything else.
                                ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(valuesItem.getColorCode()));
                                Glide.with(productActivity).load(colorDrawable).into(((ImageView) optionItem));
                                optionItem.setBackgroundResource(R.drawable.rectangle_attribute_bg);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(productActivity.imageHeight, productActivity.imageHeight);
                                params.setMargins(10, 10, 10, 10);
                                optionItem.setLayoutParams(params);
                            } else { // text value
                                optionItem = new TextView(productActivity.context);
                                optionItem.setId(productActivity.lytCombinations.getChildCount());
                                ((TextView) optionItem).setGravity(Gravity.CENTER);
                                ((TextView) optionItem).setText(valuesItem.getValue());
                                optionItem.setBackgroundResource(R.drawable.rectangle_attribute_bg);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.setMargins(10, 10, 10, 10);
                                optionItem.setLayoutParams(params);
                                ((TextView) optionItem).setMinWidth(productActivity.imageHeight);
                            }

                            // The tag joins the attribute id and the value id with an underscore,
                            // for example 3_7. The click listener compares these tags and joins
                            // them to look up a combination.
                            optionItem.setTag(R.string.view_tag, attributeItem.getId() + "_" + valuesItem.getId());
                            attributeOption.addView(optionItem);
                            // Every option in a row shares that row's FlexboxLayout, so the
                            // listener can reset the other options.
                            optionItem.setOnClickListener(new AttributeOptionClickListener(productActivity, attributeItem,
                                    attributeOption, combinationData));
                        }
                        // The row is added only after all its options are built, which is why
                        // getChildCount above equals this attribute's index.
                        productActivity.lytCombinations.addView(attributeLayout);
                    }
                }

                Description description = productActivity.product.getAttribute().getEn().getDescription();
                // A null or empty description adds no row. When both are present, the short
                // description is always added before the long one.
                if (description.getShortDescription() != null && !description.getShortDescription().isEmpty()) {
                    productActivity.details.add(new ItemDetails(productActivity
                            .getString(R.string.mini_description), description.getShortDescription()));
                }

                if (description.getLongDescription() != null && !description.getLongDescription().isEmpty()) {
                    productActivity.details.add(new ItemDetails(productActivity
                            .getString(R.string.description), description.getLongDescription()));
                }

                Object dynamicContent = productActivity.product.getAttribute().getDynamicContent();
                // Gson leaves untyped JSON as lists of maps, so the list is serialized again and
                // parsed with the type token into DynamicContent objects. A value that is not a
                // list adds no rows.
                if (dynamicContent instanceof List) {
                    Gson jsonParser = new Gson();
                    List<DynamicContent> dynamicList = jsonParser.fromJson(jsonParser.toJson(dynamicContent),
                            new DynamicContentTypeToken(productActivity).getType());
                    if (!dynamicList.isEmpty()) {
                        for (DynamicContent content : dynamicList) {
                            productActivity.details.add(new ItemDetails(content.getName(), content.getValue()));
                        }
                    }
                }
                // One notify call after all rows are added refreshes the details list once.
                productActivity.detailsAdapter.notifyDataSetChanged();
                productActivity.setProductImages(productActivity.product.getAttribute().getImages());
            }
        } else {
            // parseError turns the error body into the toast text.
            Toast.makeText(productActivity.context, productActivity
                    .parseError(response.errorBody()), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<SingleProductResponse> call, Throwable t) {
        productActivity.progressBar.setVisibility(View.GONE);
        productActivity.showToast(t.getLocalizedMessage());
    }
}
