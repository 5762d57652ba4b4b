/*
 * Groups the upfront settings under two keys, cod and cards, each parsed into its own class;
 * either one is null if its key is missing.
 */
package com.torvevo.retail.model.userType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpfrontCommission {

    @SerializedName("cod")
    @Expose
    public Cod cod;
    @SerializedName("cards")
    @Expose
    public Cards cards;

    public Cards getCards() {
        return cards;
    }

    public Cod getCod() {
        return cod;
    }
}
