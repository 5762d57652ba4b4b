/*
 * Routes a click to the subcategory activity's back-press handling, so it acts as the system back
 * button does on that screen.
 */
package app.listeners;

import android.view.View;

import com.torvevo.retail.activity.SubCategoryActivity;

public class SubCategoryBackClickListener implements View.OnClickListener {

    public final SubCategoryActivity activity;

    public SubCategoryBackClickListener(SubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
