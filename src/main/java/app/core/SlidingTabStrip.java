/*
 * Draws decorations beneath its child title views: a colored selection bar at the top edge, a
 * bottom border and vertical separators between titles. Outside code writes selectedPosition and
 * positionOffset and must then trigger a redraw. onDraw then slides the bar toward the next tab by
 * that offset and blends its color. Colors come from customColorizer when it is set, otherwise
 * from the nested TabColorizer that the constructor fills in, which cycles its arrays by tab
 * position. If distributeWeights is set before tabs are added, each addView call spreads equal
 * weights over all children.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valtetro.commonlib.AudTabLayout;

public class SlidingTabStrip extends LinearLayout {

    /**
     * Alpha for the bottom border, 0x26 = 38 of 255, applied to the theme foreground color.
     */
    private static final int DEFAULT_BOTTOM_BORDER_COLOR_ALPHA = 0x26;
    /**
     * At 0 dp the border rectangle in onDraw has zero height and paints nothing visible.
     */
    private static final float BOTTOM_BORDER_THICKNESS_DIPS = 0.0f;
    /**
     * Converted to pixels as dividerHeight, which onDraw uses as the half-height of the selection
     * bar rectangle, not for the separators.
     */
    private static final float DEFAULT_DIVIDER_HEIGHT = 5.0f;
    /**
     * Fraction of the strip height taken by each separator line. onDraw clamps it to 0..1, and at
     * 1.0 the separators span the full height.
     */
    private static final float DEFAULT_SELECTED_INDICATOR_THICKNESS = 1.0f;
    /**
     * Stroke width for separators, truncated to whole pixels: at density 1.5 it gives 1 px.
     */
    private static final float DEFAULT_DIVIDER_THICKNESS_DIPS = 1.0f;
    public final int bottomBorderThickness;
    public final Paint bottomBorderPaint;
    public final int bottomBorderColor;
    public final float indicatorHeightFraction;
    /**
     * Read only inside addView(View), so it must be set before tabs are added for their weights to
     * be distributed.
     */
    public boolean distributeWeights=false;

    public final int dividerHeight;

    /**
     * When non-null, this replaces defaultColorizer on every draw; setting it back to null
     * restores the defaults.
     */
    public AudTabLayout.Colorizer customColorizer;
    public final TabColorizer defaultColorizer = new TabColorizer();

    public final Paint indicatorPaint;
    public final Paint dividerPaint;
    /**
     * Index of the child under the bar. onDraw passes it to getChildAt, so it must lie in
     * 0..childCount-1 whenever there are children.
     */
    public int selectedPosition;
    /**
     * Scroll progress from the selected tab toward the next one. Only values above 0 move and
     * blend the bar, and 1.0 places it fully on the next tab.
     */
    public float positionOffset;

    public SlidingTabStrip(Context context) {
        super(context, null);
        // A LinearLayout, being a ViewGroup, skips onDraw unless this flag is cleared, so without
        // this call none of the decorations appear.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        // outValue.data holds the packed color when the attribute resolves to a color value.
        context.getTheme().resolveAttribute(android.R.attr.colorForeground,
                outValue, true);
        final int themeForegroundColor = outValue.data;

        // Defaults: one opaque bar color for every tab, and one divider color with alpha 0, so
        // separators stay invisible until a colorizer supplies other colors.
        this.defaultColorizer.setIndicatorColors(0xFFF2FC90);
        this.defaultColorizer.setDividerColors(withAlpha(themeForegroundColor, (byte) 0));
        this.bottomBorderColor =
                withAlpha(themeForegroundColor, (byte) DEFAULT_BOTTOM_BORDER_COLOR_ALPHA);

        bottomBorderThickness = (int) (BOTTOM_BORDER_THICKNESS_DIPS * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(this.bottomBorderColor);

        dividerHeight = (int) (DEFAULT_DIVIDER_HEIGHT * density);
        indicatorPaint = new Paint();
        indicatorHeightFraction = DEFAULT_SELECTED_INDICATOR_THICKNESS;
        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth((int) (DEFAULT_DIVIDER_THICKNESS_DIPS * density));
    }
    /**
     * Keeps the RGB channels of color and replaces its alpha: withAlpha(0xFF123456, (byte) 0x26)
     * yields 0x26123456.
     */
    public static int withAlpha(int color, byte newAlpha) {
        return Color.argb(
                newAlpha,
                Color.red(color),
                Color.green(color),
                Color.blue(color));
    }

    @Override
    public void onDraw(Canvas canvas) {
        final int height = getHeight();
        int childCount = getChildCount();
        final float clampedIndicatorHeightFraction = Math.min(Math.max(0.0f, indicatorHeightFraction), 1.0f);
        // Example: a height of 48 px and a fraction of 0.5 give 24 px separators, and the 12 px
        // top offset computed below centres them vertically.
        final int clampedIndicatorHeight = (int) (height * clampedIndicatorHeightFraction);

        // Chosen once per draw, so the bar and the separators take their colors from the same
        // source.
        final AudTabLayout.Colorizer colorizer = (customColorizer != null) ? customColorizer : defaultColorizer;

        // Thick colored indicator across the top edge of the current selection
        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            // Colors come from the colorizer, by tab position
            int color = colorizer.getIndicatorColor(selectedPosition);

            // Blending and sliding are skipped when the offset is 0 and on the last tab, which has
            // no next child.
            if (positionOffset > 0.0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = colorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // Blend the RGB channels of both colors by the scroll offset
                    float inverseRatio = 1.0f - positionOffset;
                    // Example: red 0xFFFF0000 to blue 0xFF0000FF at offset 0.25 gives r = 191 and
                    // b = 63 after truncation. Color.rgb makes the result opaque, so an alpha from
                    // the colorizer survives only when both colors are equal.
                    float r = Color.red(color) * inverseRatio + Color.red(nextColor) * positionOffset;
                    float g = Color.green(color) * inverseRatio + Color.green(nextColor) * positionOffset;
                    float b = Color.blue(color) * inverseRatio + Color.blue(nextColor) * positionOffset;
                    color = Color.rgb((int) r, (int) g, (int) b);
                }

                // Slide the indicator toward the next tab
                View nextTitle = getChildAt(selectedPosition + 1);
                // Both edges move linearly: a current tab at 0..100 and a next tab at 100..220
                // give 50..160 at offset 0.5.
                left = (int) (positionOffset * nextTitle.getLeft() +
                        (1.0f - positionOffset) * left);
                right = (int) (positionOffset * nextTitle.getRight() +
                        (1.0f - positionOffset) * right);
            }
            indicatorPaint.setColor(color);

            // The rectangle spans -dividerHeight to +dividerHeight around the top edge, so only
            // its lower half, dividerHeight pixels tall, lies inside the strip.
            canvas.drawRect(left, 0-dividerHeight, right,
                    0+dividerHeight, indicatorPaint);
        }

        // Thin underline along the entire bottom edge
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);

        // Vertical separators between the titles
        final int separatorTop = (height - clampedIndicatorHeight) / 2;
        // Stops one short of the last child, so n tabs get n-1 separators, each drawn at a child's
        // right edge in the colorizer's color for that index.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            dividerPaint.setColor(colorizer.getDividerColor(i));
            canvas.drawLine(child.getRight(), separatorTop, child.getRight(),
                    separatorTop + clampedIndicatorHeight, dividerPaint);
        }


    }
    /**
     * Only this one-argument overload re-weights. Children added through the other addView
     * overloads keep their params until a later call here.
     */
    @Override
    public void addView(View child) {
        super.addView(child);

        if (distributeWeights) {
            int childCount = this.getChildCount();
            // Every child gets weight 1/n with wrap-content size, replacing any layout params it
            // had; with 4 tabs each gets 0.25.
            float oneUnit = (float) 1/ childCount;
            for (int i = 0; i < childCount; i++) {
                System.out.println(oneUnit);
                this.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, oneUnit));
            }
        }
    }
    /**
     * Default Colorizer backed by two color arrays. Each setter stores the varargs array as given,
     * so passing an existing array shares it with the caller.
     */
    public static class TabColorizer implements AudTabLayout.Colorizer {

        public int[] indicatorColors;

        public int[] dividerColors;

        public void setIndicatorColors(int... colors) {
            indicatorColors = colors;
        }

        public void setDividerColors(int... colors) {
            dividerColors = colors;
        }

        @Override
        public int getIndicatorColor(int position) {
            // Cycles the array by position: with 3 colors, position 4 uses index 1. An empty array
            // makes % throw ArithmeticException, and an unset array throws NullPointerException.
            return indicatorColors[position % indicatorColors.length];
        }

        @Override
        public int getDividerColor(int position) {
            // Cycles dividerColors by position in the same way as getIndicatorColor.
            return dividerColors[position % dividerColors.length];
        }
    }

}
