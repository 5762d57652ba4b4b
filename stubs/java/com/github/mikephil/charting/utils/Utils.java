package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/**
 * Stand-in for MPAndroidChart's Utils (v3.1.0): only the dp to pixel conversion, with the
 * display metrics of the system resources.
 */
public abstract class Utils {

    /**
     * No init is needed here, while the library returns dp unchanged until Utils.init has run.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
