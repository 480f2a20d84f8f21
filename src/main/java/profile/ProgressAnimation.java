/*
 * Animation that changes a ProgressBar's value instead of transforming a view: each frame sets
 * progress linearly between two values.
 */
package profile;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

class ProgressAnimation extends Animation {
    private ProgressBar progressBar;
    private double fromValue;
    private double toValue;

    ProgressAnimation(ProgressBar progressBar, double fromValue, double toValue) {
        this.progressBar = progressBar;
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);

        // interpolatedTime runs from 0 to 1; e.g. animating 0 to 35 at 0.5 gives 17.5, which is
        // set as 17.
        double val = fromValue + ((toValue - fromValue) * interpolatedTime);
        progressBar.setProgress((int) val);
    }
}
