/*
 * Configures a floating search view for quick article entry: icons, menu items, focus handling and
 * the keyboard's search action. initialize sets the icons and listeners, and setSearchListener
 * forwards text changes, menu clicks and submissions to one listener. When an entry configuration
 * is active, an entry item of type 5 is kept at index 0 of the list of displayed items.
 */
package com.welsaza.android.sylarix.wuerthapp.views.displayitemviews;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.mypopsy.widget.FloatingSearchView;
import com.torlera.core.models.views.FastEntryConfig;
import com.torlera.core.models.views.SearchDisplayItem;

import java.util.ArrayList;
import java.util.List;

import ui.search.SearchAdapter;
import icons.IconBuilder;
import icons.BrandIconFont;
import resources.ColorResIds;
import resources.IdResIds;
import resources.IntegerResIds;

public class FastEntrySearch extends FloatingSearchView {
    private boolean initialized;
    private SearchDisplayItem entryItem;
    /**
     * Counts search events since the last forwarded one; it returns to 0 after each forward.
     */
    private int searchEventCount = 0;

    public FastEntrySearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The clear item shows only while the view has focus and holds text; losing focus also hides
     * add-to-cart and switches the back arrow back to the search icon.
     */
    private void updateFocusState(boolean activated) {
        setClearVisible(activated && getText().length() > 0);
        if (!activated) {
            getMenu().findItem(IdResIds.addToCart).setVisible(false);
            setIcon(createIcon(BrandIconFont.IconName.interface_search, ColorResIds.navigationIcon));
        } else {
            setIcon(createIcon(BrandIconFont.IconName.interface_arrow_left, ColorResIds.navigationIcon));
        }
    }

    /**
     * Returns true for every item, so each menu click is reported as handled, including ids other
     * than clear and submit.
     */
    private boolean onMenuItemSelected(SearchListener listener, MenuItem item) {
        if (item.getItemId() == IdResIds.clear) {
            setText("");
        } else if (item.getItemId() == IdResIds.submit) {
            listener.onQuerySubmitted(getText().toString());
        }
        return true;
    }

    // Only every second search event is passed on to the listener.
    private void onSearchSubmitted(SearchListener listener, CharSequence text) {
        // Trace: the first event raises the count to 1 and is dropped; the second raises it to 2,
        // is forwarded, and resets the count.
        this.searchEventCount++;
        if (this.searchEventCount > 1) {
            listener.onQuerySubmitted(text.toString());
            this.searchEventCount = 0;
        }
    }

    private void setClearVisible(boolean visible) {
        getMenu().findItem(IdResIds.clear).setVisible(visible);
    }

    private List<SearchDisplayItem> getCurrentSearchDisplayItems() {
        // The adapter is cast to SearchAdapter; with no adapter an empty list is returned.
        if (getAdapter() != null) {
            return ((SearchAdapter) getAdapter()).getItems();
        }
        return new ArrayList<>();
    }

    private IconBuilder createIcon(BrandIconFont.IconName icon, int colorRes) {
        return createSizedIcon(icon, colorRes, getResources().getInteger(IntegerResIds.iconSize));
    }

    private IconBuilder createSizedIcon(BrandIconFont.IconName icon, int colorRes, int size) {
        return new IconBuilder(getContext()).icon(icon).colorRes(colorRes).sizeDp(size);
    }

    public FastEntrySearch initialize() {
        setRadius(0.0F);
        setIcon(new IconBuilder(getContext()).icon(BrandIconFont.IconName.interface_search).sizeDp(getResources().getInteger(IntegerResIds.iconSize)).colorRes(ColorResIds.navigationIcon));

        Menu menu = getMenu();
        menu.findItem(IdResIds.addToCart).setVisible(false);
        menu.findItem(IdResIds.clear).setVisible(false);
        menu.findItem(IdResIds.addToCart).setIcon(createIcon(BrandIconFont.IconName.ecommerce_shopcart_download, ColorResIds.menuIcon));
        menu.findItem(IdResIds.submit).setIcon(createIcon(BrandIconFont.IconName.ecommerce_shopcart_download, ColorResIds.menuIcon));
        // The clear icon uses a fixed size of 16 dp instead of the configured icon size.
        menu.findItem(IdResIds.clear).setIcon(createSizedIcon(BrandIconFont.IconName.interface_cross, ColorResIds.menuIcon, 16));

        setOnSearchFocusChangedListener(this::updateFocusState);
        setOnIconClickListener(this::clearFocus);
        ((EditText) findViewById(IdResIds.searchText)).setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        this.initialized = true;
        return this;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public FastEntrySearch setSearchListener(SearchListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This matches updateFocusState: clear is shown only when there is text and the
                // view is activated.
                FastEntrySearch.this.setClearVisible(s.length() > 0 && FastEntrySearch.this.isActivated());
                listener.onQueryChanged(s.toString());
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {

            }
        });
        // Every menu click and search submission goes to the same listener given here.
        setOnMenuItemClickListener(item -> FastEntrySearch.this.onMenuItemSelected(listener, item));
        setOnSearchListener(text -> FastEntrySearch.this.onSearchSubmitted(listener, text));
        return this;
    }

    public void setEntryConfig(FastEntryConfig fastEntryConfig, boolean active) {
        // The entry item is enabled only for search type 0; reapplying the current items inserts
        // or removes it at the top.
        if (active) {
            this.entryItem = new SearchDisplayItem()
                    .setSubtitle(fastEntryConfig.getArticleButtonText())
                    .setSubtitle2(fastEntryConfig.getMaterialNumberText())
                    .setEnabled(fastEntryConfig.getSearchType() == 0)
                    .setType(5);
        } else {
            this.entryItem = null;
        }
        setSearchDisplayItems(getCurrentSearchDisplayItems());
    }

    public void setAddToCartVisible(boolean visible) {
        // While the view is not activated, add-to-cart stays hidden whatever value is passed.
        if (isActivated()) {
            getMenu().findItem(IdResIds.addToCart).setVisible(visible);
        }
    }

    /**
     * The list is changed in place, so it must allow add, set and remove; a null list is replaced
     * by an empty one.
     */
    public void setSearchDisplayItems(List<SearchDisplayItem> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (this.entryItem != null) {
            // Index 0 is the entry slot: an existing type 5 item there is replaced; otherwise the
            // entry is inserted, which shifts the other items down by one.
            if (items.size() <= 0 || items.get(0).getType() != 5) {
                items.add(0, this.entryItem);
            } else {
                items.set(0, this.entryItem);
            }
        } else if (items.size() > 0 && items.get(0).getType() == 5) {
            items.remove(0);
        }
        // Without an adapter the items are prepared but not shown.
        if (getAdapter() != null) {
            ((SearchAdapter) getAdapter()).setItems(items);
            getAdapter().notifyDataSetChanged();
        }
    }

    public interface SearchListener {
        void onQueryChanged(String query);

        void onQuerySubmitted(String query);
    }
}
