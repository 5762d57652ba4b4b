/*
 * Bundles the two category lists it is given and keeps those same list references; the constructor
 * takes the top list first, the reverse of the order the fields are declared in.
 */
package com.torvevo.retail.model;

import com.torvevo.retail.model.category.Category;

import java.util.List;

public class ParsedCategories {

    public List<Category> allCategories, topCategories;

    public ParsedCategories(List<Category> topCategories, List<Category> allCategories) {
        this.topCategories = topCategories;
        this.allCategories = allCategories;
    }

    public List<Category> getAllCategories() {
        return allCategories;
    }

    public List<Category> getTopCategories() {
        return topCategories;
    }

}
