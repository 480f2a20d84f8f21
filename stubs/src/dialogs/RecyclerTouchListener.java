// Stand-in for the swipe-to-reveal RecyclerView touch listener (published on JitPack only, not
// served): a horizontal drag slides a row's foreground view aside to show its background, and a tap
// on the option view of a row reports the option's id and the row's adapter position.
package dialogs;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnSwipeOptionsClickListener {
        void onSwipeOptionClicked(int viewId, int position);
    }

    private final RecyclerView recyclerView;
    private final int touchSlop;
    private int foregroundId;
    private int optionViewId;
    private int backgroundId;
    private OnSwipeOptionsClickListener listener;

    private View touchedRow;
    private float downX;
    private float downY;
    private boolean swiping;

    public RecyclerTouchListener(Activity activity, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    /**
     * The id of the row's view that slides aside.
     */
    public void setLayoutId(int foregroundId) {
        this.foregroundId = foregroundId;
    }

    /**
     * The id of the option view that reports taps, and of the background that the slide reveals.
     */
    public void setDragHandlers(int optionViewId, int backgroundId, OnSwipeOptionsClickListener listener) {
        this.optionViewId = optionViewId;
        this.backgroundId = backgroundId;
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return handle(e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        handle(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean handle(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedRow = recyclerView.findChildViewUnder(e.getX(), e.getY());
                downX = e.getX();
                downY = e.getY();
                swiping = false;
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dx = e.getX() - downX;
                if (!swiping && touchedRow != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                    swiping = true;
                }
                if (swiping) {
                    View foreground = foregroundOf(touchedRow);
                    if (foreground != null) {
                        foreground.setTranslationX(Math.max(-revealWidth(touchedRow), Math.min(0f, dx)));
                    }
                }
                return swiping;
            }
            case MotionEvent.ACTION_UP: {
                if (swiping) {
                    // A row released past half of its background stays open, any other springs back.
                    View foreground = foregroundOf(touchedRow);
                    if (foreground != null) {
                        float width = revealWidth(touchedRow);
                        foreground.setTranslationX(-foreground.getTranslationX() > width / 2 ? -width : 0f);
                    }
                    swiping = false;
                    return true;
                }
                if (touchedRow != null && listener != null && hitsOption(touchedRow, e)) {
                    int position = recyclerView.getChildAdapterPosition(touchedRow);
                    View foreground = foregroundOf(touchedRow);
                    if (foreground != null) {
                        foreground.setTranslationX(0f);
                    }
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onSwipeOptionClicked(optionViewId, position);
                    }
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                return false;
            default:
                return false;
        }
    }

    private View foregroundOf(View row) {
        return row == null ? null : row.findViewById(foregroundId);
    }

    private float revealWidth(View row) {
        View background = row.findViewById(backgroundId);
        return background != null && background.getWidth() > 0 ? background.getWidth() : row.getWidth() / 3f;
    }

    private boolean hitsOption(View row, MotionEvent e) {
        View option = row.findViewById(optionViewId);
        if (option == null || option.getVisibility() != View.VISIBLE || !option.isShown()) {
            return false;
        }
        Rect bounds = new Rect();
        option.getGlobalVisibleRect(bounds);
        int[] location = new int[2];
        recyclerView.getLocationInWindow(location);
        return bounds.contains((int) e.getX() + location[0], (int) e.getY() + location[1]);
    }
}
