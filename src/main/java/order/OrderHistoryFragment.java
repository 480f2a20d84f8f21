/*
 * Shows the order history as a view driven by the injected presenter. It forwards lifecycle steps
 * and row clicks to the presenter, and the presenter answers through the OrderHistoryOverviewView
 * callbacks below. Those callbacks toggle the list, the error footer, the header and the shimmer
 * placeholder, and they hand navigation to the host captured in onAttach. Every callback touches
 * binding, so none may arrive before onCreateView has set it.
 */
package order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.iconics.IconicsDrawable;
import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.views.ErrorText;
import com.torlera.core.models.views.OrderHistoryOverviewDisplayItem;

import java.util.List;

import javax.inject.Inject;

import app.binding.RefreshListBinding;
import app.feedback.LoadingDialog;
import app.orderdetail.OrderHistoryAdapter;
import app.presenter.OrderHistoryListView;
import app.presenter.ShopMode;
import app.quotation.ui.ColorIds;
import app.style.StyleConfig;
import app.sylarix.ui.MainView;
import app.ui.OrderHistoryOverviewView;
import dialogs.BaseFragment;
import icons.BrandIconFont;

/**
 * Lists the customer's orders with the active filter above them. The filter button opens the
 * filter screen, the header's icon clears the filter, a row opens the order and a row's buy-box
 * icon requests a buy-box token. The host activity must implement MainView.
 */
public class OrderHistoryFragment extends BaseFragment implements OrderHistoryOverviewView, OrderHistoryAdapter.ClickListener {

    @Inject
    OrderHistoryListView presenter;

    private RefreshListBinding binding;

    private OrderHistoryAdapter adapter;

    /**
     * The host activity. It is set once in onAttach and used for every navigation call.
     */
    private MainView navigationHelper;

    public static OrderHistoryFragment newInstance() {
        return new OrderHistoryFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainView) {
            navigationHelper = (MainView) context;
        } else {
            // Fails as soon as the fragment attaches, so later navigation calls never meet a null
            // navigationHelper.
            throw new RuntimeException(context.toString() + " must implement NavigationHelper");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshListBinding.inflate(inflater, container, false);
        // initViews is not called here. It is passed to createContentView along with the binding.
        return createContentView(binding, this::initViews);
    }

    private void initViews() {
        // The fragment is the adapter's click listener, which routes row and buy-box clicks to
        // onOrderClicked and onQrCodeClicked.
        adapter = new OrderHistoryAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        binding.swipeRefresh.setEnabled(false);
        // The tint is parsed from the "ctaButton" text color string. Color.parseColor throws
        // IllegalArgumentException if that string is not a color it can read.
        binding.fab.setImageDrawable(new IconicsDrawable(requireContext(), BrandIconFont.IconName.sylarix_filter)
                .color(Color.parseColor(StyleConfig.getTextColor("ctaButton"))));
        // Both click handlers call the presenter and change no view state themselves; what they
        // show depends on the presenter's answer.
        binding.fab.setOnClickListener(view -> presenter.showEmptyOrders());
        binding.leftIcon.setOnClickListener(view -> presenter.showLoading());
        // Called last, so the adapter that showOrderHistoryOverviewItems uses already exists if
        // the presenter answers at once.
        presenter.hideLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with trackScreen in onStart: each visible period starts and ends with a presenter
        // call.
        presenter.onPause2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onOrderClicked(OrderHistoryOverviewDisplayItem item) {
        presenter.showOrderDetail(item);
    }

    @Override
    public void onQrCodeClicked(OrderHistoryOverviewDisplayItem item) {
        presenter.showOrderItem(item);
    }

    @Override
    public void showTitle(String title) {
        binding.titleText.setText(title);
    }

    @Override
    public void showOrderHistoryOverviewItems(List<OrderHistoryOverviewDisplayItem> items) {
        // Hides the error footer that showOrderHistoryOverviewError opened, so the list and the
        // error never show together.
        binding.footerLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        adapter.submitList(items);
    }

    /**
     * A filtered list: the header with the filter and its clear icon shows.
     */
    @Override
    public void clearOrderHistoryOverview() {
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.leftIcon.setVisibility(View.VISIBLE);
    }

    /**
     * The unfiltered list: nothing to clear.
     */
    @Override
    public void hideOrderHistoryOverview() {
        // Leaves headerLayout as it was, so a hint shown before stays visible without its clear
        // icon.
        binding.leftIcon.setVisibility(View.GONE);
    }

    @Override
    public void showOrderHistoryOverviewDetail(String erpOrderNumber, String hmac, String orderUuid) {
        navigationHelper.showTriple(erpOrderNumber, hmac, orderUuid);
    }

    @Override
    public void showOrderHistoryOverviewTotal(String orderUuid, String erpOrderNumber) {
        navigationHelper.showPair(orderUuid, erpOrderNumber);
    }

    @Override
    public void showOrderHistoryOverviewError(ErrorText errorMessage) {
        binding.recyclerView.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.VISIBLE);
        // The icon name is "wbi-" plus the error's icon. For example, an icon "alert" gives
        // "wbi-alert", drawn at 24 dp.
        binding.rightIcon.setImageDrawable(new IconicsDrawable(requireContext())
                .icon("wbi-" + errorMessage.getIcon())
                .colorRes(ColorIds.clearIconColor)
                .sizeDp(24));
        binding.textOne.setText(errorMessage.getMessage());
    }

    @Override
    public void showOrderHistoryOverviewHint(String dateLabel, String searchLabel) {
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.textThree.setText(dateLabel);
        // A null search label hides its row instead of showing an empty line.
        binding.textFour.setVisibility(searchLabel == null ? View.GONE : View.VISIBLE);
        binding.textFour.setText(searchLabel);
    }

    @Override
    public void onOrderHistoryOverviewOpen() {
        // Stops the animation before hiding the placeholder. onOrderHistoryOverviewClose reverses
        // both steps and also hides the fab.
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.fab.show();
    }

    @Override
    public void onOrderHistoryOverviewClose() {
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.startShimmer();
        binding.fab.hide();
    }

    @Override
    public void onOrderHistoryFilterEvent(BusEvents.OrderHistoryFilterEvent filterEvent) {
        navigationHelper.showOrderHistoryFilter(filterEvent);
    }

    @Override
    public void onBack() {
        // Closes the dialog that showNote opened.
        LoadingDialog.dismissDialog();
    }

    @Override
    public void showSimpleStatus(String token) {
        // No second value is passed. The BUYBOX mode tells the host what kind of token this is.
        navigationHelper.showDetails(token, null, ShopMode.BUYBOX);
    }

    @Override
    public void showFormError(String title, String message, String ok) {
        // A single negative button, labelled ok, which dismisses the dialog.
        new MaterialDialog.Builder(requireActivity())
                .title(title)
                .content(message)
                .negativeText(ok)
                .build()
                .show();
    }

    @Override
    public void showNote(String message) {
        LoadingDialog.show(getContext(), message);
    }
}
