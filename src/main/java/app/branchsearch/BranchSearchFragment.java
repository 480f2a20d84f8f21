/*
 * Runs a branch search screen: a search field whose drop-down lists display items, plus a separate
 * list of branches, both filled by an injected presenter that receives every user action.
 * onCreateView inflates the binding once and hands setUpViews to createContentView; setUpViews
 * reads the builder arguments and then calls presenter.init. onStart starts the presenter and
 * installs the drop-down adapter, icons, menu and listeners, onStop stops the search, and
 * onDestroy destroys the presenter. The presenter calls back through the view interface methods to
 * toggle menu items, show dialogs, messages and lists, or open system settings screens. The
 * presenter must be set through BranchSearchFragmentInjector before setUpViews runs.
 */
package app.branchsearch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.welsaza.android.sylarix.common.SimpleListItemHeaderView;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.BranchDisplayItem;
import com.torlera.core.models.views.DisplayItem;

import app.style.ListItemView;
import app.style.StyleConfig;

import icons.BrandIconFont;

import resourceids.ResIdGroupOne;
import resourceids.ResIdGroupThree;
import resourceids.ResIds;

import dialogs.BaseFragment;

import branchbinding.BranchSearchFragmentBinding;

import app.sylarix.ui.DisplayItemBinder;
import app.sylarix.ui.GenericListAdapter;
import app.sylarix.ui.ItemListAdapter;
import app.sylarix.ui.MainView;

import app.presenter.BranchFinderView;

import app.shop.Localizer;

import app.ui.NearbyBranchEntry;
import app.ui.BranchSearchView;

import app.feedback.LoadingDialog;

import com.mikepenz.iconics.IconicsDrawable;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * Branch search screen that the presenter drives through the BranchSearchView callbacks. The
 * presenter, startupType and articleNumber are package-private so that
 * BranchSearchFragmentInjector and BranchSearchFragmentBuilder can set them.
 */
public class BranchSearchFragment extends BaseFragment implements BranchSearchView {

    @Inject
    BranchFinderView presenter;
    /**
     * Filled by BranchSearchFragmentBuilder.injectArguments and passed unchanged to
     * presenter.init; each stays null when the builder was not given a value.
     */
    BranchFinderView.BranchFinderAction startupType;
    String articleNumber;
    /**
     * Created once in onCreateView and kept, so a recreated view reuses the same view objects and
     * listeners.
     */
    private BranchSearchFragmentBinding binding;
    private MainView navigationHelper;


    /**
     * Set by showCartLoading and cleared by clearCart; updateMenuVisibility reads it so that focus
     * or text changes cannot bring the places item back while it is meant to be hidden.
     */
    boolean placesHidden = false;

    /**
     * onStart runs on every return to the screen, and without this guard each run would add
     * another watcher, so one keystroke would reach presenter.onSearchTextChanged several times.
     */
    private boolean searchWatcherAdded = false;


    /**
     * Used only by onCartOpened, which posts it to a Handler.
     */
    private void navigateBack() {
        requireActivity().onBackPressed();
    }

    /**
     * Installed as the action of the message view in showCartTotal, so tapping that action makes
     * the presenter reload.
     */
    private void retryLoad() {
        presenter.reload();
    }

    /**
     * Positive-button callback of the dialog built in showCartLine; the dialog and button
     * arguments are not inspected.
     */
    private void onDialogConfirmed(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        presenter.onDialogPositive();
    }

    /**
     * Looks the row up in branchList by position and casts it, so the branch list must hold only
     * BranchDisplayItem rows.
     */
    private void onBranchItemClicked(AdapterView<?> adapter, View view, int position, long id) {
        onBranchSelected((BranchDisplayItem) binding.branchList.getItemAtPosition(position));
    }

    /**
     * injectArguments must come before presenter.init, otherwise startupType and articleNumber
     * would still be null; it throws IllegalStateException when the fragment has no arguments
     * bundle.
     */
    private void setUpViews() {
        BranchSearchFragmentBuilder.injectArguments(this);
        binding.searchView.setHint(Localizer.translate("branch_search_hint"));
        binding.branchList.setOnItemClickListener(this::onBranchItemClicked);
        presenter.init(startupType, articleNumber);
    }

    private void onDisplayItemSelected(final DisplayItem item) {
        presenter.onDisplayItemClicked(item);
    }

    /**
     * The clear item shows only while focused with some text; for example, focused with "abc"
     * shows clear and hides places. Losing focus also hides the status item and restores the
     * search icon, while gaining focus shows a back arrow.
     */
    private void onSearchFocusChanged(boolean isFocused) {
        updateMenuVisibility(isFocused && binding.searchView.getText().length() > 0);
        if (!isFocused) {
            binding.searchView.getMenu().findItem(ResIds.statusItem).setVisible(false);
        }
        if (!isFocused) {
            binding.searchView.setIcon(new IconicsDrawable(requireContext()).icon(BrandIconFont.IconName.interface_search).sizeDp(getResources().getInteger(ResIdGroupThree.value)).colorRes(ResIdGroupOne.value));
        } else {
            binding.searchView.setIcon(new IconicsDrawable(requireContext()).icon(BrandIconFont.IconName.interface_arrow_left).sizeDp(getResources().getInteger(ResIdGroupThree.value)).colorRes(ResIdGroupOne.value));
        }
    }

    /**
     * Clearing empties the field and stops the running search; every item, known or not, returns
     * true so the click counts as handled.
     */
    private boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == ResIds.clearItem) {
            binding.searchView.setText(null);
            presenter.stopSearch();
        } else if (item.getItemId() == ResIds.placesItem) {
            presenter.onPlacesClicked();
        }
        return true;
    }

    private void clearSearchFocus() {
        binding.searchView.clearFocus();
    }

    /**
     * Hides the soft keyboard for whatever editor action or key triggered it, and returns true so
     * the action is consumed.
     */
    private boolean hideKeyboardOnAction(EditText ed, TextView v, int actionId, KeyEvent event) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        inputMethodManager.hideSoftInputFromWindow(ed.getWindowToken(), 0);
        return true;
    }


    /**
     * Shared by the list row click and the adapter's onItemAction, so both reach
     * presenter.onBranchClicked the same way.
     */
    private void onBranchSelected(BranchDisplayItem item) {
        presenter.onBranchClicked(item);
    }

    /**
     * Clear and places are never shown together, and places also needs placesHidden to be false;
     * for example, showClear false with placesHidden true hides both.
     */
    private void updateMenuVisibility(boolean showClear) {
        binding.searchView.getMenu().findItem(ResIds.clearItem).setVisible(showClear);
        binding.searchView.getMenu().findItem(ResIds.placesItem).setVisible(!placesHidden && !showClear);
    }


    // START VIEW INTERFACE
    @Override
    public void hideCart() {
        // Forwards to the host activity with a null argument.
        navigationHelper.showAddress(null);
    }

    @Override
    public void showCartEmpty() {
        // Only forwards to presenter.onRetry.
        presenter.onRetry();
    }

    @Override
    public void showCartItems(String textPlural, String textMultiple, String[] textSingle) {
        navigationHelper.showOptions(textPlural, textMultiple, textSingle);
    }

    @Override
    public void showCartLoading() {
        // Records the hidden state as well, so updateMenuVisibility keeps the places item hidden.
        placesHidden = true;
        binding.searchView.getMenu().findItem(ResIds.placesItem).setVisible(false);
    }

    @Override
    public void clearCart() {
        // Makes the places item visible directly, without consulting the search text or focus.
        placesHidden = false;
        binding.searchView.getMenu().findItem(ResIds.placesItem).setVisible(true);
    }

    @Override
    public void showCartTotal(String formattedTotal, String formattedMultiply, String formattedSingle) {
        // Shows the message view with a title, a message and an action labelled formattedSingle
        // that calls retryLoad; showCartFooter hides it again.
        binding.messageView.setVisibility(View.VISIBLE);
        binding.messageView.setTitle(formattedTotal).setMessage(formattedMultiply).setAction(formattedSingle, this::retryLoad);
    }

    @Override
    public void onCheckout() {
        // Shows the status menu item; showCartHeader and losing focus hide it.
        binding.searchView.getMenu().findItem(ResIds.statusItem).setVisible(true);
    }

    @Override
    public void onCartRefresh() {
        // Closes the LoadingDialog opened by showCartMessage.
        LoadingDialog.dismissDialog();
    }

    @Override
    public void showCartMessage(String message) {
        LoadingDialog.show(getActivity(), message);
    }

    @Override
    public void hideCartMessage() {
        // Opens the system app details screen for this app, addressed by a "package:" URI built
        // from its own package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + requireContext().getPackageName()));
        startActivity(intent);
    }

    @Override
    public void showCartLine(String textTitle, String textSubtitle, String textPositive, String textNegative) {
        // Only the positive button reaches the presenter, through onDialogConfirmed; no handler is
        // attached to the negative button.
        new MaterialDialog.Builder(requireContext())
                .title(textTitle)
                .content(textSubtitle)
                .positiveText(textPositive)
                .negativeText(textNegative)
                .onPositive(this::onDialogConfirmed)
                .build().show();
    }

    @Override
    public void showCartFooter() {
        binding.messageView.setVisibility(View.GONE);
    }

    @Override
    public void onCartOpened() {
        // Posting delays the back press until the current callback has returned; new Handler()
        // binds to the calling thread's Looper, so this must be called on a thread that has one.
        new Handler().post(this::navigateBack);
    }

    /**
     * Casts the adapter installed in onStart, so it relies on onStart having run; the new list
     * replaces the old one before the view is told to redraw.
     */
    @Override
    public void showCartDisplayItems(List<DisplayItem> items) {
        ((ItemListAdapter) binding.searchView.getAdapter()).setItems(items);
        binding.searchView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showCartError(String title, String message) {
        // Forwards the alert title and message to the host activity.
        navigationHelper.showAlert(title, message);
    }

    @Override
    public void showCartResponse(GetShoppingCartResponse before, GetShoppingCartResponse current) {
        // Passes both cart responses to the host activity, which compares or applies them.
        navigationHelper.updateCart(before, current);
    }

    @Override
    public void showCartHeader() {
        binding.searchView.getMenu().findItem(ResIds.statusItem).setVisible(false);
    }
    // END VIEW INTERFACE

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MainView, otherwise attaching throws a
        // RuntimeException.
        if (!(context instanceof MainView)) {
            throw new RuntimeException(context.toString()
                    + " must implement NavigationHelper");
        }
        this.navigationHelper = (MainView) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the kept binding is returned again, so the inflater and container are
        // used only the first time.
        if (this.binding == null) {
            this.binding = BranchSearchFragmentBinding.inflate(inflater, container, false);
        }
        return createContentView(binding, this::setUpViews);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
        // Flattens the search view corners each time the screen starts.
        binding.searchView.setRadius(0f);

        // The adapter, icons and listeners are installed on every onStart, not once per view. The
        // text watcher is added only once.
        if (!searchWatcherAdded) binding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear item shows only with text while the search view is activated; the
                // presenter receives every change, including an empty string.
                updateMenuVisibility(charSequence.length() > 0 && binding.searchView.isActivated());
                presenter.onSearchTextChanged(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        searchWatcherAdded = true;
        // A fresh adapter with an empty list is installed on each start, and showCartDisplayItems
        // later fills it; row clicks go to onDisplayItemSelected.
        binding.searchView.setAdapter(new ItemListAdapter<DisplayItem>(
                getContext(),
                new ArrayList<>(), new GenericListAdapter.ItemViewFactory<DisplayItem>() {
            @Override
            public View bindView(DisplayItem item, View recycledView, int position) {
                // Binds by type: HEADING items as a header, every other item as a card.
                if (item.getType() == DisplayItem.TYPE.HEADING) {
                    ((SimpleListItemHeaderView) recycledView).setTitle(item.getTitle());
                } else {
                    DisplayItemBinder.bindDisplayItem((ListItemView) recycledView, item, null);
                }
                return recycledView;
            }

            @Override
            public int getItemType(DisplayItem item) {
                // Type 0 means heading and 1 everything else; this must match createView and
                // getViewTypeCount, which returns 2.
                return item.getType() == DisplayItem.TYPE.HEADING ? 0 : 1;
            }

            @Override
            public View createView(Context context, int viewType) {
                if (viewType == 0) {
                    // Uses the fragment's context rather than the context parameter.
                    return SimpleListItemHeaderView.create(getContext());
                } else return ListItemView.create(getContext());
            }

            @Override
            public boolean isItemEnabled(DisplayItem item) {
                // Disabled items come straight from the display item itself.
                return item.isEnabled();
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }
        }, this::onDisplayItemSelected, 2));
        // Same search icon as the unfocused state in onSearchFocusChanged.
        binding.searchView.setIcon(new IconicsDrawable(requireContext()).icon(BrandIconFont.IconName.interface_search).sizeDp(getResources().getInteger(ResIdGroupThree.value)).colorRes(ResIdGroupOne.value));
        Menu topMenu = binding.searchView.getMenu();
        topMenu.findItem(ResIds.placesItem).setIcon(new IconicsDrawable(requireContext()).icon(BrandIconFont.IconName.interface_places).color(Color.parseColor(StyleConfig.getPrimaryColor())).sizeDp(getResources().getInteger(ResIdGroupThree.value)));
        // The clear icon uses a fixed size of 16 dp, while the other icons take their size from a
        // resource integer.
        topMenu.findItem(ResIds.clearItem).setIcon(new IconicsDrawable(requireContext()).icon(BrandIconFont.IconName.interface_cross).color(Color.parseColor(StyleConfig.getPrimaryColor())).sizeDp(16));
        // Status and clear start hidden, and the places item keeps whatever visibility it already
        // has.
        topMenu.findItem(ResIds.statusItem).setVisible(false);
        topMenu.findItem(ResIds.clearItem).setVisible(false);
        binding.searchView.setOnSearchFocusChangedListener(this::onSearchFocusChanged);
        binding.searchView.setOnMenuItemClickListener(this::onMenuItemSelected);
        binding.searchView.setOnIconClickListener(this::clearSearchFocus);
        // Sets the input field's IME action to search, and any editor action just hides the
        // keyboard.
        EditText editText = binding.searchView.findViewById(ResIds.searchInput);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener((v, actionId, event) -> hideKeyboardOnAction(editText, v, actionId, event));
    }


    @Override
    public void onStop() {
        super.onStop();
        // Stopping here ends a running search whenever the screen leaves view.
        presenter.stopSearch();
    }

    @Override
    public void onCartClosed() {
        // Forwards to the host activity with a null URL.
        navigationHelper.openUrl(null);
    }

    @Override
    public void showCartBranches(List<BranchDisplayItem> items) {
        // The first call builds the adapter around the given list with a BranchListAdapter
        // factory, and later calls only swap the items and refresh.
        if (binding.branchList.getAdapter() == null) {
            binding.branchList.setAdapter(new GenericListAdapter<BranchDisplayItem>(getActivity(), items, new BranchListAdapter(new BranchListAdapter.BranchActionListener() {
                @Override
                public void onRetry() {
                    // The adapter's retry action shows the shop hint through the presenter.
                    presenter.showShopHint();
                }

                @Override
                public void onItemSelected(NearbyBranchEntry Item) {
                    // Only the entry's label is passed to the presenter.
                    presenter.onClickCollectSelected(Item.getLabel());

                }

                @Override
                public void onItemAction(BranchDisplayItem item) {
                    // Takes the same path as a row click in branchList.
                    onBranchSelected(item);
                }
            })));
        } else {
            ((GenericListAdapter) binding.branchList.getAdapter()).setItems(items);
            ((GenericListAdapter) binding.branchList.getAdapter()).notifyDataSetChanged();
        }

    }

    @Override
    public void hideCartEmptyState() {
        // Opens the system location settings screen.
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
