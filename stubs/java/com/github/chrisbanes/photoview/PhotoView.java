/*
 * Touches reach AppCompatImageView unchanged, while the library's PhotoView sends them to its
 * attacher.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for PhotoView's PhotoView (2.3.0): an image view that shows the whole image fitted and
 * centred. The app only loads images into it; the zoom gestures of the library are not kept.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
