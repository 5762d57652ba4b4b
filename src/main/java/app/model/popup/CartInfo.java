/*
 * Room entity with one cart per row, keyed by the server's cart token, holding the owner's user
 * name and an item count.
 */
package app.model.popup;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row of cart_info: the cart token the server gave a user, and that cart's item count. The
 * constructor leaves itemCount at zero.
 */
@Entity(tableName = "cart_info")
public class CartInfo {
    /**
     * Exactly one row per token; Room requires the primary key to be non-null.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "cart_token")
    public String cartToken;

    @ColumnInfo(name = "user_name")
    public String userName;

    /**
     * Written directly through the public field; there is no setter.
     */
    @ColumnInfo(name = "item_count")
    public int itemCount;

    public CartInfo(@NonNull String cartToken, String userName) {
        this.cartToken = cartToken;
        this.userName = userName;
    }

    @NonNull
    public String getCartToken() {
        return cartToken;
    }

    public String getUserName() {
        return userName;
    }
}
