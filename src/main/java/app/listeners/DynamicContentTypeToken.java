/*
 * Captures the generic type List<DynamicContent> so that Gson can parse JSON into a typed list.
 * ProductDetailsCallback passes its getType() to fromJson.
 */
package app.listeners;

import com.google.gson.reflect.TypeToken;
import com.torvevo.retail.activity.ProductDetailsActivity;
import com.torvevo.retail.model.product.DynamicContent;

import java.util.List;

public class DynamicContentTypeToken extends TypeToken<List<DynamicContent>> {
    public DynamicContentTypeToken(ProductDetailsActivity activity) {
    }
}
