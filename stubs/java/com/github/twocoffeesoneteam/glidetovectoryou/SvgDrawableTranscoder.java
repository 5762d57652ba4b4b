package com.github.twocoffeesoneteam.glidetovectoryou;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

/**
 * Stand-in for GlideToVectorYou's SvgDrawableTranscoder (v2.0.0): turns a decoded SVG into a
 * PictureDrawable that an ImageView can show.
 */
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

    @Override
    public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode, Options options) {
        SVG svg = toTranscode.get();
        Picture picture = svg.renderToPicture();
        return new SimpleResource<>(new PictureDrawable(picture));
    }
}
