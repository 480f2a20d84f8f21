/*
 * Shows one branch's details and turns presenter callbacks into screen content or outgoing
 * intents. onCreateView inflates the binding once and passes setUpViews to createContentView;
 * setUpViews reads branchId and source from the arguments and asks the presenter for the branch,
 * and showBranchHeader later fills the title, image and item rows. onStart and onDestroy forward
 * lifecycle events to the presenter, and navigation goes through the host activity, which onAttach
 * casts to MainView.
 */
package app.branchmap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.BranchDetailDisplayItem;
import com.torlera.core.models.views.DisplayItem;

import app.feedback.LoadingDialog;
import app.presenter.ShopMode;
import app.sylarix.ui.ContactIntents;
import app.sylarix.ui.MainView;
import app.ui.BranchDetailView;
import branch.BranchEventPager;
import branch.BranchOpeningsView;
import branch.DisplayItemView;
import dialogs.BaseFragment;
import javax.inject.Inject;

/**
 * Detail screen of one branch: its header and rows (events, actions, openings, address,
 * equipment). The branch id and the source that opened it come from BranchDetailFragmentBuilder.
 */
public class BranchDetailFragment extends BaseFragment implements BranchDetailView {

    /**
     * Filled by injection; setUpViews, onStart and onDestroy call it without a null check, so it
     * must be injected before any of them run.
     */
    @Inject
    app.presenter.BranchDetailView presenter;

    /**
     * Written only by BranchDetailFragmentBuilder.injectArguments; Bundle.getString returns null
     * for a key the builder never set.
     */
    String branchId;
    String source;

    /**
     * Survives view recreation: onCreateView inflates only while this is null, so later views
     * reuse the first hierarchy.
     */
    private BranchDetailFragmentBinding binding;
    /**
     * The host activity as cast in onAttach; a host that is not a MainView throws
     * ClassCastException there.
     */
    private MainView navigationHelper;

    private void setUpViews() {
        // Throws IllegalStateException when no arguments Bundle was set, so the fragment must come
        // from BranchDetailFragmentBuilder.build.
        BranchDetailFragmentBuilder.injectArguments(this);
        presenter.showBranchMessage(branchId, source);
    }

    /**
     * Adds one row per detail item. Action rows, equipment and the address are display items;
     * a tap on an action row or the address goes to the presenter.
     */
    private View createItemView(BranchDetailDisplayItem.BranchDetailItem item) {
        // Picks the view by item type; any type other than the four listed falls to default, where
        // only enabled display items get a click handler.
        switch (item.getType()) {
            case BranchDetailDisplayItem.BranchDetailItem.TYPE_OPENINGS:
                BranchOpeningsView openingsView = BranchOpeningsView.create(requireContext());
                openingsView.bind(item);
                return openingsView;
            case BranchDetailDisplayItem.BranchDetailItem.TYPE_BRANCH_EVENTS:
                // The pager's listener passes the tapped event along with this screen's branchId.
                return BranchEventPager.create(requireContext())
                        .setListener(event -> presenter.showBranchEvent(event, branchId))
                        .setEvents(item.getBranchEvents());
            case BranchDetailDisplayItem.BranchDetailItem.TYPE_ADDRESS:
                // The two address lines become title and subtitle of a new DisplayItem, so the
                // item's own display item is not used for this row.
                View addressView = DisplayItemView.create(requireContext())
                        .bind(new DisplayItem().setTitle(item.getAddressLine1()).setSubtitle(item.getAddressLine2()));
                addressView.setOnClickListener(v -> presenter.showBranchItem(item, branchId));
                return addressView;
            case BranchDetailDisplayItem.BranchDetailItem.TYPE_EQUIPMENT:
                return DisplayItemView.create(requireContext()).bind(item.getDisplayItem());
            default:
                View itemView = DisplayItemView.create(requireContext()).bind(item.getDisplayItem());
                if (item.getDisplayItem().isEnabled()) {
                    itemView.setOnClickListener(v -> presenter.showBranchItem(item, branchId));
                }
                return itemView;
        }
    }

    @Override
    public void showBranchHeader(BranchDetailDisplayItem branchDetailItem) {
        binding.title.setText(branchDetailItem.getTitle());
        if (branchDetailItem.getImageUrl() != null) {
            // Without an image URL no load starts and the image view keeps whatever it showed
            // before.
            Glide.with(this).load(branchDetailItem.getImageUrl()).into(binding.image);
        }
        // Clears earlier rows first, so a second call replaces the list instead of appending to
        // it.
        binding.items.removeAllViews();
        for (BranchDetailDisplayItem.BranchDetailItem item : branchDetailItem.getItems()) {
            binding.items.addView(createItemView(item));
        }
    }

    /**
     * Called when the load has finished, on success and on error alike.
     */
    @Override
    public void showLoading() {
        binding.progressView.setVisibility(View.GONE);
    }

    /**
     * Called when the load starts.
     */
    @Override
    public void hideLoading() {
        binding.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBranchNote(String phone) {
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does not
        // place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void showBranchName(String email) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + email)));
    }

    @Override
    public void showBranchContact(String company, String branchName, String phone, String email, String street, String zip, String city, String openingHours) {
        // insertContact takes its values by position; the nulls fill the slots this screen has no
        // value for.
        ContactIntents.insertContact(requireActivity(), null, branchName, phone, null, email, null, street, zip, city, openingHours, company, null);
    }

    @Override
    public void showBranchMap(double latitude, double longitude, String street, String zip, String city) {
        // Builds a geo URI at the coordinates with the encoded address as query; for street S, zip
        // Z and city C the query becomes q=S%2C%20Z%20C.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude + "?q=" + Uri.encode(street + ", " + zip + " " + city))));
    }

    @Override
    public void showBranchAddress(String branchId) {
        navigationHelper.showAddress(branchId);
    }

    @Override
    public void showBranchStock(String title, String description, String location, long startMillis, long endMillis) {
        // Opens the calendar's insert screen prefilled with these values; begin and end are epoch
        // milliseconds as CalendarContract expects.
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis);
        startActivity(intent);
    }

    @Override
    public void showBranchDialog(String title, String message, String confirm, BranchCallback callback) {
        // Only a positive button is set, so closing the dialog any other way never calls the
        // callback.
        new MaterialDialog.Builder(requireContext())
                .title(title)
                .content(message)
                .positiveText(confirm)
                .onPositive((dialog, action) -> callback.onBranchConfirmed())
                .build().show();
    }

    /**
     * After the calendar permission was refused, opens the app's system settings page.
     */
    @Override
    public void showBranchLoading() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + requireContext().getPackageName()));
        startActivity(intent);
    }

    /**
     * Scan&Go was allowed: opens its cart for this branch.
     */
    @Override
    public void showBranchOpeningHours() {
        navigationHelper.showToastMessage(branchId);
    }

    @Override
    public void showBranchCartDiff(GetShoppingCartResponse cart, GetShoppingCartResponse oldCart) {
        navigationHelper.updateCart(cart, oldCart);
    }

    /**
     * The action needs a login; the presenter replays it once the cart has been loaded again.
     */
    @Override
    public void reloadBranch() {
        navigationHelper.showLogin();
    }

    @Override
    public void showLoginHint(String title, String infoText) {
        new MaterialDialog.Builder(requireContext())
                .title(title)
                .content(infoText)
                .positiveText(getResources().getString(android.R.string.ok))
                .build().show();
    }

    @Override
    public void showLoginError(String message) {
        LoadingDialog.show(requireContext(), message);
    }

    @Override
    public void onLoginCancel() {
        LoadingDialog.dismissDialog();
    }

    @Override
    public void loginWithCredentials(String username, String password, ShopMode shopMode) {
        navigationHelper.showDetails(username, password, shopMode);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cast once here so every navigation call below can use the host directly.
        this.navigationHelper = (MainView) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.binding == null) {
            this.binding = BranchDetailFragmentBinding.inflate(inflater, container, false);
        }
        // setUpViews is handed over as a callback, so argument reading and the first presenter
        // request go through createContentView.
        return createContentView(binding, this::setUpViews);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.showBranchTitle(branchId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenter calls follow super.onDestroy, so the presenter is released when the
        // fragment itself is destroyed, not when only its view goes away.
        presenter.onDestroy();
        presenter.onPause2();
    }
}
