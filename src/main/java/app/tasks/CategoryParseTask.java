/*
 * Each member of the first body's data object is mapped by Gson to a Category and collected.
 * onPostExecute then hands the resulting pair to the listener on the main thread.
 */
package app.tasks;

import android.os.AsyncTask;

import com.torvevo.retail.model.ParsedCategories;
import com.torvevo.retail.model.category.Category;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.callbacks.CategoryListener;
import app.retail.ui.transactions.CategoriesCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses categories off the main thread into all categories plus those marked is_show_top_cat 1.
 */
public class CategoryParseTask extends AsyncTask<JsonObject, Void, ParsedCategories> {
    public CategoryListener listener;
    
    public CategoryParseTask(CategoryListener listener) {
        this.listener = listener;
    }
    
    @Override
    public ParsedCategories doInBackground(JsonObject... bodies) {
        List<Category> pureCategories = new ArrayList<>();
        List<Category> topLevelCategories = new ArrayList<>();
        // Only the first argument is read, so execute must be given at least one body.
        JsonObject body = bodies[0];
        // A body without data yields two empty lists rather than an error.
        if (body.has("data")) {
            
            JsonObject data = body.getAsJsonObject("data");
            
            Category category;
            for (String key : data.keySet()) {
                JsonElement categoryElement = data.get(key);
                try {
                    category = new Gson().fromJson(categoryElement.toString(), Category.class);
                    pureCategories.add(category);
        
                    // An exception here, such as from a missing attribute, comes after the add, so
                    // that category stays in the full list but not in the top list.
                    if (category.getCategoryAttribute().getIsShowTopCat() == 1)
                        topLevelCategories.add(category);
                } catch (Exception e) {
                    // entries that fail to parse are skipped
                }
            }
        }
    
        return new ParsedCategories(topLevelCategories, pureCategories);
    }
    
    @Override
    public void onPostExecute(ParsedCategories categories) {
        // A listener that is not a CategoriesCallback fails with ClassCastException.
        if (listener != null){
            ((CategoriesCallback) listener).onCategoriesParsed(categories);
        }
        super.onPostExecute(categories);
    }
}
