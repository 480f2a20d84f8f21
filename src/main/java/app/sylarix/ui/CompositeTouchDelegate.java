package app.sylarix.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Composite TouchDelegate
 */
public class CompositeTouchDelegate extends TouchDelegate {
    private final List<TouchDelegate> delegates = new ArrayList<TouchDelegate>();

    private static final Rect EMPTY_BOUNDS = new Rect();

    /**
     * @param view The view the touchdelegates get attached to
     */
    public CompositeTouchDelegate(View view) {
        // With empty bounds the base class never matches a touch by itself. All hits come from the
        // added delegates.
        super(EMPTY_BOUNDS, view);
    }

    /**
     * Adds a delegate to this composite touchdelegate.
     */
    public void addDelegate(TouchDelegate delegate) {
        if (delegate != null)
            delegates.add(delegate);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean res = false;

        float x = event.getX();
        float y = event.getY();

        // Try for all touch delegates if we received any hit.
        for (TouchDelegate delegate : delegates) {
            // A delegate may shift the event's location, so the original coordinates are restored
            // before each call.
            event.setLocation(x, y); // set the correct position for the current TouchDelegate
            // The call comes before the ||, so every delegate still gets the event after one has
            // handled it.
            res = delegate.onTouchEvent(event) || res;
        }

        return res;
    }
}
