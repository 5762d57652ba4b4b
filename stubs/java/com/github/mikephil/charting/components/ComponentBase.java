/*
 * setTextSize here keeps any size, while the library's setTextSize first limits it to 6 to 24 dp.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for MPAndroidChart's ComponentBase (v3.1.0): the enabled flag and the text size that
 * every chart component has.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mTextSize = Utils.convertDpToPixel(10f);

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Size in dp, kept in pixels.
     */
    public void setTextSize(float size) {
        mTextSize = Utils.convertDpToPixel(size);
    }

    public float getTextSize() {
        return mTextSize;
    }
}
