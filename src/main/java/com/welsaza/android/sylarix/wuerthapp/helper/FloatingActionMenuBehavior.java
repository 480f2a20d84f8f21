/*
 * CoordinatorLayout behavior that moves a floating action menu up whenever a SylarixButton or the
 * note_view LinearLayout overlaps it. layoutDependsOn registers those views as dependencies. Each
 * time one of them moves or resizes, onDependentViewChanged recomputes the offset from all
 * overlapping dependencies and applies it, animating only full-height jumps.
 */
package com.welsaza.android.sylarix.wuerthapp.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.wuerthapp.R;

import java.util.List;

/**
 * Moves a FloatingActionsMenu up so it stays clear of an overlapping SylarixButton or note_view
 * layout.
 */
public class FloatingActionMenuBehavior extends CoordinatorLayout.Behavior {

    /**
     * Last translation applied to the child. It starts at 0, matching an unshifted menu, and lets
     * updateTranslation skip work when nothing changed.
     */
    private float translationY;

    /**
     * CoordinatorLayout needs this two-argument constructor when the behavior is named in a layout
     * attribute; both arguments are unused.
     */
    public FloatingActionMenuBehavior(Context context, AttributeSet attributeSet) {
        super();
    }

    /**
     * Returns 0 when nothing overlaps, otherwise the lowest value of translationY minus height,
     * never above 0. Example: a 120px view with translationY 50 gives -70.
     */
    private float calculateTranslationY(CoordinatorLayout parent, View child) {
        float translation = 0;

        List<View> dependencies = parent.getDependencies(child);
        final int size = dependencies.size();
        for (int i = 0; i < size; i++) {
            final View view = dependencies.get(i);
            if ((view instanceof SylarixButton
                    || (view instanceof LinearLayout
                    && view.getId() == R.id.note_view))
                    && parent.doViewsOverlap(child, view)) {
                translation = Math.min(translation, view.getTranslationY() - view.getHeight());
            }
        }

        return translation;
    }

    private void updateTranslation(CoordinatorLayout parent, View child, View dependency) {
        float newTranslation = calculateTranslationY(parent, child);
        if (newTranslation != translationY) {
            // Stops any running animation so it cannot overwrite the new value after a direct set.
            ViewCompat.animate(child).cancel();

            // A change equal to the dependency's full height animates, for example 0 to -120 when
            // a 120px button appears. Partial changes while the dependency slides are set directly
            // on each frame.
            if (Math.abs(newTranslation - translationY) == dependency.getHeight()) {
                ViewCompat.animate(child).translationY(newTranslation).setListener(null);
            } else {
                ViewCompat.setTranslationY(child, newTranslation);
            }
            translationY = newTranslation;
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return (dependency instanceof SylarixButton)
                || (dependency instanceof LinearLayout
                && dependency.getId() == R.id.note_view);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (child instanceof FloatingActionsMenu) {
            if ((dependency instanceof SylarixButton)
                    || (dependency instanceof LinearLayout
                    && dependency.getId() == R.id.note_view)) {
                updateTranslation(parent, child, dependency);
            }
        }

        // Returns false because only the translation changes, not the child's layout size or
        // position.
        return false;
    }
}
