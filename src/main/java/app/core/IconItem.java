package app.core;

import android.graphics.drawable.Drawable;

/**
 * Pairs a drawable icon with a text label; both fields start unset.
 */
public class IconItem {
    public Drawable icon;
    public String label;
}
