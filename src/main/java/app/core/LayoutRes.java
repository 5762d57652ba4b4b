/*
 * Exposes the app's customalert layout id to the library classes.
 */
package app.core;

/**
 * Layout resource ids used by the commonlib classes, taken from the app's R.
 */
public final class LayoutRes {
    public static final int customalert = com.torvevo.retail.R.layout.customalert;
}
