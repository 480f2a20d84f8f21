/*
 * Fragment that shows a grid of category sections under a floating search bar, and acts as the
 * display side of two injected presenters. Presenters drive the screen by calling the CategoryView
 * and SearchView methods implemented here, while user actions on the grid, dialogs, header and
 * search bar are forwarded back to catalogPresenter or searchPresenter. Some of those view methods
 * pass straight through to the host activity, which onAttach requires to be a MainView. Lifecycle
 * order matters: onCreateView hands setupViews to the base class, setupViews binds the arguments
 * and starts loading, onStart rebuilds the search bar's adapter and icons, onStop cancels requests
 * and onDestroy releases both presenters. The dialog fields and the scannerVisible flag are the
 * shared state between the methods that open a dialog or set a flag and the callbacks that later
 * read it.
 */
package app.search;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import dialogs.AccessoriesSheetHostFragment;

import com.welsaza.android.sylarix.common.SimpleListItemHeaderView;
import com.torlera.core.models.views.CategorySectionDisplayItem;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.SearchDisplayItem;

import common.BaseItemAdapter;
import app.sylarix.ui.DisplayItemFactories;
import app.sylarix.ui.ItemListAdapter;
import app.sylarix.ui.MainView;
import app.sylarix.ui.SectionedAdapter;

import app.ui.CategoryView;
import app.ui.SearchView;

import databinding.CategorySearchBinding;

import icons.BrandIconFont;

import app.feedback.LoadingDialog;
import app.feedback.SnackbarHelper;

import java.util.List;

import app.shop.Localizer;

import app.presenter.CategoryPresenter;
import app.presenter.CatalogSearchView;

import shared.Colors;
import shared.Ids;
import shared.Integers;

import ui.search.ListSearchAdapter;

import widgets.CategoryTileView;
import app.style.DimenUtils;
import app.style.ListItemView;

import com.afollestad.materialdialogs.MaterialDialog;
import javax.inject.Inject;

public class SearchFragment extends AccessoriesSheetHostFragment implements CategoryView, SearchView {
    /**
     * Kept for the whole fragment instance: onCreateView only inflates when this is null, so a
     * recreated view reuses the same binding and the same search view.
     */
    private CategorySearchBinding binding;
    @Inject
    CategoryPresenter catalogPresenter;
    /**
     * Package-private argument fields. SearchFragmentBuilder.bindArguments fills them from the
     * arguments Bundle, and any key the builder skipped leaves its field null.
     */
    String catalogId;
    String categoryId;
    /**
     * Set by showCategorySection so that onCategoryPicked can dismiss the dialog that produced the
     * pick. Each call replaces the previous reference.
     */
    private MaterialDialog categoryDialog;
    String mediaCode;
    private MainView navigationHelper;
    /**
     * Set by showDisplayItems and dismissed by onPackagingSizeSelected. titledListDialog below
     * follows the same pattern with showCategoryItems and onDialogItemSelected.
     */
    private MaterialDialog packagingSizeDialog;
    String searchBarText;
    String searchTerm;
    @Inject
    CatalogSearchView searchPresenter;
    /**
     * Written only by setSearchEnabled and read by updateMenuVisibility, so later text or focus
     * changes keep honouring the presenter's choice about the scanner item.
     */
    private boolean scannerVisible = false;
    private boolean textWatcherAdded = false;
    String title;
    private MaterialDialog titledListDialog;

    /**
     * Runs from onStart, so the adapter, icons and listeners are registered again on every start;
     * the text watcher is added only once.
     */
    private void initSearchView() {
        this.binding.searchView.setRadius(0.0f);
        if (!this.textWatcherAdded) {
            this.textWatcherAdded = true;
        this.binding.searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The clear item needs both non-empty text and an activated bar. For example,
                // typing "a" into an activated bar shows clear and hides the scanner, and deleting
                // back to "" reverses that.
                SearchFragment.this.updateMenuVisibility(charSequence.length() > 0 && SearchFragment.this.binding.searchView.isActivated());
                // Every keystroke, including a deletion down to empty text, sends the whole
                // current text to the presenter.
                SearchFragment.this.searchPresenter.showSearchHint(charSequence.toString());
            }
        });
        }
        // A new adapter is installed on every start, and showSearchResults writes into whichever
        // adapter is current. The three row callbacks map to three different presenter calls:
        // click to showSearchResultItem, download to showSearchCategory, open to
        // showSearchSuggestion.
        this.binding.searchView.setAdapter(new ListSearchAdapter(new ListSearchAdapter.ListItemListener() {

            @Override
            public void onItemClick(SearchDisplayItem searchDisplayItem) {
                SearchFragment.this.searchPresenter.showSearchResultItem(searchDisplayItem);
            }

            @Override
            public void onDownload(SearchDisplayItem searchDisplayItem) {
                SearchFragment.this.searchPresenter.showSearchCategory(searchDisplayItem);
            }

            @Override
            public void onOpen(SearchDisplayItem searchDisplayItem) {
                SearchFragment.this.searchPresenter.showSearchSuggestion(searchDisplayItem);
            }
        }));
        // onSearchFocusChanged rebuilds this same magnifier drawable when focus is lost, so both
        // places must be kept in step if the icon changes.
        this.binding.searchView.setIcon(new com.mikepenz.iconics.IconicsDrawable(requireContext()).icon(BrandIconFont.IconName.interface_search).sizeDp(getResources().getInteger(Integers.navigation_icon_size)).colorRes(Colors.searchIconColor));
        this.binding.searchView.getMenu().findItem(Ids.scannerItem).setIcon(new com.mikepenz.iconics.IconicsDrawable(requireContext()).icon(BrandIconFont.IconName.sylarix_scanner).colorRes(Colors.menuIconColor).sizeDp(getResources().getInteger(Integers.navigation_icon_size)));
        // Unlike the other icons, whose size comes from the navigation_icon_size resource, the
        // clear icon has a fixed size of 16dp.
        this.binding.searchView.getMenu().findItem(Ids.clearItem).setIcon(new com.mikepenz.iconics.IconicsDrawable(requireContext()).icon(BrandIconFont.IconName.interface_cross).colorRes(Colors.menuIconColor).sizeDp(16));
        // Both items start hidden. Clear is later toggled by updateMenuVisibility. The action item
        // is shown by clearSearch and hidden again by showSearchLoading or by losing focus.
        this.binding.searchView.getMenu().findItem(Ids.actionItem).setVisible(false);
        this.binding.searchView.getMenu().findItem(Ids.clearItem).setVisible(false);
        binding.searchView.setOnSearchFocusChangedListener((focused) -> onSearchFocusChanged(focused));
        binding.searchView.setOnMenuItemClickListener((item) -> onMenuItemSelected(item));
        binding.searchView.setOnIconClickListener(() -> onSearchIconClicked());
        // The IME search key is routed to onEditorAction, which only hides the keyboard. Results
        // keep arriving through the text watcher instead.
        EditText searchEditText = binding.searchView.findViewById(Ids.searchInput);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(searchEditText, v, actionId, event));
    }

    /**
     * Forwards the pick before dismissing. This relies on showCategorySection having assigned
     * categoryDialog before any item of that dialog can be clicked.
     */
    private void onCategoryPicked(Object item) {
        this.catalogPresenter.selectCategoryItem((DisplayItem) item);
        this.categoryDialog.dismiss();
    }

    /**
     * Section rows are ignored here, so only category tiles reach onCategoryClicked. Header
     * buttons go through onSectionButtonClicked instead.
     */
    private void onSectionItemSelected(Object item) {
        if (item instanceof CategorySectionDisplayItem.CategoryDisplayItem) {
            this.catalogPresenter.onCategoryClicked((CategorySectionDisplayItem.CategoryDisplayItem) item);
        }
    }

    private void onRetryClicked() {
        this.catalogPresenter.retry();
    }

    private void onWaitDialogCancelled(DialogInterface dialogInterface) {
        this.catalogPresenter.cancelRequests();
    }

    private void onImageClicked(View view) {
        this.catalogPresenter.onIconClicked();
    }

    /**
     * Closes the dialog first, then sends the chosen item's first identifier to the search
     * presenter's showSearchError.
     */
    private void onPackagingSizeSelected(Object item) {
        DisplayItem selectedItem = (DisplayItem) item;
        this.packagingSizeDialog.dismiss();
        this.searchPresenter.showSearchError(selectedItem.getIdentifier1());
    }

    private void onDialogItemSelected(Object item) {
        this.titledListDialog.dismiss();
        this.catalogPresenter.selectDialogItem((DisplayItem) item);
    }

    /**
     * Gaining focus turns the leading icon into a back arrow and starts the search progress.
     * Clicking that icon calls onSearchIconClicked, which clears focus and lands back in the
     * branch that restores the magnifier.
     */
    private void onSearchFocusChanged(boolean isFocused) {
        updateMenuVisibility(isFocused && this.binding.searchView.getText().length() > 0);
        if (!isFocused) {
            this.searchPresenter.hideSearchProgress();
            this.binding.searchView.getMenu().findItem(Ids.actionItem).setVisible(false);
            this.binding.searchView.setIcon(new com.mikepenz.iconics.IconicsDrawable(requireContext()).icon(BrandIconFont.IconName.interface_search).sizeDp(getResources().getInteger(Integers.navigation_icon_size)).colorRes(Colors.searchIconColor));
        } else {
            this.searchPresenter.showSearchProgress();
            this.binding.searchView.setIcon(new com.mikepenz.iconics.IconicsDrawable(requireContext()).icon(BrandIconFont.IconName.interface_arrow_left).sizeDp(getResources().getInteger(Integers.navigation_icon_size)).colorRes(Colors.searchIconColor));
        }
    }

    private boolean onMenuItemSelected(MenuItem menuItem) {
        // Cancels pending catalog requests before emptying the text. The empty text then reaches
        // onTextChanged, which hides clear and sends an empty hint query.
        if (menuItem.getItemId() == Ids.clearItem) {
            this.catalogPresenter.cancelRequests();
            this.binding.searchView.setText("");
        } else if (menuItem.getItemId() == Ids.scannerItem) {
            this.searchPresenter.clearSearch();
        }
        // Returns true for every item, so clicks on ids not handled above are consumed as well.
        return true;
    }

    private void onSearchIconClicked() {
        this.binding.searchView.clearFocus();
    }

    /**
     * "input_method" is the value of Context.INPUT_METHOD_SERVICE. Returning true marks the IME
     * action as handled, so the default editor behaviour does not run.
     */
    private boolean onEditorAction(EditText editText, TextView textView, int i, KeyEvent keyEvent) {
        ((InputMethodManager) getContext().getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        return true;
    }

    private void onNavigationClicked(View view) {
        this.catalogPresenter.onHeaderClicked();
    }

    /**
     * bindArguments must come first because loadCategories and showSearchMessage read the fields
     * it fills. It throws IllegalStateException if the fragment was created without arguments.
     */
    private void setupViews() {
        SearchFragmentBuilder.bindArguments(this);
        this.binding.searchView.setHint(Localizer.translate("category_search_hint"));
        this.binding.loadingView.setTitleText(Localizer.translate("applications_garneto_please_wait"));
        this.binding.headerButton.setOnClickListener(view -> onNavigationClicked(view));
        this.catalogPresenter.loadCategories(this.title, this.catalogId, this.categoryId, this.mediaCode, this.searchTerm);
        this.searchPresenter.showSearchMessage(this.searchBarText, this.catalogId);
    }

    /**
     * With scannerVisible true: inactive search gives clear hidden and scanner shown, and active
     * search gives clear shown and scanner hidden. With scannerVisible false the scanner stays
     * hidden in both cases.
     */
    private void updateMenuVisibility(boolean isSearchActive) {
        this.binding.searchView.getMenu().findItem(Ids.clearItem).setVisible(isSearchActive);
        this.binding.searchView.getMenu().findItem(Ids.scannerItem).setVisible(this.scannerVisible && !isSearchActive);
    }

    @Override
    public void showCategoryEmpty() {
        this.navigationHelper.showCartEmpty();
    }

    @Override
    public void showCategoryItems(List<DisplayItem> distributors, String dialogTitle) {
        // The dialog is not cancelable, so touching outside it or pressing back does not close it.
        // dialogTitle is used as the negative button's text, not as a heading.
        this.titledListDialog = new MaterialDialog.Builder(requireContext()).adapter(new ItemListAdapter<>(getContext(), distributors, DisplayItemFactories.iconItemFactory(null), (item) -> onDialogItemSelected(item)), new LinearLayoutManager(getContext())).negativeText(dialogTitle).cancelable(false).build();
        this.titledListDialog.show();
    }

    @Override
    public void showCategorySection(String dialogTitle, List<DisplayItem> items) {
        this.categoryDialog = new MaterialDialog.Builder(requireContext()).title(dialogTitle).adapter(new ItemListAdapter<>(getContext(), items, DisplayItemFactories.iconItemFactory(null), (item) -> onCategoryPicked(item)), new LinearLayoutManager(getContext())).build();
        this.categoryDialog.show();
    }

    @Override
    public void showCategoryDetail(String message, String stateImageId, String stateButton) {
        // The list, loading view and state view act as three exclusive states. This method shows
        // the state view, onCategorySelected shows the list and onCategoryBack shows the loading
        // view. The state button here triggers catalogPresenter.retry.
        this.binding.categoryList.setVisibility(View.GONE);
        this.binding.loadingView.setVisibility(View.GONE);
        this.binding.stateView.setVisibility(View.VISIBLE);
        this.binding.stateView.setIcon(stateImageId).setMessage(message).setAction(stateButton, () -> onRetryClicked());
    }

    @Override
    public void showCategoryTitle(String iconName, String iconColor) {
        this.binding.categoryIcon.setVisibility(View.VISIBLE);
        // The icon-font name is built by prefixing "wbi-", so an iconName of "tools" looks up
        // "wbi-tools". Clicking the icon reaches catalogPresenter.onIconClicked.
        this.binding.categoryIcon.setImageDrawable(new com.mikepenz.iconics.IconicsDrawable(requireContext(), "wbi-" + iconName).color(getResources().getColor(Colors.categoryIconColor)).sizeDp(getResources().getInteger(Integers.navigation_icon_size)));
        this.binding.categoryIcon.setOnClickListener(view -> onImageClicked(view));
    }

    @Override
    public void showCategoryError(String message, String callText) {
        this.navigationHelper.showLink(message, callText, null);
    }

    @Override
    public void showTitle(String title) {
        // Plain header without subtitle or indicator, and not clickable. showCategoryLink is the
        // variant that makes the button clickable, and that click is routed to onHeaderClicked by
        // the listener from setupViews.
        this.binding.header.setVisibility(View.VISIBLE);
        this.binding.headerTitle.setText(title);
        this.binding.headerSubtitle.setVisibility(View.GONE);
        this.binding.headerIndicator.setVisibility(View.GONE);
        this.binding.headerButton.setClickable(false);
    }

    @Override
    public void showCategorySections(List<CategorySectionDisplayItem> sections) {
        this.binding.categoryList.setHasFixedSize(true);
        // The number of grid columns comes from the category_finder_span integer resource.
        this.binding.categoryList.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(Integers.category_finder_span)));
        // SectionedAdapter receives two factories: the first renders section-level rows (finder
        // card, header or placeholder), the second renders the category tiles. The trailing lambda
        // receives selected items.
        this.binding.categoryList.setAdapter(new SectionedAdapter<>(getContext(), this.binding.categoryList, sections, CategorySectionDisplayItem.class,
                new BaseItemAdapter.ViewFactory<CategorySectionDisplayItem>() {
                    private void onButtonClicked(CategorySectionDisplayItem item) {
                        SearchFragment.this.catalogPresenter.onSectionButtonClicked(item);
                    }

                    @Override
                    public View createView(Context context, int viewType) {
                        // The numbers match getViewType below, and any other value gets an empty
                        // placeholder View.
                        if (viewType == 1) {
                            return ListItemView.create(context);
                        }
                        if (viewType == 2) {
                            return SimpleListItemHeaderView.create(context);
                        }
                        return new View(context);
                    }

                    @Override
                    public View bindView(CategorySectionDisplayItem item, View view, int viewType) {
                        // A finder card gets title, data, a wrapped button whose click goes to
                        // onSectionButtonClicked, and a description. A section header only gets
                        // its title. Type 0 views are returned unbound.
                        if (viewType == 1) {
                            ((ListItemView) view).setTitleText(item.getTitle()).setData(item)
                                    .setWrappedText(item.getButtonTitle(), (ListItemView.ClickListener<CategorySectionDisplayItem>) clicked -> onButtonClicked(clicked), 20)
                                    .setDescription(item.getDescription());
                        } else if (viewType == 2) {
                            ((SimpleListItemHeaderView) view).setTitle(item.getTitle());
                        }
                        return view;
                    }

                    // 1 = finder header card, 2 = section header, 0 = untyped
                    @Override
                    public int getViewType(CategorySectionDisplayItem item) {
                        if (item.getType() != null) {
                            // Any non-null type other than FINDERHEADER yields 2.
                            return item.getType().equals(CategorySectionDisplayItem.TYPE.FINDERHEADER) ? 1 : 2;
                        }
                        return 0;
                    }

                    @Override
                    public int getViewTypeCount() {
                        // Three types cover the values 0, 1 and 2 that getViewType can return.
                        return 3;
                    }

                    @Override
                    public boolean isSelectable(CategorySectionDisplayItem item) {
                        // Section rows report false while tiles report true, which matches
                        // onSectionItemSelected acting only on tiles.
                        return false;
                    }
                }, new BaseItemAdapter.ViewFactory<CategorySectionDisplayItem.CategoryDisplayItem>() {
                    @Override
                    public View createView(Context context, int viewType) {
                        return CategoryTileView.create(context);
                    }

                    @Override
                    public View bindView(CategorySectionDisplayItem.CategoryDisplayItem item, View view, int viewType) {
                        CategoryTileView tileView = (CategoryTileView) view;
                        tileView.title(item.getTitle()).productCount(item.getNumberOfProducts());
                        // remote images are loaded by URL, anything else is shown as an icon
                        if (item.getImageUrl() != null && item.getImageUrl().startsWith("http")) {
                            tileView.imageUrl(item.getImageUrl());
                        } else {
                            // A null image URL also takes this branch and passes null as the icon
                            // name.
                            tileView.icon(item.getImageUrl(), item.getIconColor());
                        }
                        return view;
                    }

                    @Override
                    public int getViewType(CategorySectionDisplayItem.CategoryDisplayItem item) {
                        // Tiles have a single type, matching their getViewTypeCount of 1.
                        return 1;
                    }

                    @Override
                    public boolean isSelectable(CategorySectionDisplayItem.CategoryDisplayItem item) {
                        return true;
                    }

                    @Override
                    public int getViewTypeCount() {
                        return 1;
                    }
                }, (item) -> onSectionItemSelected(item)));
    }

    @Override
    public void showSearchFilters(String currencyCode, String netPriceLabel, String priceLabel, String priceValue, String vatLabel) {
        this.navigationHelper.showOrderDetails(currencyCode, netPriceLabel, priceLabel, priceValue, vatLabel);
    }

    @Override
    public void showNoResults() {
        this.navigationHelper.hideSettings();
    }

    /**
     * Lets a caller check whether the search bar is activated and should be deactivated through
     * goBack before any other back handling.
     */
    public boolean canGoBack() {
        return this.binding.searchView.isActivated();
    }

    @Override
    public void hideCategories() {
        this.navigationHelper.hideFooter();
    }

    public void goBack() {
        this.binding.searchView.setActivated(false);
    }

    @Override
    public void showSearchHint(String title, String hintText) {
        this.navigationHelper.showPriceDetails(title, null, hintText, null, null, 1);
    }

    public void activateSearch() {
        this.binding.searchView.setActivated(true);
    }

    public void openSearch() {
        activateSearch();
    }

    /**
     * Opens the scanner, as the search bar's scanner item does.
     */
    public void openCategorySearch() {
        this.searchPresenter.clearSearch();
    }

    @Override
    public void showCategoryLoading() {
        this.navigationHelper.clearCart();
    }

    @Override
    public void hideCategoryLoading() {
        this.navigationHelper.openSearch();
    }

    @Override
    public void showCategoryPromo(String image, String name, String id, String info) {
        this.navigationHelper.showOrderDetails(image, name, id, info, null);
    }

    @Override
    public void onCategoryRefresh() {
        this.navigationHelper.showSearch();
    }

    @Override
    public void showCategoryFooter(String image, String subtitle, String message) {
        this.navigationHelper.showLink(image, subtitle, message);
    }

    @Override
    public void showDisplayItems(List<DisplayItem> sections) {
        this.packagingSizeDialog = new MaterialDialog.Builder(requireContext()).title(Localizer.translate("packagingsize_activity_title")).adapter(new ItemListAdapter<>(getContext(), sections, DisplayItemFactories.iconItemFactory(null), (item) -> onPackagingSizeSelected(item)), new LinearLayoutManager(getContext())).build();
        this.packagingSizeDialog.show();
    }

    @Override
    public void clearDisplayItems() {
        SnackbarHelper.showSnackbar(this.requireView(), Localizer.translate("productdetail_addedToCart"), -1);
    }

    /**
     * Shows the search bar's action item. showSearchLoading hides it again, and so does losing
     * focus.
     */
    @Override
    public void clearSearch() {
        this.binding.searchView.getMenu().findItem(Ids.actionItem).setVisible(true);
    }

    @Override
    public void showCategoryNote(String note) {
        this.binding.searchView.setHint(note);
    }

    @Override
    public void showDisplayDetails(String title, String message, String buttonLabel) {
        new MaterialDialog.Builder(requireContext()).title(title).content(message).positiveText(buttonLabel).show();
    }

    /**
     * Shows the search bar and pads the top of the list by 60dp, converted to pixels, so the first
     * rows are not covered. hideCategoryFilter undoes both.
     */
    @Override
    public void clearCategories() {
        this.binding.searchView.setVisibility(View.VISIBLE);
        this.binding.categoryList.setPadding(0, DimenUtils.dpToPx(60.0f), 0, 0);
    }

    @Override
    public void onCategorySelected() {
        this.binding.categoryList.setVisibility(View.VISIBLE);
        this.binding.loadingView.setVisibility(View.GONE);
        this.binding.stateView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissDialog();
    }

    /**
     * Sets the scanner item at once and records the flag for later updateMenuVisibility calls.
     * Enabling it while clear is visible shows both items until the next text or focus change.
     */
    @Override
    public void setSearchEnabled(boolean isEnabled) {
        this.binding.searchView.getMenu().findItem(Ids.scannerItem).setVisible(isEnabled);
        this.scannerVisible = isEnabled;
    }

    @Override
    public void onCategoryBack() {
        this.binding.categoryList.setVisibility(View.GONE);
        this.binding.loadingView.setVisibility(View.VISIBLE);
        this.binding.stateView.setVisibility(View.GONE);
    }

    @Override
    public void resetCategoryFilter() {
        this.binding.searchView.setText("");
    }

    @Override
    public void showCategoryHint(String id) {
        this.searchPresenter.showSearchTitle(id);
    }

    @Override
    public void showSearchLoading() {
        this.binding.searchView.getMenu().findItem(Ids.actionItem).setVisible(false);
    }

    @Override
    public void showAccessoryNote(String categoryId, String optionalText) {
        showSearchHint(categoryId, optionalText);
    }

    /**
     * Every delegating view method uses navigationHelper, so a host that is not a MainView is
     * rejected here, before any of them can run.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainView) {
            this.navigationHelper = (MainView) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement NavigationHelper");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates only once. setupViews is passed as a callback to the base class's
        // createContentView, which decides when it runs.
        if (this.binding == null) {
            this.binding = CategorySearchBinding.inflate(layoutInflater, viewGroup, false);
        }
        return createContentView(this.binding, () -> setupViews());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are released after the framework's own teardown.
        this.catalogPresenter.onDestroy();
        this.searchPresenter.onDestroy();
    }

    @Override
    public void onStart() {
        // Screen tracking is reported on every start, then the search bar is rebuilt, which also
        // replaces its result adapter.
        super.onStart();
        this.catalogPresenter.trackScreen();
        initSearchView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every stop cancels catalog requests and pauses the search presenter. Nothing here
        // resumes them except the next onStart and later presenter calls.
        this.catalogPresenter.cancelRequests();
        this.searchPresenter.onPause2();
    }

    @Override
    public void showCategoryWarning(String title) {
        this.navigationHelper.showPriceDetails(title, null, null, null, null, 1);
    }

    @Override
    public void showSearchResults(List<SearchDisplayItem> items) {
        // Results are dropped if no adapter is set yet. The cast assumes the ListSearchAdapter
        // installed by initSearchView, and the whole list is refreshed.
        if (this.binding.searchView.getAdapter() != null) {
            ((ListSearchAdapter) this.binding.searchView.getAdapter()).setItems(items);
            this.binding.searchView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        // Cancelling the wait dialog cancels the catalog requests. hideLoading dismisses the
        // dialog through the same LoadingDialog class.
        LoadingDialog.show(getContext(), Localizer.translate("applications_garneto_please_wait"), (dialog) -> onWaitDialogCancelled(dialog));
    }

    @Override
    public void showCategoryLink(String callText, String countryId) {
        // Clickable header with subtitle and indicator. The click reaches
        // catalogPresenter.onHeaderClicked through the listener set in setupViews.
        this.binding.header.setVisibility(View.VISIBLE);
        this.binding.headerTitle.setText(callText);
        this.binding.headerIndicator.setVisibility(View.VISIBLE);
        this.binding.headerSubtitle.setVisibility(View.VISIBLE);
        this.binding.headerSubtitle.setText(countryId);
        this.binding.headerButton.setClickable(true);
    }

    @Override
    public void showSearchError(String pictureURL) {
        // Activates the bar and fills it with the given text, then asks the presenter for hints on
        // that text.
        activateSearch();
        this.binding.searchView.setText(pictureURL);
        this.searchPresenter.showSearchHint(pictureURL);
    }

    @Override
    public void hideCategoryFilter() {
        // Hides the search bar and removes the top padding that clearCategories adds.
        this.binding.searchView.setVisibility(View.GONE);
        this.binding.categoryList.setPadding(0, 0, 0, 0);
    }
}
