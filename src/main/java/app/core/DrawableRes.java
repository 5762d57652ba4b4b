/*
 * Exposes the app's ic_down drawable id to the library views.
 */
package app.core;

/**
 * Drawable resource ids used by the commonlib views, taken from the app's R.
 */
public final class DrawableRes {
    public static final int ic_down = com.torvevo.retail.R.drawable.ic_down;
}
