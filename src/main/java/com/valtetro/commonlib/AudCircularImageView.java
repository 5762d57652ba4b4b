/*
 * Draws the image drawable as a circle inside a ring. Each onDraw turns the drawable into a
 * bitmap, scales it to a square the size of the canvas's shorter side, and paints two concentric
 * circles: the border paint first, then the image through a clamped bitmap shader. XML attributes
 * set the border width, the border colour and the shadow. onDraw also stores the diameter that
 * onMeasure uses as its default size.
 */
package com.valtetro.commonlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.AttrRes;
import app.core.StyleableRes;

public class AudCircularImageView extends AppCompatImageView {

    /**
     * Rebuilt on every draw from the current drawable.
     */
    public Bitmap drawableBitmap;
    public Paint imagePaint = new Paint();
    public Paint borderPaint;
    /**
     * In pixels. It stays 0 when the border attribute is false.
     */
    public int borderWidth;
    /**
     * Stays 0 until the first draw with a drawable, so the first onMeasure with an unspecified
     * spec gets 0.
     */
    public int diameter;

    public AudCircularImageView(Context context) {
        this(context, null);
    }

    public AudCircularImageView(Context context, AttributeSet attrs) {
        this(context, attrs, AttrRes.circularImageViewStyle);
    }

    public AudCircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        imagePaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);

        TypedArray attrsArray = context.obtainStyledAttributes(attrs, StyleableRes.AudCircularImageView, defStyle, 0);
        // The border is on by default. When it is off, the width stays 0, so the border circle has
        // the same radius as the image circle and is drawn beneath it.
        if (attrsArray.getBoolean(StyleableRes.AudCircularImageView_border, true)) {
            final float densityMultiplier = getContext().getResources().getDisplayMetrics().density;
            // 4 dp rounded to pixels. For example, density 2.0 gives 8.5, which becomes 8 px.
            final int defaultBorderSize = (int) (4 * densityMultiplier + 0.5f);
            setBorderWidth(attrsArray.getDimensionPixelOffset(StyleableRes.AudCircularImageView_border_width, defaultBorderSize));
            setBorderColor(attrsArray.getColor(StyleableRes.AudCircularImageView_border_color, Color.WHITE));
        }
        if (attrsArray.getBoolean(StyleableRes.AudCircularImageView_shadow, false)) {
            enableShadow();
        }
        attrsArray.recycle();
    }

    /**
     * A BitmapDrawable hands back its own bitmap; any other drawable is painted into a new
     * ARGB_8888 bitmap.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (null == drawable) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // A drawable without an intrinsic size, such as a plain colour, is drawn into one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = getDefaultSize(diameter, widthMeasureSpec);
        int height = getDefaultSize(diameter, heightMeasureSpec);
        // For example, an exact 100×100 spec measures as 100×102.
        setMeasuredDimension(width, height + 2);
    }

    @SuppressLint("NewApi")
    public void enableShadow() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, borderPaint);

        // A black shadow with blur radius 4, shifted 2 px down, under the border circle.
        borderPaint.setShadowLayer(4.0f, 0.0f, 2.0f, Color.BLACK);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawableBitmap = drawableToBitmap(getDrawable());
        if (drawableBitmap != null) {
            // The diameter is the shorter side of the canvas.
            diameter = canvas.getWidth();
            if (canvas.getHeight() < diameter)
                diameter = canvas.getHeight();

            BitmapShader shader;
            // Rescaled without filtering on each draw; the clamp modes extend edge pixels beyond
            // the bitmap.
            shader = new BitmapShader(Bitmap.createScaledBitmap(drawableBitmap, diameter, diameter, false), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            imagePaint.setShader(shader);
            // inner radius; the circles are centered at borderWidth + circleCenter
            int circleCenter = (diameter - (borderWidth * 2)) / 2;


            // For example, with diameter 100 and border 8: circleCenter is 42, the centre is at
            // 50, the ring radius is 46 and the image radius is 38, so an 8 px ring shows around
            // the image.
            canvas.drawCircle(borderWidth + circleCenter, borderWidth + circleCenter, ((diameter - (borderWidth * 2)) / 2) + borderWidth - 4.0f, borderPaint);
            canvas.drawCircle(borderWidth + circleCenter, borderWidth + circleCenter, ((diameter - (borderWidth * 2)) / 2) - 4.0f, imagePaint);
        }
    }

    public void setBorderColor(int borderColor) {
        if (borderPaint != null) {
            borderPaint.setColor(borderColor);
        }
        invalidate();
    }

    /**
     * requestLayout re-measures and invalidate redraws with the new ring.
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        this.requestLayout();
        this.invalidate();
    }
}
