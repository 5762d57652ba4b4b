/*
 * Gives the shape of a JSON reply for one product: it has the same meta and status fields as the
 * list reply, but "data" holds a single Product.
 */
package com.torvevo.retail.model.product;

import com.google.gson.annotations.SerializedName;

public class SingleProductResponse {
   @SerializedName("meta")
   public Meta meta;
   
   @SerializedName("data")
   public Product data;
   
   @SerializedName("status")
   public String status;
   
   public Product getData() {
      return data;
   }
}
