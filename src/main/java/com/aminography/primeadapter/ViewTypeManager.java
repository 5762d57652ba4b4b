/*
 * Keeps a two-way lookup between model classes and integer view-type ids in static maps. Each
 * construction registers PickerModel under id 1 in both maps, so repeated construction overwrites
 * the same entries and the maps stay mirror images.
 */
package com.aminography.primeadapter;

import java.util.LinkedHashMap;
import java.util.Map;

import app.picker.model.item.PickerModel;

/**
 * To manage view-type ids for all view-types which are associated to classes.
 */
public final class ViewTypeManager {

    public static final Companion Companion = new Companion();

    public static final Map<Class<?>, Integer> map = new LinkedHashMap<>();

    public static final Map<Integer, Class<?>> reverseMap = new LinkedHashMap<>();

    public ViewTypeManager() {
        map.put(PickerModel.class, 1);
        reverseMap.put(1, PickerModel.class);
    }

    public static final class Companion {
        private Companion() {}
    }
}
