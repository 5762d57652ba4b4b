/*
 * Draws a text view on top of a circle filled with one color and ringed by another. Only the
 * two-argument constructor reads the ring width and color from XML attributes; the other
 * constructors leave both at zero. On each draw the view is squared to its larger side. Then the
 * full ring circle is painted, followed by a smaller fill circle and finally the text.
 */
package com.valtetro.commonlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import app.core.ColorRes;
import app.core.StyleableRes;

public class ValtetroCirculerView extends TextView{
    public float strokeWidth;
    public int strokeColor;
    /**
     * Fill color of the inner circle; no attribute sets it, so it stays 0, fully transparent,
     * until setSolidColor is called.
     */
    public int solidColor;
    public ValtetroCirculerView(Context context) {
        super(context);
    }

    public ValtetroCirculerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attrsArray = context.obtainStyledAttributes(
                attrs,
                StyleableRes.ValtetroCirculerView, 0, 0);

        // getDimension converts the XML value to pixels; the fallback of 1 is already in pixels.
        strokeWidth = attrsArray.getDimension(StyleableRes.ValtetroCirculerView_strokeWidth, 1);
        strokeColor = attrsArray.getColor(StyleableRes.ValtetroCirculerView_strokeColor, context.getResources().getColor(ColorRes.primary));
        attrsArray.recycle();


    }

    public ValtetroCirculerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {

        Paint insidePaint = new Paint();
        insidePaint.setColor(solidColor);
        insidePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        int h = this.getHeight();
        int w = this.getWidth();

        // For a view 80 wide and 120 tall, the diameter is 120 and the radius 60; with a
        // strokeWidth of 4 the inner circle gets radius 56, leaving a 4-pixel ring.
        int diameter = 0;
        if ( h > w)
            diameter = h;
        else
            diameter = w;



        // radius is half the diameter

        int radius = diameter / 2;
        // Forces both sides to the diameter so the circle fits a square view. Only a new diameter
        // sets them, since each set asks for another layout and draw.
        if (getMaxHeight() != diameter || getMaxWidth() != diameter) {
            setHeight(diameter);
            setWidth(diameter);
        }
        //draw outside circle
        canvas.drawCircle(radius , radius , radius , strokePaint);
        //draw inside circle
        canvas.drawCircle(radius, radius, radius - strokeWidth, insidePaint);

        //Now draw text
        super.draw(canvas);
    }

    /**
     * parseColor throws IllegalArgumentException for a string it cannot read; the new color shows
     * on the next draw.
     */
    public void setSolidColor(String color) {
        solidColor = Color.parseColor(color);
    }

    public void setStrokeColor(String color) {
        strokeColor = Color.parseColor(color);
    }

    /**
     * For example, 2 at density 3.0 gives a ring 6 pixels wide.
     */
    public void setStrokeWidth(int strokeWidth) {
        //converts dp to pixels based on display resolution.
        float scale = getContext().getResources().getDisplayMetrics().density;
        this.strokeWidth = strokeWidth * scale;
    }
}
