// Stand-in for com.mypopsy:floatingsearchview (not served): a search bar with a leading icon, a text
// field, a row of menu actions and a suggestion list shown while the bar is activated. Built on plain
// Android views and appcompat's MenuBuilder. Menu items are created in code the first time the app
// looks them up with getMenu().findItem(id), so no menu resource is needed.
package com.mypopsy.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsaza.android.sylarix.wuerthapp.R;

public class FloatingSearchView extends LinearLayout {

    public interface OnSearchFocusChangedListener {
        void onFocusChanged(boolean focused);
    }

    public interface OnIconClickListener {
        void onNavigationClick();
    }

    public interface OnSearchListener {
        void onSearchAction(CharSequence text);
    }

    private final ImageView icon;
    private final EditText text;
    private final LinearLayout actions;
    private final RecyclerView suggestions;
    private final ActionMenu menu;
    private final GradientDrawable background = new GradientDrawable();
    private OnSearchFocusChangedListener focusListener;
    private OnIconClickListener iconClickListener;
    private OnSearchListener searchListener;
    private MenuItem.OnMenuItemClickListener menuItemClickListener;

    public FloatingSearchView(Context context) {
        this(context, null);
    }

    public FloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        background.setColor(Color.WHITE);
        int size = (int) (48 * getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackground(background);
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        icon.setOnClickListener(v -> {
            if (iconClickListener != null) {
                iconClickListener.onNavigationClick();
            }
        });
        bar.addView(icon, new LayoutParams(size, size));
        text = new EditText(context);
        text.setId(R.id.fsv_search_text);
        text.setSingleLine(true);
        text.setBackground(null);
        text.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        text.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus != isActivated()) {
                setActivated(hasFocus);
            }
            if (focusListener != null) {
                focusListener.onFocusChanged(hasFocus);
            }
        });
        text.setOnEditorActionListener((v, actionId, event) -> {
            if (searchListener != null) {
                searchListener.onSearchAction(text.getText());
            }
            return false;
        });
        bar.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        actions = new LinearLayout(context);
        actions.setOrientation(HORIZONTAL);
        bar.addView(actions, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        suggestions = new RecyclerView(context);
        suggestions.setLayoutManager(new LinearLayoutManager(context));
        suggestions.setVisibility(GONE);
        addView(suggestions, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        menu = new ActionMenu(context, size);
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder builder, MenuItem item) {
                return menuItemClickListener != null && menuItemClickListener.onMenuItemClick(item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder builder) {
            }
        });
    }

    /**
     * Activated shows the suggestion list and gives the text field the focus.
     */
    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        if (suggestions == null) {
            return;
        }
        suggestions.setVisibility(activated && suggestions.getAdapter() != null ? VISIBLE : GONE);
        if (activated) {
            text.requestFocus();
        } else {
            text.clearFocus();
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void setText(CharSequence value) {
        text.setText(value);
    }

    public CharSequence getText() {
        return text.getText();
    }

    public void setHint(CharSequence hint) {
        text.setHint(hint);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        text.addTextChangedListener(watcher);
    }

    public void setRadius(float radius) {
        background.setCornerRadius(radius);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        suggestions.setAdapter(adapter);
        suggestions.setVisibility(isActivated() && adapter != null ? VISIBLE : GONE);
    }

    public RecyclerView.Adapter getAdapter() {
        return suggestions.getAdapter();
    }

    public void setOnSearchFocusChangedListener(OnSearchFocusChangedListener listener) {
        this.focusListener = listener;
    }

    public void setOnIconClickListener(OnIconClickListener listener) {
        this.iconClickListener = listener;
    }

    public void setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.searchListener = listener;
    }

    /**
     * The bar's menu: an item is added when first looked up, and each visible item shows as an icon
     * button in the bar.
     */
    private final class ActionMenu extends MenuBuilder {
        private final int size;

        ActionMenu(Context context, int size) {
            super(context);
            this.size = size;
        }

        /**
         * Unlike MenuBuilder.findItem, which gives null for an id that is not in the menu, this
         * adds an untitled item with that id on the first lookup and returns it, so each lookup of
         * the same id afterwards finds that one item.
         */
        @Override
        public MenuItem findItem(int id) {
            MenuItem item = super.findItem(id);
            return item != null ? item : add(Menu.NONE, id, Menu.NONE, "");
        }

        @Override
        public void onItemsChanged(boolean structureChanged) {
            super.onItemsChanged(structureChanged);
            if (actions == null) {
                return;
            }
            actions.removeAllViews();
            for (MenuItemImpl item : getVisibleItems()) {
                ImageView button = new ImageView(getContext());
                button.setScaleType(ImageView.ScaleType.CENTER);
                button.setImageDrawable(item.getIcon());
                button.setContentDescription(item.getTitle());
                button.setOnClickListener(v -> performItemAction(item, 0));
                actions.addView(button, new LayoutParams(size, size));
            }
        }
    }
}
