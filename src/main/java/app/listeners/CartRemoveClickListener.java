/*
 * Removes one cart row when clicked. It first dismisses the activity's open dialog, then asks the
 * cart activity to remove the item at the position captured when this listener was created.
 */
package app.listeners;

import android.view.View;

import com.torvevo.retail.activity.CartActivity;

public class CartRemoveClickListener implements View.OnClickListener {

    public final CartActionHandler holder;
    public final int position;

    public CartRemoveClickListener(CartActionHandler holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.activity.dialog.dismiss();
        CartActivity.removeItem(holder.activity, position);
    }

}
