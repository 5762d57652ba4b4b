/*
 * Subclasses the Material TextInputLayout and adds nothing; each constructor passes its arguments
 * unchanged to the matching superclass constructor, so it behaves exactly like that layout.
 */
package com.valtetro.commonlib;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

public class AudTextInputLayout extends TextInputLayout {
    public AudTextInputLayout(Context context) {
        super(context);
    }

    public AudTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
