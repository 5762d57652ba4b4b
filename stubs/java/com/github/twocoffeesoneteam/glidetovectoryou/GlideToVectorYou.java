package com.github.twocoffeesoneteam.glidetovectoryou;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

/**
 * Stand-in for GlideToVectorYou's GlideToVectorYou (v2.0.0): loads an SVG from a Uri into an
 * ImageView through Glide, decoded by AndroidSVG. The library registers its SVG decoder in a Glide
 * module; here it is registered on the Glide instance before the first load.
 */
public class GlideToVectorYou {

    private static Glide registeredOn;

    public static void justLoadImage(Activity activity, Uri uri, ImageView imageView) {
        registerSvg(activity);
        Glide.with(activity)
                .as(PictureDrawable.class)
                .listener(new SvgSoftwareLayerSetter())
                .load(uri)
                .into(imageView);
    }

    private static synchronized void registerSvg(Context context) {
        Glide glide = Glide.get(context);
        if (registeredOn != glide) {
            glide.getRegistry()
                    .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                    .append(InputStream.class, SVG.class, new SvgDecoder());
            registeredOn = glide;
        }
    }
}
