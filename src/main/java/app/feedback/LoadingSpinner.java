/*
 * Provides a circular progress drawable that starts animating as soon as it is built. It is tinted
 * with the configured primary color through SRC_IN and drawn with a stroke width of 10. The
 * one-argument constructor uses a center radius of 30.
 */
package app.feedback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.style.StyleConfig;

/**
 * reusable loading circle
 */
public class LoadingSpinner extends CircularProgressDrawable {
    public LoadingSpinner(Context context) {
        super(context);
        setStrokeWidth(10f);
        setSpinnerSize(30f);
        // Color.parseColor throws IllegalArgumentException if the configured primary color string
        // cannot be parsed.
        setColorFilter(Color.parseColor(StyleConfig.getPrimaryColor()), PorterDuff.Mode.SRC_IN);
        start();
    }

    public LoadingSpinner(Context context, float sizeDip) {
        super(context);
        setStrokeWidth(10f);
        setSpinnerSize(sizeDip);
        setColorFilter(Color.parseColor(StyleConfig.getPrimaryColor()), PorterDuff.Mode.SRC_IN);
        start();
    }

    /**
     * The size is passed to setCenterRadius unchanged.
     */
    private void setSpinnerSize(float sizeDip) {
        setCenterRadius(sizeDip);
    }

}
