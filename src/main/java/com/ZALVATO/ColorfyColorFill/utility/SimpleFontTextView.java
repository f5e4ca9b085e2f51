/*
 * The text-view counterpart of SimpleFontButton. Every constructor sets FontUtils' secondary
 * typeface once the superclass has applied its attributes, whereas HeaderTextView uses the primary
 * one.
 */
package com.ZALVATO.ColorfyColorFill.utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SimpleFontTextView extends AppCompatTextView {

    public SimpleFontTextView(Context context) {
        super(context);
        setTypeface(FontUtils.getSecondaryTypeface(context));
    }

    public SimpleFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontUtils.getSecondaryTypeface(context));
    }

    public SimpleFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(FontUtils.getSecondaryTypeface(context));
    }
}
