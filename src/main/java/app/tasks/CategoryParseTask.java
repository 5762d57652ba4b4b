package app.tasks;

import android.os.AsyncTask;

import com.torvevo.retail.model.ParsedCategories;
import com.torvevo.retail.model.category.Category;

import d.h.c.c0.u;
import d.h.c.j_2;
import d.h.c.o;
import d.h.c.r;

import app.callbacks.CategoryListener;
import app.retail.ui.transactions.CategoriesCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses categories off the main thread into all categories plus those whose attribute id is 1.
 */
public class CategoryParseTask extends AsyncTask<r, Void, ParsedCategories> {
    public CategoryListener listener;
    
    public CategoryParseTask(CategoryListener listener) {
        this.listener = listener;
    }
    
    @Override
    public ParsedCategories doInBackground(r... body) {
        ParsedCategories parsedCategories = null;
        List<Category> pureCategories = new ArrayList<>();
        List<Category> topLevelCategories = new ArrayList<>();
        // Only the first argument is read. The result is never null: without "data" it holds two
        // empty lists.
        r body1 = body[0];
        if (body1.a.a("data") != null) {
            
            r data = body1.a("data");
            
            Category category;
            for (String key : data.j()) {
                o categoryElement = data.a(key);
                // An entry that fails to parse or has no attribute is skipped, and the remaining
                // keys are still read.
                try {
                    Object parsed = new j_2().a(categoryElement.toString(), Category.class);
                    category = (Category) u.a(Category.class).cast(parsed);
                    pureCategories.add(category);
        
                    if (category.getCategoryAttribute().getId() == 1)
                        topLevelCategories.add(category);
                } catch (Exception e) {
                    // entries that fail to parse are skipped
                }
            }
        }
    
        parsedCategories = new ParsedCategories(topLevelCategories, pureCategories);
        return parsedCategories;
    }
    
    @Override
    public void onPostExecute(ParsedCategories categories) {
        // The listener must be a CategoriesCallback, or the cast throws on the main thread.
        if (listener != null){
            ((CategoriesCallback) listener).onCategoriesParsed(categories);
        }
        super.onPostExecute(categories);
    }
}
