/*
 * Exposes the app's circularImageViewStyle attribute id to the library views.
 */
package app.core;

/**
 * Attribute resource ids used by the commonlib views, taken from the app's R.
 */
public final class AttrRes {
    public static final int circularImageViewStyle = com.torvevo.retail.R.attr.circularImageViewStyle;
}
