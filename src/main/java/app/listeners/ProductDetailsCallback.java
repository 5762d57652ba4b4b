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

import com.google.android.flexbox.FlexboxLayout;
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

public class ProductDetailsCallback implements j.d_2<SingleProductResponse> {
    public final ProductDetailsActivity productActivity;

    public ProductDetailsCallback(ProductDetailsActivity productActivity) {
        this.productActivity = productActivity;
    }

    @Override
    public void a(j.b_2<SingleProductResponse> call, j.d0<SingleProductResponse> response) {
        productActivity.loadingBar.setVisibility(View.GONE);
        if (response.a()) {
            productActivity.productData = response.b.getData();
            if (productActivity.productData != null) {
                productActivity.contentLayout.setVisibility(View.VISIBLE);
                productActivity.detailsLayout.setVisibility(View.VISIBLE);
                final String PRODUCT_NAME = productActivity.productData.getInfo().getBasic().getName();
                productActivity.setTitle(PRODUCT_NAME);
                productActivity.nameView.setText(PRODUCT_NAME);
                productActivity.idView.setText(String.valueOf(productActivity.productData.getProductId()));
                productActivity.brandView.setText(productActivity.productData.getBrandInfo().getBrand()
                        .getDetails().getBasic().getName());
                productActivity.showStock(productActivity.productData.getInfo().getStock());

                final EsPriceRange PRICE_RANGE = productActivity.productData.getInfo().getPriceRange();
                if (PRICE_RANGE.getMaxPrice() == PRICE_RANGE.getMinPrice()) {
                    if (productActivity.productData.getInfo().getDiscount().getPercent() > 1.0) {
                        productActivity.showDiscount(productActivity.productData.getInfo().getDiscount());
                    } else {
                        productActivity.priceView.setText(productActivity
                                .getString(R.string.show_price_tk, PRICE_RANGE.getMinPrice()));
                        productActivity.rangeLabel.setVisibility(View.GONE);
                        productActivity.rangeValue.setVisibility(View.GONE);
                    }
                } else {
                    productActivity.priceView.setText(productActivity.getString(R
                            .string.show_price_range_tk, PRICE_RANGE.getMinPrice(), PRICE_RANGE.getMaxPrice()));
                    productActivity.rangeLabel.setVisibility(View.GONE);
                    productActivity.rangeValue.setVisibility(View.GONE);
                }

                if (productActivity.productData.getInfo().getAttributeData() != null) {
                    productActivity.attributeContainer.setVisibility(View.VISIBLE);
                    productActivity.hasAttributes = true;
                    final AttributeCombinationData ATTRIBUTE_COMB = productActivity.productData
                            .getInfo().getAttributeData();
                    for (AttributeDataItem attributeItem : ATTRIBUTE_COMB.getAttributeData()) {
                        LinearLayout attributeLayout = (LinearLayout) productActivity.layoutInflater
                                .inflate(R.layout.item_combination, null);
                        FlexboxLayout attributeOption = attributeLayout.findViewById(R.id.lytFlex);
                        ((TextView) attributeLayout.findViewById(R.id.tvTitle)).setText(attributeItem.getDisplayName());
                        productActivity.selectedValues.add(attributeItem.getDisplayName());
                        for (ValuesItem valuesItem : attributeItem.getValues()) {
                            View optionItem;
                            if (!valuesItem.getImageUrl().trim().isEmpty()) {
                                final String IMAGE_URL = valuesItem.getImageUrl();
                                optionItem = new ImageView(productActivity.context);
                                ((ImageView) optionItem).setId(productActivity.attributeContainer.getChildCount());
                                d.d.a.c_2.a(productActivity).a(IMAGE_URL).a(((ImageView) optionItem));
                                optionItem.setBackgroundResource(R.drawable.rectangle_attribute_bg);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(productActivity.itemSize,
                                        productActivity.itemSize);
                                params.setMargins(10, 10, 10, 10);
                                optionItem.setLayoutParams(params);
                            } else if (!valuesItem.getColorCode().trim().isEmpty()) { // color code
                                final String CL_CODE = valuesItem.getColorCode();
                                optionItem = new ImageView(productActivity.context);
                                ((ImageView) optionItem).setId(productActivity.attributeContainer.getChildCount());
                                ColorDrawable cd = new ColorDrawable(Color.parseColor(CL_CODE));
                                d.d.a.c_2.a(productActivity).d(cd).a(((ImageView) optionItem));
                                optionItem.setBackgroundResource(R.drawable.rectangle_attribute_bg);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(productActivity.itemSize, productActivity.itemSize);
                                params.setMargins(10, 10, 10, 10);
                                optionItem.setLayoutParams(params);
                            } else { // text value
                                final String NAME = valuesItem.getValue();
                                optionItem = new TextView(productActivity.context);
                                optionItem.setId(productActivity.attributeContainer.getChildCount());
                                ((TextView) optionItem).setGravity(Gravity.CENTER);
                                ((TextView) optionItem).setText(NAME);
                                optionItem.setBackgroundResource(R.drawable.rectangle_attribute_bg);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.setMargins(10, 10, 10, 10);
                                optionItem.setLayoutParams(params);
                                ((TextView) optionItem).setMinWidth(productActivity.itemSize);
                            }

                            optionItem.setTag(R.string.view_tag, attributeItem.getId() + "_" + valuesItem.getId());
                            attributeOption.addView(optionItem);
                            optionItem.setOnClickListener(new AttributeOptionClickListener(productActivity, attributeItem,
                                    attributeOption, ATTRIBUTE_COMB));
                        }
                        productActivity.attributeContainer.addView(attributeLayout);
                    }
                }

                Description description = productActivity.productData.getInfo().getBasic().getDescription();
                if (description.getShortDescription() != null && !description.getShortDescription().isEmpty()) {
                    productActivity.detailsList.add(new ItemDetails(productActivity
                            .getString(R.string.mini_description), description.getShortDescription()));
                }

                if (description.getLongDescription() != null && !description.getLongDescription().isEmpty()) {
                    productActivity.detailsList.add(new ItemDetails(productActivity
                            .getString(R.string.description), description.getLongDescription()));
                }

                Object dynamicContent = productActivity.productData.getInfo().getDynamicContent();
                if (dynamicContent instanceof List) {
                    d.h.c.j_2 jsonParser = new d.h.c.j_2();
                    List<DynamicContent> dynamicList = (List<DynamicContent>) jsonParser.a(jsonParser.a(dynamicContent),
                            new DynamicContentTypeToken(productActivity).b);
                    if (!dynamicList.isEmpty()) {
                        for (DynamicContent content : dynamicList) {
                            productActivity.detailsList.add(new ItemDetails(content.getName(), content.getValue()));
                        }
                    }
                }
                productActivity.galleryHolder.galleryAdapter.refresh();
                productActivity.loadImages(productActivity.productData.getInfo().getImages().getUrls());
            }
        } else {
            Toast.makeText(productActivity.context, productActivity
                    .parseErrorMessage(response.c), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(j.b_2<SingleProductResponse> call, Throwable t) {
        productActivity.loadingBar.setVisibility(View.GONE);
        productActivity.showToast(t.getLocalizedMessage());
    }
}
