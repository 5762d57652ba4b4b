/*
 * Pairs a title string with a data string; the constructor takes the title first, then the data.
 */
package com.torvevo.retail.model;

public class ItemDetails {

    public String data, title;

    public ItemDetails(String title, String data) {
        this.title = title;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

}
