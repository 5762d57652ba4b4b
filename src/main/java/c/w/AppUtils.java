/*
 * Static helpers that turn links and category ids or slugs into the right screen, build the
 * request maps for sign-in and home product rows, decode HTML character references in text, and
 * convert sizes. The link and category openers read the categories already loaded into
 * CheckoutHelper and end by starting an activity on the given context. openCategoryById and
 * openCategoryBySlug both find the category's children and name, then hand off to openCategory,
 * which picks the sub-category screen or the product listing. The other helpers keep no state and
 * only build or convert values.
 */
package c.w;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.torvevo.retail.activity.ProductDetailsActivity;
import com.torvevo.retail.activity.ProductListingActivity;
import com.torvevo.retail.activity.SubCategoryActivity;
import com.torvevo.retail.activity.WebViewActivity;
import com.torvevo.retail.model.category.Category;

import app.checkout.CheckoutHelper;
import common.util.LoginRequestFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's own static helpers: links, category screens, request maps, HTML text, status badges
 * and dp sizes.
 */
public class AppUtils {

    /**
     * Group 1 holds the text between & and ;. It may be a decimal reference of 1 to 7 digits, a
     * hex reference of 1 to 6 digits after #x or #X, or a name made of letters only.
     */
    public static final Pattern ENTITY = Pattern.compile("&(#[0-9]{1,7}|#[xX][0-9a-fA-F]{1,6}|[a-zA-Z]+);");

    /**
     * Opens a link (slide, deal, popup or card): a shop product link, in the form the share button
     * sends, opens that product's details; any other link opens in the web view. An empty link
     * opens nothing.
     */
    public static void openLink(Context context, String link) {
        if (link == null || link.trim().isEmpty()) {
            return;
        }
        String productLink = "https://store.example/product/";
        Intent intent = new Intent();
        if (link.trim().startsWith(productLink)) {
            intent.setClass(context, ProductDetailsActivity.class);
            intent.putExtra("product_slug", link.trim().substring(productLink.length()));
        } else {
            intent.setClass(context, WebViewActivity.class);
            intent.putExtra("url_to_load", link.trim());
        }
        context.startActivity(intent);
    }

    /**
     * Opens a category by id: its sub-categories when it has any, else its product listing.
     */
    public static void openCategoryById(Context context, int categoryId, String name) {
        // Scans every loaded category and keeps those whose parent equals categoryId. With no
        // categories loaded, the list stays empty and the product listing opens.
        ArrayList<Category> children = new ArrayList<>();
        for (Category category : CheckoutHelper.categories) {
            if (category.getCategoryAttribute().getParent() == categoryId) {
                children.add(category);
            }
        }
        openCategory(context, categoryId, name, children);
    }

    /**
     * Opens a sub-category by slug, the same way as by id. A slug that matches no loaded category
     * opens nothing. The category is found by its slug alone; parentId is not needed for that.
     */
    @SuppressWarnings("unchecked")
    public static void openCategoryBySlug(Context context, String slug, int parentId) {
        // The map must carry "category_id" as an Integer and "children" as an ArrayList of
        // Category, because both are cast below without a check.
        HashMap<String, Object> data = CheckoutHelper.buildCategoryMap(slug);
        if (!data.containsKey("category_id")) {
            return;
        }
        int categoryId = (Integer) data.get("category_id");
        String name = null;
        // The loop does not stop at the first match, so the last matching category that has an
        // English attribute supplies the name. With none, the name stays null and a null
        // category_name is sent.
        for (Category category : CheckoutHelper.categories) {
            if (category.getId() == categoryId && category.getCategoryAttribute().getEn() != null) {
                name = category.getCategoryAttribute().getEn().getName();
            }
        }
        openCategory(context, categoryId, name, (ArrayList<Category>) data.get("children"));
    }

    /**
     * A category with children opens them; one without opens its product listing.
     */
    public static void openCategory(Context context, int categoryId, String name, ArrayList<Category> children) {
        Intent intent = new Intent();
        // children must not be null. The category id goes to the listing as a String, and
        // category_name is added on both paths.
        if (children.isEmpty()) {
            intent.setClass(context, ProductListingActivity.class);
            intent.putExtra("listing_type", "product_by_category");
            intent.putExtra("category_id", String.valueOf(categoryId));
        } else {
            intent.setClass(context, SubCategoryActivity.class);
            intent.putParcelableArrayListExtra("sub_categories", children);
        }
        intent.putExtra("category_name", name);
        context.startActivity(intent);
    }

    /**
     * Sign-in body, the same map SplashActivity sends.
     */
    public static Map<String, String> loginParams(String user, String pass) {
        HashMap<String, String> map = new HashMap<>();
        map.put("email", user);
        map.put("password", pass);
        return map;
    }

    /**
     * Query for one page of a home product row (type "featured", "recommended" or "recent"),
     * starting at offset, 20 at a time.
     */
    public static Map<String, String> productPageParams(String type, String offset) {
        // Every value is a String, and offset is passed on exactly as given.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("status", "1");
        params.put("limit", "20");
        params.put("get_from", "es");
        params.put("offset", offset);
        return params;
    }

    /**
     * Decodes HTML character references (&amp;amp;, &amp;lt;, &amp;#39;, &amp;#x2F; ...) and leaves
     * tags as they are. Unknown names stay as written; null stays null.
     */
    public static String decodeHtmlEntities(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = ENTITY.matcher(text);
        StringBuffer out = new StringBuffer();
        // Each match is replaced in place while the text between matches is copied unchanged. For
        // example, "a &lt;b&gt; &#39;x&#39;" becomes "a <b> 'x'".
        while (matcher.find()) {
            String entity = matcher.group(1);
            String value = matcher.group();
            if (entity.startsWith("#")) {
                boolean hex = entity.length() > 1 && (entity.charAt(1) == 'x' || entity.charAt(1) == 'X');
                // The digit limits in ENTITY keep this parse within int range, since 9999999 and
                // 0xFFFFFF both fit.
                int codePoint = Integer.parseInt(entity.substring(hex ? 2 : 1), hex ? 16 : 10);
                // A number past the Unicode range, such as &#9999999;, fails this test, and the
                // reference stays as written.
                if (Character.isValidCodePoint(codePoint)) {
                    value = new String(Character.toChars(codePoint));
                }
            } else if (entity.equals("amp")) {
                value = "&";
            } else if (entity.equals("lt")) {
                value = "<";
            } else if (entity.equals("gt")) {
                value = ">";
            } else if (entity.equals("quot")) {
                value = "\"";
            } else if (entity.equals("apos")) {
                value = "'";
            } else if (entity.equals("nbsp")) {
                value = "\u00A0";
            }
            // quoteReplacement is needed because a decoded "$" (from &#36;) or "\" would otherwise
            // be read as a group reference or an escape by appendReplacement.
            matcher.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        // Copies the text after the last reference. With no references at all, this alone gives
        // back the whole input.
        matcher.appendTail(out);
        return out.toString();
    }

    /**
     * Status badge background for a status code; see LoginRequestFactory.getStatusBackground.
     */
    public static int statusBackground(String code) {
        return LoginRequestFactory.getStatusBackground(code);
    }

    /**
     * dp to pixels on this device's screen.
     */
    public static float dpToPx(float dp, Context context) {
        // applyDimension multiplies by the screen density, so 16dp on a density-2.0 screen gives
        // 32.0 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
