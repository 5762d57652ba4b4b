/*
 * Exposes the app's ValtetroAlertDialog style id to the library classes.
 */
package app.core;

/**
 * Style resource ids used by the commonlib classes, taken from the app's R.
 */
public final class StyleRes {
    public static final int ValtetroAlertDialog = com.torvevo.retail.R.style.ValtetroAlertDialog;
}
