// Stand-in for the CardStack swipe-card view (com.wenchao.cardstack, not served): shows the adapter's
// views as a stack, drags the top card with the finger and reports the swipe to a CardEventListener;
// a card whose swipeEnd returns true is discarded and the next one comes to the top. Built on
// FrameLayout.
package com.wenchao.cardstack;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

public class CardStack extends FrameLayout {

    /**
     * The index passed to the swipe calls is the direction: 0 up-left, 1 up-right, 2 down-left,
     * 3 down-right.
     */
    public interface CardEventListener {
        boolean swipeStart(int direction, float distance);

        boolean swipeContinue(int direction, float distanceX, float distanceY);

        boolean swipeEnd(int direction, float distance);

        void discarded(int index, int direction);

        void topCardTapped();
    }

    private static final int VISIBLE_CARDS = 3;

    private ArrayAdapter<?> adapter;
    private CardEventListener listener;
    private int contentResource;
    private int stackMargin;
    private int index;
    private View topView;
    private float downX;
    private float downY;
    private boolean dragging;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            loadCards();
        }
    };

    public CardStack(Context context) {
        super(context);
    }

    public CardStack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentResource(int resource) {
        this.contentResource = resource;
        loadCards();
    }

    public void setStackMargin(int margin) {
        this.stackMargin = margin;
        loadCards();
    }

    public void setListener(CardEventListener listener) {
        this.listener = listener;
    }

    public void setAdapter(ArrayAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        loadCards();
    }

    public void reset(boolean resetIndex) {
        if (resetIndex) {
            index = 0;
        }
        loadCards();
    }

    public int getCurrIndex() {
        return index;
    }

    /**
     * The adapter's view of the card on top, or null when no card is left.
     */
    public View getTopView() {
        return topView;
    }

    private void loadCards() {
        removeAllViews();
        topView = null;
        if (adapter == null) {
            return;
        }
        int last = Math.min(adapter.getCount(), index + VISIBLE_CARDS) - 1;
        for (int position = last; position >= index; position--) {
            View card = adapter.getView(position, null, this);
            View container = card;
            if (contentResource != 0) {
                View content = LayoutInflater.from(getContext()).inflate(contentResource, this, false);
                if (content instanceof ViewGroup) {
                    ((ViewGroup) content).addView(card);
                    container = content;
                }
            }
            int offset = (position - index) * stackMargin;
            container.setTranslationY(offset);
            addView(container);
            if (position == index) {
                topView = card;
            }
        }
    }

    private View topCard() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private static int direction(float dx, float dy) {
        return (dx > 0 ? 1 : 0) + (dy > 0 ? 2 : 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View card = topCard();
        if (card == null) {
            return super.onTouchEvent(event);
        }
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    if (listener != null) {
                        listener.swipeStart(direction(dx, dy), (float) Math.hypot(dx, dy));
                    }
                }
                if (dragging) {
                    card.setTranslationX(dx);
                    card.setTranslationY(dy);
                    if (listener != null) {
                        listener.swipeContinue(direction(dx, dy), Math.abs(dx), Math.abs(dy));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (listener != null) {
                        listener.topCardTapped();
                    }
                    return true;
                }
                dragging = false;
                int direction = direction(dx, dy);
                if (listener != null && listener.swipeEnd(direction, (float) Math.hypot(dx, dy))) {
                    int discarded = index;
                    index++;
                    loadCards();
                    listener.discarded(discarded, direction);
                } else {
                    card.setTranslationX(0);
                    card.setTranslationY(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                card.setTranslationX(0);
                card.setTranslationY(0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
