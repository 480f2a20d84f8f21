/*
 * LinearLayout that passes one spec for both dimensions, making its measured box square. It uses
 * the width spec by default and the height spec when the app attribute fixed_value parses to 2.
 */
package com.welsaza.android.sylarix.common.controls;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {
    // When set, the side length follows the height instead of the width.
    private boolean square;

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same lookup repeats once per attribute with the same result; with no attributes
        // square stays false, and a non-numeric fixed_value makes parseInt throw.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String val = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "fixed_value");
            if (val != null) {
                square = Integer.parseInt(val) == 2;
            } else {
                square = false;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        // This constructor reads no attribute, so square stays false.
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (square) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
