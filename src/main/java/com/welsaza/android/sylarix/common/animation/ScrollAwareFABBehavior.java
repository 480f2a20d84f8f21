/*
 * Hides a floating action button when a nested vertical scroll consumes more than 15 pixels
 * downward. Shows it again on an upward scroll, or on an upward pull that the content could not
 * consume. The lock flag blocks only the hiding branch, and each non-touch (fling) nested-scroll
 * session is ended after its first dispatched step.
 */
package com.welsaza.android.sylarix.common.animation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {
	// While set, scrolling down no longer hides the button.
	private boolean scrollLocked;

	public ScrollAwareFABBehavior() {
		super();
	}

	public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void applyScrollState(View target, int type) {
		if (type == ViewCompat.TYPE_NON_TOUCH) {
			// Ending the target's non-touch nested-scroll session means later fling steps are no
			// longer dispatched to this behavior.
			ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
		}
	}

	@Override
	public void onNestedScroll(CoordinatorLayout coordinatorLayout,
							   FloatingActionButton child, View target,
							   int dxConsumed, int dyConsumed, int dxUnconsumed,
							   int dyUnconsumed,
							   int type) {
		super.onNestedScroll(coordinatorLayout, child, target,
				dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

		if (!scrollLocked && dyConsumed > 15 && child.getVisibility() == View.VISIBLE) {
			child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
				@Override
				@SuppressLint("RestrictedApi")
				public void onHidden(FloatingActionButton fab) {
					super.onHidden(fab);
					// INVISIBLE keeps the button in the layout; the show branch tests only for not
					// VISIBLE, so it restores either state.
					fab.setVisibility(View.INVISIBLE);
				}
			});
		} else if ((dyConsumed < -15 && child.getVisibility() != View.VISIBLE) ||
				(dyConsumed == 0 && dyUnconsumed < -15 && child.getVisibility() != View.VISIBLE)) {
			// The second case covers content already at its top: dyConsumed 0 with dyUnconsumed
			// -30 still shows the button.
			child.show();
		}
		applyScrollState(target, type);
	}

	@Override
	public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
									   FloatingActionButton child,
									   View directTargetChild, View target,
									   int axes, int type) {
		// Accepts only an exact vertical-axis value; anything else is left to the superclass.
		return (axes == ViewCompat.SCROLL_AXIS_VERTICAL) ||
				super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
	}

	public void setScrollLocked(boolean scrollLocked) {
		this.scrollLocked = scrollLocked;
	}
}
