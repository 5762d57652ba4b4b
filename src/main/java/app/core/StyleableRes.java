/*
 * Copies the app's styleable attribute arrays and their index constants under fixed names. Library
 * views can then read their custom XML attributes without referring to the app's R class. Each
 * index is a position in the array whose name it starts with, as used with obtainStyledAttributes.
 */
package app.core;

/**
 * Styleable arrays and indices read by the commonlib views, taken from the app's R.
 */
public final class StyleableRes {
    /**
     * Attribute set of the circular image view; the four indices below point into it.
     */
    public static final int[] AudCircularImageView = com.torvevo.retail.R.styleable.AudCircularImageView;
    public static final int AudCircularImageView_border = com.torvevo.retail.R.styleable.AudCircularImageView_border;
    public static final int AudCircularImageView_border_color = com.torvevo.retail.R.styleable.AudCircularImageView_border_color;
    public static final int AudCircularImageView_border_width = com.torvevo.retail.R.styleable.AudCircularImageView_border_width;
    public static final int AudCircularImageView_shadow = com.torvevo.retail.R.styleable.AudCircularImageView_shadow;
    /**
     * Attribute set holding the stroke color and width indices that follow.
     */
    public static final int[] ValtetroCirculerView = com.torvevo.retail.R.styleable.ValtetroCirculerView;
    public static final int ValtetroCirculerView_strokeColor = com.torvevo.retail.R.styleable.ValtetroCirculerView_strokeColor;
    public static final int ValtetroCirculerView_strokeWidth = com.torvevo.retail.R.styleable.ValtetroCirculerView_strokeWidth;
    /**
     * Attribute set read through the six ValtetroEditText indices below.
     */
    public static final int[] ValtetroEditText = com.torvevo.retail.R.styleable.ValtetroEditText;
    public static final int ValtetroEditText_dependentOn = com.torvevo.retail.R.styleable.ValtetroEditText_dependentOn;
    public static final int ValtetroEditText_holderid = com.torvevo.retail.R.styleable.ValtetroEditText_holderid;
    public static final int ValtetroEditText_key = com.torvevo.retail.R.styleable.ValtetroEditText_key;
    public static final int ValtetroEditText_mandatory = com.torvevo.retail.R.styleable.ValtetroEditText_mandatory;
    public static final int ValtetroEditText_name = com.torvevo.retail.R.styleable.ValtetroEditText_name;
    public static final int ValtetroEditText_value = com.torvevo.retail.R.styleable.ValtetroEditText_value;
}
