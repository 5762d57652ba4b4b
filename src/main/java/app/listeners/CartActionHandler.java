/*
 * Carries the cart activity for per-item listeners such as the remove button, which reach the
 * activity through its activity field.
 */
package app.listeners;

import com.torvevo.retail.activity.CartActivity;

import app.callbacks.Marker;

public class CartActionHandler implements Marker {

    public final CartActivity activity;

    public CartActionHandler(CartActivity activity) {
        this.activity = activity;
    }
}
