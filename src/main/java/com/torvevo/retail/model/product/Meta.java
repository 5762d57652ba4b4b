/*
 * Wraps the "count" value of a JSON reply's meta block and exposes it through getCount.
 */
package com.torvevo.retail.model.product;

import com.google.gson.annotations.SerializedName;

public class Meta {
   @SerializedName("count")
   public int count;
   
   public int getCount() {
      return count;
   }
}
