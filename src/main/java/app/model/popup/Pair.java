package app.model.popup;

/**
 * Row of cart_has_item: a product a user put in the cart; the constructor leaves id at zero.
 */
public class Pair {
    public int id;
    public String userName;
    public int itemId;

    public Pair(String userName, int itemId) {
        this.userName = userName;
        this.itemId = itemId;
    }

    public String getUserName() {
        return userName;
    }
}
