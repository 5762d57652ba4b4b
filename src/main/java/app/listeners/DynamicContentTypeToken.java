package app.listeners;

import com.torvevo.retail.activity.ProductDetailsActivity;
import com.torvevo.retail.model.product.DynamicContent;

import java.util.List;

public class DynamicContentTypeToken extends d.h.c.d0.a<List<DynamicContent>> {
    public DynamicContentTypeToken(ProductDetailsActivity activity) {
    }
}
