/*
 * Opens ProductDetailsActivity for a tapped featured product, passing its slug as the
 * "product_slug" extra.
 */
package app.retail.ui.transactions;

import android.content.Intent;

import app.callbacks.PageChangeListener;

import com.torvevo.retail.activity.ProductDetailsActivity;

public class ProductClickListener implements PageChangeListener
{
    public final HomeFragment home;

    public ProductClickListener( HomeFragment home )
    {
        this.home = home;
    }

    @Override
    public void onPageChanged( int position )
    {
        // position indexes featuredProducts, the list the featured adapter shows, so it must be
        // within that list's bounds.
        home.startActivity( new Intent( home.activity, ProductDetailsActivity.class )
                .putExtra( "product_slug", home.featuredProducts.get( position )
                        .getAttribute().getSlug() ) );
    }
}
