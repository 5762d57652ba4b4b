/*
 * Declares a callback with no state of its own that answers two colour queries, each keyed by a
 * tab position.
 */
package com.valtetro.commonlib;

/**
 * Tab layout whose strip is app.core.SlidingTabStrip. Only its Colorizer type is used.
 */
public class AudTabLayout {

    /**
     * Supplies the strip's indicator and divider colours (SlidingTabStrip.TabColorizer).
     */
    public interface Colorizer {
        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }
}
