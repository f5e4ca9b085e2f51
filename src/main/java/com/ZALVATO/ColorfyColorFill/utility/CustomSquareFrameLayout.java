/*
 * A FrameLayout whose height always equals its measured width, giving square cells whatever height
 * the parent offers.
 */
package com.ZALVATO.ColorfyColorFill.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomSquareFrameLayout extends FrameLayout {
    public CustomSquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSquareFrameLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both axes so children are measured against a square. With
        // an exact width of 300px and a height of 500px, everything is sized 300 by 300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth()); // Makes the height equal the width.
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass is told that the new height equals the new width, matching the measured
        // square.
        super.onSizeChanged(w, w, oldw, oldh);
    }
}
