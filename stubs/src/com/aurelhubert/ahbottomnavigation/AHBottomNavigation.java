// Stand-in for AHBottomNavigation (com.aurelhubert.ahbottomnavigation), which is not served: only the members that
// the app calls, built on a plain LinearLayout with one TextView (icon above title, notification after it) per tab.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<TextView> views = new ArrayList<>();
    private final List<String> notifications = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentItem = 0;
    private int accentColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    private Typeface titleTypeface;

    public AHBottomNavigation(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(AHBottomNavigationItem item) {
        final int position = items.size();
        items.add(item);
        notifications.add("");
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTypeface(titleTypeface);
        Drawable icon = item.getDrawableRes() != 0 ? getContext().getDrawable(item.getDrawableRes()) : null;
        view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        view.setOnClickListener(v -> setCurrentItem(position, true));
        views.add(view);
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        refresh();
    }

    public void removeAllItems() {
        items.clear();
        views.clear();
        notifications.clear();
        removeAllViews();
        currentItem = 0;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        boolean wasSelected = position == currentItem;
        if (useCallback && listener != null && !listener.onTabSelected(position, wasSelected)) {
            return;
        }
        currentItem = position;
        refresh();
    }

    public void enableItemAtPosition(int position) {
        if (position >= 0 && position < views.size()) {
            views.get(position).setEnabled(true);
            refresh();
        }
    }

    public void disableItemAtPosition(int position) {
        if (position >= 0 && position < views.size()) {
            views.get(position).setEnabled(false);
            refresh();
        }
    }

    /**
     * Shows the notification as plain text in parentheses after the tab's title, so "3" on a tab
     * titled "Cart" gives "Cart (3)"; the library draws it as a separate badge over the tab
     * instead.
     */
    public void setNotification(String title, int position) {
        if (position >= 0 && position < notifications.size()) {
            notifications.set(position, title == null ? "" : title);
            refresh();
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTitleTypeface(Typeface typeface) {
        this.titleTypeface = typeface;
        for (TextView view : views) {
            view.setTypeface(typeface);
        }
    }

    /**
     * The typeface is ignored in this stub, whereas the library applies it to the notification
     * badges.
     */
    public void setNotificationTypeface(Typeface typeface) {
        // Notifications are drawn in the tab's own TextView, with the title typeface.
    }

    public void setAccentColor(int color) {
        this.accentColor = color;
        refresh();
    }

    public void setInactiveColor(int color) {
        this.inactiveColor = color;
        refresh();
    }

    /**
     * The colour is ignored in this stub, whereas the library uses it as the badges' background.
     */
    public void setNotificationBackgroundColor(int color) {
        // Notifications are shown as text after the title, without a background of their own.
    }

    public void setIndicatorBackgroundColor(int color) {
        // The selected tab is shown by its accent colour, without an indicator of its own.
    }

    private void refresh() {
        for (int i = 0; i < views.size(); i++) {
            TextView view = views.get(i);
            String notification = notifications.get(i);
            view.setText(notification.isEmpty() ? items.get(i).getTitle() : items.get(i).getTitle() + " (" + notification + ")");
            int color = i == currentItem ? accentColor : inactiveColor;
            view.setTextColor(view.isEnabled() ? color : Color.LTGRAY);
            view.setSelected(i == currentItem);
        }
    }
}
