package app.callbacks;

/**
 * Declares no methods; CategoryParseTask casts its listener to CategoriesCallback.
 */
public interface CategoryListener {
    
}
