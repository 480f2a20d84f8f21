/*
 * Shows one order template's articles as a selectable, searchable list driven by an injected
 * presenter. initViews, handed to createContentView, reads the eans and counts arguments, styles
 * the warning icon, search field and clear item, attaches the search watcher and asks the
 * presenter to load the template. The presenter then calls back through the
 * OrderTemplatesDetailView methods, which switch between a progress state, a header-with-message
 * state and the list state by toggling the same five panels. Row selection and info taps travel
 * from OrderTemplatesDetailAdapter back to the presenter, and lifecycle events are forwarded to it
 * as well.
 */
package order.templates;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.torlera.core.models.views.OrderTemplatesDetailDisplayItem;

import app.presenter.OrderTemplatesView;

import app.shop.Localizer;

import app.style.StyleConfig;

import app.ui.OrderTemplatesDetailView;

import app.ui.binding.ScreenContentBinding;

import app.sylarix.ui.MainView;

import icons.BrandIconFont;

import templateres.TemplateColors;

import templateres.TemplateIds;

import templateres.TemplateIntegers;

import dialogs.BaseFragment;

import app.feedback.LoadingDialog;

import app.feedback.SnackbarHelper;

import icons.IconBuilder;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class GarneToFragment
        extends BaseFragment implements OrderTemplatesDetailView {
    /**
     * Filled from the arguments by GarneToFragmentBuilder.injectArguments. Stays null when the
     * builder received null.
     */
    ArrayList<Integer> counts;

    /**
     * Filled from the same arguments as counts and, like it, left null when absent; both go to
     * presenter.loadOrderTemplate.
     */
    ArrayList<String> eans;

    /**
     * Inflated once and reused by onCreateView when the view is created again, so views and
     * listeners set on it persist.
     */
    private ScreenContentBinding binding;
    /**
     * Created by the first showOrderTemplateDetails; later calls only swap its items.
     */
    private OrderTemplatesDetailAdapter adapter;
    /**
     * The host activity, taken in onAttach; showOrderTemplateWarning navigates through it.
     */
    private MainView navigationHelper;
    private boolean searchWatcherAdded;
    /**
     * Set from outside by GarneToPresenterInjector. It must be set before onCreateView runs
     * initViews and before any lifecycle callback.
     */
    @Inject
    OrderTemplatesView presenter;

    /**
     * Holds only the list passed to the first showOrderTemplateDetails; later lists go to the
     * adapter alone. hideOrderTemplateDetail walks this list.
     */
    private List<OrderTemplatesDetailDisplayItem> items;

    @Override
    public void showOrderTemplateNote(String title) {
        SnackbarHelper.showSnackbar(binding.coordinatorLayout, title, Snackbar.LENGTH_SHORT);
    }

    private void onRetryClicked(View v) {
        presenter.retry();
    }

    @Override
    public void showOrderTemplateDetails(List<OrderTemplatesDetailDisplayItem> items) {
        if (adapter != null) {
            adapter.setItems(items);
        } else {
            this.items = items;

            // On the first call, set up a vertical, non-reversed layout and an adapter whose
            // listener forwards select, deselect and info events to the presenter unchanged.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext(),
                                                      RecyclerView.VERTICAL,
                                                      false);
            binding.recyclerView.setLayoutManager(mLayoutManager);

            adapter = new OrderTemplatesDetailAdapter(items,
                    new OrderTemplatesDetailAdapter.OrderTemplatesDetailListener() {
                        @Override
                        public void onItemSelected(OrderTemplatesDetailDisplayItem item) {
                            presenter.onItemSelected(item);
                        }

                        @Override
                        public void onItemDeselected(OrderTemplatesDetailDisplayItem item) {
                            presenter.onItemDeselected(item);
                        }

                        @Override
                        public void onItemInfoRequested(OrderTemplatesDetailDisplayItem item) {
                            presenter.onItemInfoRequested(item);
                        }
                    });
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showOrderTemplateError(String text) {
        // The error text lands on the action button, which initViews wires to onRetryClicked and
        // so to presenter.retry.
        binding.actionButton.setText(text);
    }

    private boolean onClearMenuItemClicked(MenuItem item) {
        binding.searchView.setText("");
        // Returning true marks the menu click as handled.
        return true;
    }

    private void initViews() {
        // Arguments must be injected first, because the last step passes eans and counts to
        // loadOrderTemplate.
        GarneToFragmentBuilder.injectArguments(this);
        binding.progressView.setTitleText(Localizer.translate("applications_garneto_please_wait"));
        IconBuilder iconBuilder = new IconBuilder(requireActivity());

        binding.icon.setImageDrawable(iconBuilder.icon(BrandIconFont.IconName.web_warning)
                                                 .colorRes(TemplateColors.detailWarningColor)
                                                 .sizeDp(32));
        binding.actionButton.setOnClickListener(this::onRetryClicked);

        binding.searchView.setHint(Localizer.translate("search_bar_search_product"));
        binding.searchView.setIcon(new IconBuilder(requireContext())
                .icon(BrandIconFont.IconName.interface_search)
                .sizeDp(requireContext().getResources().getInteger(TemplateIntegers.searchIconSize))
                .colorRes(TemplateColors.searchIconColor));
        // The clear item starts hidden; the search watcher shows it only while the field holds
        // text.
        binding.searchView.getMenu()
            .findItem(TemplateIds.clearSearchItem)
            .setIcon(new IconBuilder(requireContext())
                    .icon(BrandIconFont.IconName.interface_cross)
                    .color(Color.parseColor(StyleConfig.getPrimaryColor()))
                    .sizeDp(16))
            .setVisible(false)
            .setOnMenuItemClickListener(this::onClearMenuItemClicked);

        // The binding is kept when the view is created again, so the watcher is added only once.
        if (!searchWatcherAdded) binding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int b, int i2) {
                // Each change shows the clear item only for non-empty text and sends the full text
                // to the presenter: typing "ab" calls search("a") then search("ab"), and deleting
                // both ends with search("") and the item hidden.
                boolean b2 = charSequence.length() > 0;
                binding.searchView.getMenu()
                    .findItem(TemplateIds.clearSearchItem)
                    .setVisible(b2);
                presenter.search(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        searchWatcherAdded = true;
        presenter.loadOrderTemplate(eans, counts);
    }

    @Override
    public void clearOrderTemplateDetail() {
        // Hides only the header; the other panels keep their visibility.
        binding.headerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onOrderTemplateOpen() {
        // List state: progress and header hidden; list, footer and search shown.
        binding.progressView.setVisibility(View.GONE);
        binding.headerContainer.setVisibility(View.GONE);
        binding.footerContainer.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.searchView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOrderTemplateClose() {
        // Dismisses the LoadingDialog that showOrderTemplateTitle opens on the activity.
        LoadingDialog.dismissDialog();
    }

    @Override
    public void showOrderTemplateTitle(String title) {
        LoadingDialog.show(getActivity(), title);
    }

    @Override
    public void onOrderTemplateRefresh() {
        // Loading state: only the progress view stays visible.
        binding.progressView.setVisibility(View.VISIBLE);
        binding.headerContainer.setVisibility(View.GONE);
        binding.footerContainer.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.searchView.setVisibility(View.GONE);
    }

    @Override
    public void showOrderTemplateHint(String message) {
        // Hint state: the header shows the warning icon and message while progress and all list
        // panels are hidden.
        binding.progressView.setVisibility(View.GONE);
        binding.headerContainer.setVisibility(View.VISIBLE);
        binding.icon.setVisibility(View.VISIBLE);
        binding.footerContainer.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.searchView.setVisibility(View.GONE);

        binding.titleText.setText(message);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement MainView; otherwise attaching fails at once with a
        // RuntimeException, instead of later when showOrderTemplateWarning uses navigationHelper.
        if (context instanceof MainView) {
            navigationHelper = (MainView) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement NavigationHelper");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Reusing an existing binding is what lets searchWatcherAdded guard against a second
        // watcher.
        binding = (binding == null) ? ScreenContentBinding.inflate(inflater, container, false) : binding;
        return createContentView(binding, this::initViews);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is told after the fragment's own teardown.
        presenter.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void showOrderTemplateWarning(String name) {
        // Only the name and the final 1 are passed; the other arguments are null.
        navigationHelper.showPriceDetails(null,
                                          name,
                                          null,
                                          null,
                                          null,
                                          1);
    }

    @Override
    public void showOrderTemplateMessage(String message) {
        // Shows the header over whatever is visible. Unlike showOrderTemplateHint, it hides the
        // warning icon and leaves the list panels unchanged.
        binding.headerContainer.setVisibility(View.VISIBLE);
        binding.icon.setVisibility(View.GONE);
        binding.titleText.setText(message);
    }

    @Override
    public void hideOrderTemplateDetail() {
        // Clears the search text and unselects every item in items directly on the models; neither
        // the presenter nor the adapter is notified here.
        binding.searchView.setText("");
        for (OrderTemplatesDetailDisplayItem item : items) {
            item.setSelected(false);
        }
    }
}
