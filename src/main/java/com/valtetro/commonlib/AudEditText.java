/*
 * Text field that, in its two-argument constructor, reads a key, name, value, mandatory flag and
 * holder id from XML attributes, wraps them in a FlagConfig, and stores that both in fieldHolder
 * and as the view's tag. The one- and three-argument constructors skip this, so fieldHolder stays
 * null and no tag is set.
 */
package com.valtetro.commonlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import app.core.FlagConfig;
import app.core.StyleableRes;

public class AudEditText extends TextInputEditText {
    public FlagConfig fieldHolder;

    public AudEditText(Context context) {
        super(context);
    }

    public AudEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AudEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Load attributes
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, StyleableRes.ValtetroEditText, 0, 0);
        String key = attrsArray.getString(StyleableRes.ValtetroEditText_key);
        String name = attrsArray.getString(StyleableRes.ValtetroEditText_name);
        String value = attrsArray.getString(StyleableRes.ValtetroEditText_value);
        String mandatory = attrsArray.getString(StyleableRes.ValtetroEditText_mandatory);

        // 0 when holderid is absent. Missing string attributes reach FlagConfig as null, except an
        // absent mandatory, which becomes "false".
        int holderId = attrsArray.getResourceId(StyleableRes.ValtetroEditText_holderid, 0);
        // The values are copied out above, so recycling here loses nothing.
        attrsArray.recycle();
        // Argument order is holder id, name, value, key, mandatory.
        fieldHolder = new FlagConfig(holderId, name, value, key, mandatory == null ? "false" : mandatory);
        this.setTag(fieldHolder);

    }
}
