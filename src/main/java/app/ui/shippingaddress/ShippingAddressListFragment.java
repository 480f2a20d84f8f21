/*
 * Shows the user's shipping addresses in a list with "Local" and "Onlineshop" tabs, an add button
 * and separate error and login panels, all driven by the injected presenter. setupView notifies
 * the presenter, builds the tabs and forwards tab switches, clicks and lifecycle events to it. The
 * presenter answers through the page-view methods, which switch which panel is visible, replace
 * list items or open dialogs. The list adapter is only created in showPageEntries, so
 * showPageItemsAt and showPageSelection need that call first. The host activity must implement
 * MainView, which shows the title and refreshes the menu.
 */
package app.ui.shippingaddress;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.FragmentShippingAddressManagerBinding;

import com.google.android.material.tabs.TabLayout;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.torlera.core.models.views.DisplayItem;

import app.sylarix.ui.DisplayItemBinder;
import app.sylarix.ui.ItemRecyclerAdapter;
import app.sylarix.ui.MainView;

import dialogs.BaseFragment;

import app.feedback.LoadingDialog;
import app.feedback.SnackbarHelper;

import icons.BrandIconFont;

import java.util.List;

import app.presenter.ShippingAddressListView;

import com.mikepenz.iconics.IconicsDrawable;

import app.shop.Localizer;

import app.style.ListItemView;

import app.ui.DisplayItemPageView;
import javax.inject.Inject;

public class ShippingAddressListFragment extends BaseFragment implements DisplayItemPageView {

    @Inject
    ShippingAddressListView presenter;

    /**
     * Set in onAttach from the host activity; used by showPageTitle and reloadPage.
     */
    private MainView navigationHelper;
    private FragmentShippingAddressManagerBinding binding;

    private void onAddressSelected(DisplayItem item) {
        presenter.onItemClicked(item);
    }

    /**
     * Wired to the login panel's call-to-action in showPageDetails.
     */
    private void onRetryClicked(View v) {
        presenter.onLoginClicked();
    }

    private void onAddClicked(View v) {
        presenter.onAddClicked();
    }

    private void setupView() {
        presenter.onViewCreated();

        // Tab tags, not texts, are what the selection listener checks, so translated titles don't
        // affect routing.
        TabLayout.Tab localAddressTab = binding.shippingAddressTabs.newTab().setText(Localizer.translate("preferences_shipping_addresses_local")).setTag("Local");
        TabLayout.Tab onlineAddressTab = binding.shippingAddressTabs.newTab().setText(Localizer.translate("preferences_shipping_addresses_online")).setTag("Onlineshop");

        binding.shippingAddressTabs.addTab(localAddressTab);
        binding.shippingAddressTabs.addTab(onlineAddressTab);

        binding.addButton.setImageDrawable(new IconicsDrawable(requireContext()).icon(BrandIconFont.IconName.interface_plus).sizeDp(12).colorRes(R.color.sylarix_white));
        binding.addButton.setOnClickListener((v) -> {
            onAddClicked(v);
        });

        // The listener is added after both tabs, so selecting the first tab when it is added sends
        // nothing to the presenter; only later switches are forwarded.
        binding.shippingAddressTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab whose tag is not "Local" counts as the online tab.
                if ("Local".equals(tab.getTag())) {
                    presenter.onLocalTabSelected();
                } else {
                    presenter.onOnlineTabSelected();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void showPageItemsAt(int position, List<DisplayItem> items) {
        ((ItemRecyclerAdapter) binding.shippingAddressList.getAdapter()).setItems(items);
        // Replaces the adapter's items, then signals a removal at position and a change starting
        // at position over items.size() entries.
        binding.shippingAddressList.getAdapter().notifyItemRemoved(position);
        binding.shippingAddressList.getAdapter().notifyItemRangeChanged(position, items.size());
    }

    @Override
    public void showPageTitle(String title) {
        navigationHelper.showTitle(title);
    }

    @Override
    public void showPageEntries(List<DisplayItem> items) {
        // Progress, error, login and list panels are toggled by each state method; this one leaves
        // only the list visible.
        binding.progressView.setVisibility(View.GONE);
        binding.errorContainer.setVisibility(View.GONE);
        binding.loginErrorContainer.setVisibility(View.GONE);
        binding.shippingAddressList.setVisibility(View.VISIBLE);
        binding.shippingAddressList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter and layout manager replace the old ones on every call. The primary row
        // button deletes, the secondary one and row taps are forwarded to the presenter.
        binding.shippingAddressList.setAdapter(new ItemRecyclerAdapter<>(getContext(), items, new ItemRecyclerAdapter.CompactViewBinder<DisplayItem>() {
            @Override
            public void bindCompactItem(ListItemView view, DisplayItem item) {
                DisplayItemBinder.bindDisplayItem(view, item, new ListItemView.ButtonListener<DisplayItem>() {
                    @Override
                    public void onPrimary(DisplayItem item) {
                        // The item is deleted at once; the snackbar's undo action asks the
                        // presenter to restore it.
                        presenter.deleteItem(item);
                        SnackbarHelper.showSnackbarWithAction(getView(), Localizer.translate("shipping_address_deleted"), 0, binding.addButton, Localizer.translate("undo"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.undoDelete();
                            }
                        });
                    }

                    @Override
                    public void onSecondary(DisplayItem item) {
                        presenter.onItemSecondaryClicked(item);
                    }
                });
            }
        }, (item) -> {
            onAddressSelected(item);
        }));
    }

    @Override
    public void showLoading() {
        binding.progressView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Closes the dialog opened by showPageError.
        LoadingDialog.dismissDialog();
    }

    @Override
    public void showPageEmpty() {
        binding.addButton.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // Shows the progress indicator and hides the error, login and list panels.
        binding.progressView.setVisibility(View.VISIBLE);
        binding.errorContainer.setVisibility(View.GONE);
        binding.loginErrorContainer.setVisibility(View.GONE);
        binding.shippingAddressList.setVisibility(View.GONE);
    }

    @Override
    public void showPageNote(String message) {
        binding.progressView.setVisibility(View.GONE);
        binding.errorContainer.setVisibility(View.VISIBLE);
        binding.shippingAddressList.setVisibility(View.GONE);
    }

    @Override
    public void showPageLabel(String title, String label) {
        // The dialog cannot be cancelled, so only its OK button closes it.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                .title(title)
                .content(label)
                .positiveText(getResources().getString(android.R.string.ok))
                .cancelable(false)
                .build()
                .show();
    }

    @Override
    public void refreshPage() {
        // Finishes the host activity only while the fragment is attached to one.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showPageDetails(String heading, String description, String action) {
        // Shows only the login panel, with a lock icon, the given texts and a button that goes to
        // the presenter's login handler.
        binding.progressView.setVisibility(View.GONE);
        binding.errorContainer.setVisibility(View.GONE);
        binding.loginErrorContainer.setVisibility(View.VISIBLE);
        binding.shippingAddressList.setVisibility(View.GONE);
        binding.loginErrorImage.setImageDrawable(new IconicsDrawable(requireContext()).icon(BrandIconFont.IconName.user_lock).colorRes(R.color.sylarix_gray_darker).sizeDp(getResources().getInteger(R.integer.action_icon_size)));
        binding.loginErrorHeading.setText(heading);
        binding.loginErrorMessage.setText(description);
        binding.loginErrorCallToAction.setText(action);
        binding.loginErrorCallToAction.setOnClickListener((v) -> {
            onRetryClicked(v);
        });
    }

    @Override
    public void showPageSelection(int position, DisplayItem selectedItem, List<DisplayItem> listItems) {
        ((ItemRecyclerAdapter) binding.shippingAddressList.getAdapter()).setItems(listItems);
        // Signals an insertion at position followed by a change over listItems.size() entries from
        // there.
        binding.shippingAddressList.getAdapter().notifyItemInserted(position);
        binding.shippingAddressList.getAdapter().notifyItemRangeChanged(position, listItems.size());
    }

    @Override
    public void reloadPage() {
        navigationHelper.refreshMenu();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that doesn't implement MainView fails at attach time with a RuntimeException.
        if (context instanceof MainView) {
            this.navigationHelper = (MainView) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement NavigationHelper");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated anew each time the view is created.
        binding = FragmentShippingAddressManagerBinding.inflate(inflater, container, false);

        return createContentView(binding, this::setupView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        presenter.onPause2();
    }

    @Override
    public void showPageError() {
        // Opens a blocking loading dialog with a please-wait message until hideLoading dismisses
        // it.
        LoadingDialog.show(getContext(), Localizer.translate("applications_garneto_please_wait"));
    }

    @Override
    public void clearPage() {
        binding.addButton.setVisibility(View.VISIBLE);
    }
}
