/*
 * Runs the home dashboard screen: a search bar on top, a one-section grid of dashboard items and
 * many view callbacks through which the dashboard and search presenters show content or open other
 * screens. Most callbacks build a fragment and hand it to MainActivity.showFragment; others go to
 * the MainView taken in onAttach or show dialogs, snackbars and loading indicators. onCreateView
 * inflates the binding once and passes resetSearch to the base class; onStart resumes the
 * dashboard presenter and sets up the search bar again; onStop pauses and onDestroy destroys both
 * presenters. The scan and clear menu items share state through scanEnabled and
 * updateMenuVisibility.
 */
package dashboard;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.approvaldetail.ApprovalDetailFragmentBuilder;

import dialogs.AccessoriesSheetHostFragment;

import branchmap.BranchListFragmentBuilder;
import app.branchmap.BranchDetailFragmentBuilder;

import app.branchsearch.BranchSearchFragmentBuilder;

import callbacks.ConfirmCallback;

import app.cart.CartFragmentBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.helper.DownloadBroadcastReceiver;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;
import com.torlera.core.models.services.GetDashboardResponse;
import com.torlera.core.models.views.DashboardDisplayItem;
import com.torlera.core.models.views.DashboardSectionItem;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.SearchDisplayItem;

import app.sylarix.ui.DisplayItemFactories;
import app.sylarix.ui.DownloadHelper;
import app.sylarix.ui.GenericListAdapter;
import app.sylarix.ui.ItemListAdapter;
import app.sylarix.ui.MainView;
import app.sylarix.ui.SectionedAdapter;

import app.remote.ConfigProvider;

import app.binding.DashboardFragmentBinding;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import zentera.FilterFragmentBuilder;

import icons.BrandIconFont.IconName;

import app.garneto.GarneToFragmentBuilder;

import help.EarProtectionFragmentBuilder;

import icons.IconBuilder;


import app.soltelix.ModelOverviewFragment;
import app.soltelix.ProductListFragment;

import common.WebPageFragment;

import app.order.ui.OrderDownloadFragmentBuilder;

import app.presenter.BranchFinderView;
import app.presenter.DashboardPresenter;
import app.presenter.CatalogSearchView;

import app.documents.ProductDetailFragment;
import app.documents.ProductDetailFragmentBuilder;

import profile.ProfileFragmentBuilder;

import app.screens.QrCodeLoginFragment;

import app.quotation.ui.QuotationDetailFragment;

import app.scan.EntryHostFragmentBuilder;

import app.search.SearchFragment;
import app.search.SearchFragmentBuilder;

import app.shop.Localizer;
import app.shop.MainNavigationListener;

import ui.search.ListSearchAdapter;

import app.feedback.LoadingDialog;
import app.feedback.SnackbarHelper;

import app.ui.DashboardView;
import app.ui.SearchView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeDashboardFragment extends AccessoriesSheetHostFragment implements DashboardView, SearchView, MainNavigationListener {

    /**
     * Set only by HomeDashboardFragmentBuilder.injectArguments, and only when the argument is
     * present. Otherwise it stays null and is passed to loadDashboard as null.
     */
    String firstSpiritId;
    @Inject
    DashboardPresenter dashboardPresenter;
    @Inject
    CatalogSearchView searchPresenter;
    @Inject
    ConfigProvider session;

    /**
     * Set in onAttach; every callback that uses it assumes the fragment is attached to a MainView.
     */
    private MainView navigationHelper;
    /**
     * Kept in a field so the item listener inside showDisplayItems can dismiss the dialog it
     * belongs to; each call replaces it.
     */
    private MaterialDialog packagingDialog;
    private DashboardFragmentBinding binding;
    /**
     * Remembers the last setSearchEnabled value so updateMenuVisibility can bring the scan item
     * back after the clear item hides it.
     */
    private boolean scanEnabled = false;

    /**
     * setupSearchView runs on every onStart, so without this flag each restart would add another
     * watcher and every keystroke would reach showSearchHint several times.
     */
    private boolean searchWatcherAdded;

    /**
     * Configures the logo, the listeners, the icons and the menu on the search bar. It runs from
     * onStart, so it runs again on every start, but the text watcher is added only once.
     * session.getUser() must be non-null here.
     */
    private void setupSearchView() {
        Drawable logo = ContextCompat.getDrawable(requireContext(), R.drawable.ic_logo);
        // One company ID selects the alternative logo drawable; any other ID keeps the default
        // logo.
        if ("1543".equals(session.getCurrentCompanyConfig().getCompanyID())) {
            logo = ContextCompat.getDrawable(requireContext(), R.drawable.ic_logo_wis);
        }
        binding.logoImage.setImageDrawable(logo);
        binding.searchBar.setRadius(0.0F);
        if (!searchWatcherAdded) binding.searchBar.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The clear item appears only while there is text and the bar is activated;
                // updateMenuVisibility then hides the scan item.
                boolean showBrandLogo = charSequence.length() > 0 && binding.searchBar.isActivated();
                updateMenuVisibility(showBrandLogo);
                searchPresenter.showSearchHint(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //do nothing
            }
        });
        searchWatcherAdded = true;
        // The adapter is recreated on every setup, replacing any results shown before. Each of its
        // three callbacks maps to a different search presenter method.
        binding.searchBar.setAdapter(new ListSearchAdapter(new ListSearchAdapter.ListItemListener() {
            @Override
            public void onDownload(SearchDisplayItem searchDisplayItem) {
                searchPresenter.showSearchCategory(searchDisplayItem);
            }

            @Override
            public void onItemClick(SearchDisplayItem searchDisplayItem) {
                searchPresenter.showSearchResultItem(searchDisplayItem);
            }

            @Override
            public void onOpen(SearchDisplayItem searchDisplayItem) {
                searchPresenter.showSearchSuggestion(searchDisplayItem);
            }

        }));
        binding.searchBar.setIcon(new IconBuilder(requireContext())
                .icon(IconName.interface_search)
                .size(getResources().getInteger(R.integer.action_icon_size))
                .colorRes(R.color.colorDefaultText)
        );
        Menu menu = binding.searchBar.getMenu();
        menu.findItem(R.id.searchmenu_scan).setIcon(new IconBuilder(requireContext())
                .icon(IconName.sylarix_scanner)
                .colorRes(R.color.colorPrimary)
                .size(getResources().getInteger(R.integer.action_icon_size)));
        // The clear icon uses a fixed size of 16, not the action icon size resource used by the
        // other icons.
        menu.findItem(R.id.menu_clear).setIcon(new IconBuilder(requireContext())
                .icon(IconName.interface_cross)
                .colorRes(R.color.colorPrimary)
                .size(16));
        // Progress and clear start hidden; clearSearch and updateMenuVisibility show them later.
        menu.findItem(R.id.menu_progress).setVisible(false);
        menu.findItem(R.id.menu_clear).setVisible(false);
        binding.searchBar.setOnSearchFocusChangedListener(this::onSearchFocusChanged);
        binding.searchBar.setOnMenuItemClickListener(this::onMenuItemClick);
        // Tapping the leading icon clears focus, which swaps the back arrow for the search icon in
        // onSearchFocusChanged.
        binding.searchBar.setOnIconClickListener(this::clearSearchFocus);
        EditText searchText = binding.searchBar.findViewById(R.id.fsv_search_text);
        // The keyboard shows a search action; pressing it only hides the keyboard through
        // onEditorAction.
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchText.setOnEditorActionListener((view, id, event) -> onEditorAction(searchText, view, id, event));
    }

    // search methods
    private void onSearchFocusChanged(boolean hasFocus) {
        // The clear item needs both focus and non-empty text; losing focus always hides it and
        // shows the scan item if scanning is enabled.
        updateMenuVisibility(hasFocus && binding.searchBar.getText().length() > 0);
        // While focused, the leading icon becomes a back arrow and the search presenter shows its
        // progress; losing focus reverses both and hides the progress menu item.
        if (hasFocus) {
            searchPresenter.showSearchProgress();
            binding.searchBar.setIcon(new IconBuilder(requireContext())
                    .icon(IconName.interface_arrow_left)
                    .size(getResources().getInteger(R.integer.action_icon_size))
                    .colorRes(R.color.colorDefaultText)
            );
        } else {
            searchPresenter.hideSearchProgress();
            binding.searchBar.getMenu().findItem(R.id.menu_progress).setVisible(false);
            binding.searchBar.setIcon(new IconBuilder(requireContext())
                    .icon(IconName.interface_search)
                    .size(getResources().getInteger(R.integer.action_icon_size))
                    .colorRes(R.color.colorDefaultText)
            );
        }
    }

    private boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Clear pauses the dashboard presenter and empties the bar; the scan item calls
        // clearSearch on the search presenter. Every item click is reported as handled.
        if (itemId == R.id.menu_clear) {
            dashboardPresenter.onPause2();
            binding.searchBar.setText("");
        } else if (itemId == R.id.searchmenu_scan) {
            searchPresenter.clearSearch();
        }
        return true;
    }

    private void clearSearchFocus() {
        binding.searchBar.clearFocus();
    }

    /**
     * Hides the soft keyboard for any editor action, not only search, and always consumes the
     * event.
     */
    private boolean onEditorAction(EditText searchText, TextView currentTextView, int actionId, KeyEvent event) {
        InputMethodManager inputManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        return true;
    }

    private void resetSearch() {
        // Arguments are injected first so firstSpiritId holds its value before it is passed to
        // setPendingItemId.
        HomeDashboardFragmentBuilder.injectArguments(this);
        dashboardPresenter.onNotificationPermissionNeeded();
        dashboardPresenter.setPendingItemId(firstSpiritId);
        searchPresenter.showSearchMessage(null, null);
        binding.searchBar.setHint(Localizer.translate("category_search_hint"));
    }

    /**
     * Keeps clear and scan from showing together: with scanEnabled true, visible true shows clear
     * and hides scan, visible false hides clear and shows scan.
     */
    private void updateMenuVisibility(boolean visible) {
        binding.searchBar.getMenu().findItem(R.id.menu_clear).setVisible(visible);
        binding.searchBar.getMenu().findItem(R.id.searchmenu_scan).setVisible(scanEnabled && !visible);
    }

    // ui methods
    private void openDashboardItem(DashboardDisplayItem item) {
        dashboardPresenter.onItemClicked(item);
    }

    private void reloadDashboard() {
        dashboardPresenter.trackScreen();
    }

    /**
     * Reports true while the search bar is activated; goBack deactivates it.
     */
    public boolean canGoBack() {
        return binding.searchBar.isActivated();
    }

    public void goBack() {
        binding.searchBar.setActivated(false);
    }

    public void activateSearch() {
        binding.searchBar.setActivated(true);
    }

    @Override
    public void onPaymentSuccess(String id) {
        navigationHelper.showMessage(id);
    }

    @Override
    public void openChooser(String url) {
        // Opening a chooser is handled entirely by showNotice.
        showNotice(url);
    }

    @Override
    public void openFendeMex(String version) {
        navigationHelper.showPrompt(version);
    }

    @Override
    public void openWiperFinder() {
        ((MainActivity) requireActivity()).showFragment(new app.detail.WiperFinderFragmentBuilder().build());
    }

    @Override
    public void showLogin(boolean hasData) {
        navigationHelper.refreshMenu();
    }

    @Override
    public void showBanner(String url, String productUrl, String media) {
        // The banner shows url as its title and media as its message; its action, labeled with
        // productUrl, runs reloadDashboard, which tracks the screen through the presenter.
        binding.messageView.setVisibility(View.VISIBLE);
        binding.messageView
                .setTitle(url)
                .setMessage(media)
                .setAction(productUrl, this::reloadDashboard);
    }

    @Override
    public void showBannerLink(String catalog, String category, String searchTerm) {
        // The searchTerm parameter is passed as the media code, not as the search term.
        SearchFragment f = new SearchFragmentBuilder()
                .withCatalogId(catalog)
                .withCategoryId(category)
                .withMediaCode(searchTerm)
                .build();
        ((MainActivity) requireActivity()).showFragment(f);
    }

    @Override
    public void openTopsellers() {
        navigationHelper.showHome();
    }

    @Override
    public void showSearchFilters(String catalog, String category1, String category2, String category3, String searchTerm) {
        // Parameters shift by one place: catalog becomes the title, category1 the catalog ID,
        // category2 the category ID and category3 the media code.
        SearchFragment f = new SearchFragmentBuilder()
                .withTitle(catalog)
                .withCatalogId(category1)
                .withCategoryId(category2)
                .withMediaCode(category3)
                .withSearchTerm(searchTerm)
                .build();
        ((MainActivity) requireActivity()).showFragment(f);
    }

    @Override
    public void openZenteRa() {
        ((MainActivity) requireActivity()).showFragment(new FilterFragmentBuilder().build());
    }

    @Override
    public void resetNavigation() {
        navigationHelper.setMenuVisible(false);
    }

    @Override
    public void showGreeting(String userName) {
        ((MainActivity) requireActivity()).showFragment(WebPageFragment.Companion.newInstance(userName));
    }

    @Override
    public void showWidget(String identifier, String category, String subcategory) {
        ModelOverviewFragment f = ModelOverviewFragment.create(identifier, category, subcategory);
        ((MainActivity) requireActivity()).showFragment(f);
    }

    @Override
    public void openCart() {
        ((MainActivity) requireActivity()).showFragment(new CartFragmentBuilder().build());
    }

    @Override
    public void showNoResults() {
        ((MainActivity) requireActivity()).showFragment(new EntryHostFragmentBuilder().build());
    }

    @Override
    public void openGarneTo() {
        ((MainActivity) requireActivity()).showFragment(new GarneToFragmentBuilder().build());
    }

    @Override
    public void showEmptyDashboard() {
        binding.dashboardList.setVisibility(View.GONE);
    }

    @Override
    public void openProfile() {
        ((MainActivity) requireActivity()).showFragment(new ProfileFragmentBuilder().build());
    }

    @Override
    public void showQuickLink(String title, String url) {
        // A returned ID of -1 or lower means nothing was enqueued, so no receiver is registered.
        // Otherwise a receiver for the download-complete broadcast is registered with this ID.
        long id = DownloadHelper.enqueueDownload(requireContext(), title, url);
        if (id > -1) {
            DownloadBroadcastReceiver receiver = new DownloadBroadcastReceiver();
            receiver.setDownloadId(id);
            requireContext().registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    @Override
    public void showDisplayItems(List<DisplayItem> items) {
        // A dialog listing the items; tapping one dismisses it and passes the item's first
        // identifier to showSearchError on the search presenter.
        packagingDialog = new MaterialDialog.Builder(requireContext())
                .title(Localizer.translate("packagingsize_activity_title"))
                .adapter(new ItemListAdapter<>(
                        getContext(),
                        items,
                        DisplayItemFactories.iconItemFactory(null),
                        new ItemListAdapter.ItemClickListener<DisplayItem>() {
                            @Override
                            public void onItemClick(DisplayItem item) {
                                packagingDialog.dismiss();
                                searchPresenter.showSearchError(item.getIdentifier1());
                            }
                        }
                ), new LinearLayoutManager(getContext())).build();
        packagingDialog.show();
    }

    @Override
    public void onReceiptPaymentResult(String catalog, boolean category1) {
        navigationHelper.setItemSelected(catalog, category1);
    }

    /**
     * The list is turned into an array because the builder stores parameters as a Serializable
     * array; caption must be non-null. The builder skips any null value, so that argument is
     * absent later.
     */
    @Override
    public void showSearchParameters(String title, String title2, List<GetDashboardResponse.Parameter> caption, String logoUrl) {
        ((MainActivity) requireActivity()).showFragment(new DashboardRecommendationsFragmentBuilder()
                .setType(title)
                .setTemplate(title2)
                .setParameters(caption.toArray(new GetDashboardResponse.Parameter[caption.size()]))
                .setMediaCode(logoUrl).build());
    }

    @Override
    public void clearDisplayItems() {
        // getView is null before the view exists or after it is destroyed, and then no snackbar is
        // shown.
        View root = getView();
        if (root != null) {
            SnackbarHelper.showSnackbar(root, Localizer.translate("productdetail_addedToCart"), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void openSylarixPay(String key, String title, String buttonCaption) {
        navigationHelper.showConfirmation(key, title, buttonCaption);
    }

    @Override
    public void openModelDetail(String url, String caption, String key, boolean canOpen) {
        navigationHelper.showLink(url, caption, key);
    }

    @Override
    public void showDashboardItems(List<DashboardDisplayItem> category, String category1, String category2, boolean animated) {
        binding.dashboardList.setVisibility(View.VISIBLE);
        // All items go into one section whose header is drawn by LogoView; the column count comes
        // from a resource.
        binding.dashboardList.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(R.integer.gridview_dashboard_columns)));
        List<DashboardSectionItem> sections = new ArrayList<>();
        sections.add(new DashboardSectionItem(category, category1, category2, animated));
        binding.dashboardList.setAdapter(new SectionedAdapter<>(
                getContext(),
                binding.dashboardList,
                sections,
                DashboardSectionItem.class,
                new GenericListAdapter.ItemViewFactory<DashboardSectionItem>() {
                    @Override
                    public int getItemType(DashboardSectionItem item) {
                        // The header has a single view type and cannot be clicked.
                        return 0;
                    }

                    @Override
                    public int getViewTypeCount() {
                        return 1;
                    }

                    @Override
                    public View createView(Context context, int viewType) {
                        return LogoView.create(context);
                    }

                    @Override
                    public boolean isItemEnabled(DashboardSectionItem item) {
                        return false;
                    }

                    @Override
                    public View bindView(DashboardSectionItem item, View view, int position) {
                        ((LogoView) view).setCaption(item.getGreeting()).setLogo(item.isDisplayImage() ? item.getImage() : null);
                        return view;
                    }
                },
                new GenericListAdapter.ItemViewFactory<DashboardDisplayItem>() {

                    @Override
                    public int getItemType(DashboardDisplayItem item) {
                        // The view type comes from the item and must be one of 0 to 4, matching
                        // getViewTypeCount and the switch in createView.
                        return item.getViewType();
                    }

                    @Override
                    public int getViewTypeCount() {
                        return 5;
                    }

                    @Override
                    public View createView(Context context, int viewType) {
                        // Each view type maps to one row view class. Any other type returns null,
                        // and bindView casts the view by the same type number, so the two switches
                        // must stay in step.
                        switch (viewType) {
                            case 0:
                                return DashboardItemView.create(context);
                            case 1:
                                return PositionListView.create(context);
                            case 2:
                                return DialogFooterView.create(context);
                            case 3:
                                return ShortcutGridView.create(context);
                            case 4:
                                return StyledLabelView.create(context);
                        }

                        return null;
                    }

                    @Override
                    public boolean isItemEnabled(DashboardDisplayItem item) {
                        return true;
                    }

                    @Override
                    public View bindView(DashboardDisplayItem item, View view, int position) {
                        // For type 0 the item title goes to setSubtitle and the description to
                        // setTitle; since those setters fill the row's title and description
                        // views, the item title ends up in the title view.
                        switch (item.getViewType()) {
                            case 0:
                                ((DashboardItemView) view)
                                        .setSubtitle(item.getTitle())
                                        .setTitle(item.getDescription())
                                        .setImage(item.getImageUrl());
                                break;
                            case 1:
                                ((PositionListView) view)
                                        .setPositions(item.getTitle(), item.getPositions(), picked -> onPositionPicked(item, picked));
                                break;
                            case 2:
                                ((DialogFooterView) view)
                                        .setFootnote(item.getTitle())
                                        .setMessage(item.getDescription())
                                        .setPrimaryButton(item.getButtonText(), new ConfirmCallback() {
                                            @Override
                                            public void onPrimary() {
                                                openDashboardItem(item);
                                            }

                                            @Override
                                            public void onSecondary() {
                                                //do nothing
                                            }
                                        });
                                break;
                            case 3:
                                ShortcutGridView shortcutView = (ShortcutGridView) view;
                                shortcutView
                                        .setTitle(item.getTitle())
                                        .setStyle(item.getIconType())
                                        .setShortcuts(item.getShortcuts())
                                        .setListener(listener -> onShortcutPicked(listener));
                                break;
                            case 4:
                                ((StyledLabelView) view)
                                        .setText(item.getTitle())
                                        .setStyle(item.getStyle());
                                break;
                        }

                        return view;
                    }

                    // Defined inside the item factory, so they can be reached only from the views
                    // it binds.
                    private void onShortcutPicked(DashboardDisplayItem.Shortcut item) {
                        dashboardPresenter.onShortcutClicked(item);
                    }

                    private void onPositionPicked(DashboardDisplayItem item, DashboardDisplayItem.Position position) {
                        dashboardPresenter.onPositionClicked(item.getType(), position);
                    }
                },
                (ItemListAdapter.ItemClickListener<DashboardDisplayItem>) item -> openDashboardItem(item)
        ));
    }

    @Override
    public void onPaymentCancel() {
        navigationHelper.hideWishlist();
    }

    @Override
    public void clearSearch() {
        // Shows the progress item on the search bar; showSearchLoading hides it again.
        binding.searchBar.getMenu().findItem(R.id.menu_progress).setVisible(true);
    }

    @Override
    public void showCategoryNote(String catalog) {
        binding.searchBar.setHint(catalog);
    }

    @Override
    public void openQuote(String templateId) {
        ((MainActivity) requireActivity()).showFragment(QuotationDetailFragment.newInstance(templateId));
    }

    @Override
    public void showDisplayDetails(String title, String comment, String emailAddress) {
        new MaterialDialog.Builder(requireContext())
                .title(title)
                .content(comment)
                .positiveText(emailAddress)
                .show();
    }

    @Override
    public void showLoading5() {
        // Hides the progress view that showMessage shows.
        binding.progressView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissDialog();
    }

    @Override
    public void showCategory(String id) {
        LoadingDialog.show(getActivity(), id);
    }

    @Override
    public void showLoading(String message) {
        LoadingDialog.show(getActivity(), message);
    }

    @Override
    public void openWebsite(String url) {
        ((MainActivity) requireActivity()).showFragment(WebPageFragment.Companion.newInstance(url));
    }

    @Override
    public void setSearchEnabled(boolean visible) {
        // The value is stored as well, so later updateMenuVisibility calls respect it.
        binding.searchBar.getMenu().findItem(R.id.searchmenu_scan).setVisible(visible);
        scanEnabled = visible;
    }

    @Override
    public void openBranchFinder(BranchFinderView.BranchFinderAction qrCode, String action) {
        ((MainActivity) requireActivity()).showFragment(new BranchSearchFragmentBuilder()
                .startupType(qrCode)
                .articleNumber(action).build());
    }

    @Override
    public void openOrderDetail(String templateId, String ean) {
        ((MainActivity) requireActivity()).showFragment(new OrderDownloadFragmentBuilder()
                .withErpOrderNumber(templateId)
                .withOrderUuid(ean).build());
    }

    @Override
    public void showStatus(String mediaCode, String itemCode) {
        // mediaCode is passed as the EAN and itemCode as the media code.
        ProductDetailFragment f = new ProductDetailFragmentBuilder().ean(mediaCode).mediaCode(itemCode).build();
        ((MainActivity) requireActivity()).showFragment(f);
    }

    @Override
    public void showError(String title, String caption) {
        // Reuses the details dialog with the platform's OK text as its positive button.
        showDisplayDetails(title, caption, getResources().getString(android.R.string.ok));
    }

    @Override
    public void showFilteredItems(List<DashboardDisplayItem> itemList, String catalog, String category1, boolean sector) {
        List<DashboardSectionItem> sectionItems = new ArrayList<>();
        // Replaces the items of the adapter set in showDashboardItems, which must have run first;
        // otherwise the adapter is null or of another type and this call fails.
        sectionItems.add(new DashboardSectionItem(itemList, catalog, category1, sector));
        ((SectionedAdapter) binding.dashboardList.getAdapter()).setItems(sectionItems);
        binding.dashboardList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void clearContent() {
        // Finishes the hosting activity only while the fragment is attached to one.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showMessage(String emptyTitle) {
        // Shows the message in the progress view; showLoading5 hides it again.
        binding.progressView.setTitleText(emptyTitle);
        binding.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshDashboard() {
        // Hides the banner shown by showBanner.
        binding.messageView.setVisibility(View.GONE);
    }

    @Override
    public void showNotice(String url) {
        Uri uri = Uri.parse("https://");
        if (!url.startsWith("http")) {
            uri = Uri.parse(url);
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager pm = requireActivity().getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, 0);
        List<Intent> otherIntents = new ArrayList<>();
        // Each resolving app other than this one gets a direct intent for the original url.
        // Example: resolvers A, this app and B give intents for A and B.
        for (ResolveInfo resInfo : resInfos) {
            String packageName = resInfo.activityInfo.packageName;
            if (!packageName.equals(requireActivity().getPackageName())) {
                String url2 = url;
                Intent directIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url2));
                directIntent.setPackage(packageName);
                otherIntents.add(directIntent);
            }
        }
        // The first intent becomes the chooser's target and the rest are added as initial intents;
        // with A and B, the chooser wraps A and offers B. With no outside app, nothing is started.
        if (otherIntents.size() > 0) {
            Intent chooser = Intent.createChooser(otherIntents.remove(0), null);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, otherIntents.toArray(new Parcelable[]{}));
            this.startActivity(chooser);
        }
    }

    @Override
    public void openApprovalOrderDetail(String templateId) {
        ((MainActivity) requireActivity()).showFragment(new ApprovalDetailFragmentBuilder().withWorkflowId(templateId).build());
    }

    @Override
    public void showCounter(String title, String caption) {
        // The OK action calls onConfirm, which does nothing, so the dialog only informs.
        new MaterialDialog.Builder(requireActivity()).title(title)
                .content(caption)
                .positiveText(android.R.string.ok)
                .onPositive((dialog, which) -> onConfirm(dialog, which))
                .build()
                .show();
    }

    private static void onConfirm(MaterialDialog dialog, DialogAction which) {
        //do nothing
    }

    @Override
    public void openBranchDetail(String mediaCode, String itemCode) {
        ((MainActivity) requireActivity()).showFragment(new BranchDetailFragmentBuilder().setSearchText(mediaCode).setAction(itemCode).build());
    }

    @Override
    public void openSearch(String title) {
        SearchFragment f = new SearchFragmentBuilder().withSearchTerm(title).build();
        ((MainActivity) requireActivity()).showFragment(f);
    }

    @Override
    public void showSearchLoading() {
        binding.searchBar.getMenu().findItem(R.id.menu_progress).setVisible(false);
    }

    @Override
    public void showAccessoryNote(String columns, String columns2) {
        // Opens a product detail screen through showSearchHint, with the first value as the
        // product number and the second as the media code.
        showSearchHint(columns, columns2);
    }

    @Override
    public void openBranchList(String title, String columns, String[] columns2, boolean detail) {
        ((MainActivity) requireActivity()).showFragment(new BranchListFragmentBuilder().setCountry(title).setCity(columns).setZipCodes(columns2).build());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The hosting context must implement MainView; otherwise attachment fails with a
        // RuntimeException.
        if (context instanceof MainView) {
            navigationHelper = (MainView) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement NavigationHelper");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater i, @Nullable ViewGroup c, @Nullable Bundle b) {
        // The binding is inflated once and reused when the view is created again.
        if (binding == null) {
            binding = DashboardFragmentBinding.inflate(i, c, false);
        }

        // The base class gets resetSearch as its callback and decides when it runs.
        return createContentView(binding, this::resetSearch);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dashboardPresenter.onDestroy();
        searchPresenter.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter resumes before the search bar is set up again, so the bar is configured on
        // every start.
        dashboardPresenter.onResume();
        setupSearchView();
    }

    @Override
    public void onStop() {
        super.onStop();
        dashboardPresenter.onPause2();
        searchPresenter.onPause2();
    }

    @Override
    public void showFilters(String title, String title2, @NonNull List<DashboardDisplayItem.Filter> itemList, String itemCode) {
        // The filter list must be non-null; it is turned into an array for the product list
        // screen.
        ProductListFragment f = ProductListFragment.create(title,
                title2,
                itemCode,
                itemList.toArray(new DashboardDisplayItem.Filter[0]));
        ((MainActivity) requireActivity()).showFragment(f);
    }

    @Override
    public void openDashboard() {
        //do nothing
    }

    @Override
    public void openDashboardWidget(String messageId) {
        //do nothing
    }

    @Override
    public void openEarProtection() {
        ((MainActivity) requireActivity()).showFragment(new EarProtectionFragmentBuilder().build());
    }

    @Override
    public void openProductDetail(String url, String caption, String key, boolean canOpen) {
        // url becomes the product number, caption the site ID and key the media code.
        ProductDetailFragment f = new ProductDetailFragmentBuilder().productNumber(url).siteId(caption).mediaCode(key).build();
        ((MainActivity) requireActivity()).showFragment(f);
    }

    @Override
    public void showLabel(String mediaCode, String itemCode) {
        ProductDetailFragment f = new ProductDetailFragmentBuilder().productNumber(mediaCode).mediaCode(itemCode).build();
        ((MainActivity) requireActivity()).showFragment(f);
    }

    @Override
    public void showSearchError(String searchTerm) {
        // Activates the bar and fills it with the term before asking the presenter for hints for
        // that term.
        activateSearch();
        binding.searchBar.setText(searchTerm);
        searchPresenter.showSearchHint(searchTerm);
    }

    @Override
    public void showTimestamp(String extra, String timestamp) {
        // extra is shown as text, and timestamp is loaded by Glide as the image source with no
        // placeholder.
        binding.weatherText.setVisibility(View.VISIBLE);
        binding.weatherText.setText(extra);
        binding.weatherImage.setVisibility(View.VISIBLE);
        ((RequestBuilder) Glide.with(requireContext()).load(timestamp)
                .placeholder(null))
                .into(binding.weatherImage);
    }

    @Override
    public void loginWithQrToken(String token) {
        // Shows the QR login sheet in the activity's fragment manager under a fixed tag.
        QrCodeLoginFragment.factory.newInstance(token)
                .show(requireActivity().getSupportFragmentManager(), "QRCodeLoginBottomSheetDialogFragment");
    }

    @Override
    public void showSearchHint(String searchTerm, String mediaCode) {
        ProductDetailFragment productDetailFragment = new ProductDetailFragmentBuilder().productNumber(searchTerm).mediaCode(mediaCode).build();
        ((MainActivity) requireActivity()).showFragment(productDetailFragment);
    }

    @Override
    public void showSearchResults(List<SearchDisplayItem> packagingItemList) {
        // Results that arrive before setupSearchView has set the adapter are dropped.
        if (binding.searchBar.getAdapter() == null) {
            return;
        }
        ((ListSearchAdapter) binding.searchBar.getAdapter()).setItems(packagingItemList);
        binding.searchBar.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void openCategory(String identifier2, String identifier, String itemCode, boolean userAlternative) {
        SearchFragment f = new SearchFragmentBuilder().withCatalogId(identifier2).withCategoryId(identifier).withMediaCode(itemCode).build();
        ((MainActivity) requireActivity()).showFragment(f);
    }

    @Override
    public void showLoading() {
        // Cancelling the loading dialog pauses the dashboard presenter.
        LoadingDialog.show(getContext(), Localizer.translate("applications_garneto_please_wait"), new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dashboardPresenter.onPause2();
            }
        });
    }

    @Override
    public void showTiles(List<String> catalog, String category) {
        ((MainActivity) requireActivity()).showFragment(new ProductsFragmentBuilder()
                .setProducts(catalog.toArray(new String[catalog.size()]))
                .setMediaCode(category)
                .build());
    }

}
