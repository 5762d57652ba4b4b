package app.callbacks;

import com.torvevo.retail.model.ParsedCategories;

/**
 * Told the categories CategoryParseTask parsed; CategoryParseTask casts its listener to
 * CategoriesCallback.
 */
public interface CategoryListener {
    void onCategoriesParsed(ParsedCategories categories);
}
