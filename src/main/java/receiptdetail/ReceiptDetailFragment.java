/*
 * Shows one receipt's details and acts as the ReceiptView that its presenter drives. onAttach
 * requires the host to be a MainView. onCreateView inflates the binding once and passes initView
 * to createContentView. initView reads the receipt arguments, wires the retry and payment buttons,
 * then asks the presenter to load using receiptNo, receiptDate and customerNo. The presenter
 * replies through the show methods, which switch between the loading, error and content containers
 * or open dialogs. Each download registers a completion receiver that stays in a list until
 * onDestroy unregisters it and then tears down the presenter.
 */
package receiptdetail;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welsaza.android.sylarix.receiptdetail.views.DetailView;
import com.welsaza.android.sylarix.receiptdetail.views.SummaryItemView;
import com.welsaza.android.sylarix.wuerthapp.helper.DownloadBroadcastReceiver;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.ErrorText;
import com.torlera.core.models.views.ReceiptDetail;

import icons.BrandIconFont;

import dialogs.BaseFragment;

import app.shop.Localizer;

import app.presenter.ReceiptDetailScreenView;

import app.style.DimenUtils;
import app.style.StyleConfig;

import app.ui.ReceiptView;

import app.sylarix.ui.DownloadHelper;
import app.sylarix.ui.MainView;

import icons.IconFontManager;
import icons.IconBuilder;

import com.afollestad.materialdialogs.MaterialDialog;

import databinding.ReceiptDetailBinding;
import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;

public class ReceiptDetailFragment extends BaseFragment implements ReceiptView {

    /**
     * These three fields are filled from the fragment arguments by
     * ReceiptDetailFragmentBuilder.inject. They are package-private so that class can assign them.
     * A field stays null if its key was never put.
     */
    String receiptNo;
    String receiptDate;
    String customerNo;

    /**
     * Package-private so ReceiptDetailFragmentInjector can assign it. initView and the lifecycle
     * methods dereference it, so it must be set before they run.
     */
    @Inject
    ReceiptDetailScreenView presenter;

    /**
     * The host activity, cast in onAttach. It is used for dialogs, cart updates and menu refresh.
     */
    private MainView navigationHelper;
    /**
     * Created only when null in onCreateView, so the same binding is reused when the view is
     * recreated.
     */
    private ReceiptDetailBinding binding;
    /**
     * Collects each receiver registered by showReceiptAmount so onDestroy can unregister it.
     */
    private final List<DownloadBroadcastReceiver> downloadReceivers = new ArrayList<>();

    public ReceiptDetailFragment() {
    }

    private void onDownloadClicked(ReceiptDetail receiptDetail, View v) {
        presenter.showDescription(receiptDetail.getDownloadUrl(), receiptNo);
    }

    private void onRetryClicked(View v) {
        presenter.showImages();
    }

    private void onContactClicked(View v) {
        presenter.showAvailability();
    }

    private void initView() {
        // This must run first. It copies the argument values into the three receipt fields, which
        // the load request at the end reads. It throws IllegalStateException when the fragment has
        // no arguments.
        ReceiptDetailFragmentBuilder.inject(this);
        binding.errorButton.setOnClickListener(this::onRetryClicked);
        binding.paymentButton.setOnClickListener(this::onContactClicked);
        presenter.showProductInfo(this.receiptNo, this.receiptDate, this.customerNo);
    }

    /**
     * Appends the detail view first. A DetailWithSubtitle then gets a divider. Any other detail is
     * cast to DetailWithSummaryItems and its items go into a vertical container below it. A detail
     * of a third type would throw ClassCastException at that cast.
     */
    private void addDetail(LinearLayout list, ReceiptDetail.Detail detail) {
        list.addView(createDetailView(detail));
        if (detail instanceof ReceiptDetail.DetailWithSubtitle) {
            list.addView(createDivider());
        } else {
            ReceiptDetail.DetailWithSummaryItems detailWithSummaryItems = (ReceiptDetail.DetailWithSummaryItems) detail;
            ViewGroup summaryContainer = createSummaryContainer();
            for (ReceiptDetail.SummaryItem item : detailWithSummaryItems.getSummaryItems()) {
                summaryContainer.addView(createSummaryItemView(item));
            }
            list.addView(summaryContainer);
        }

    }

    private DetailView createDetailView(ReceiptDetail.Detail detail) {
        DetailView detailView = new DetailView(getContext());
        detailView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        detailView.setContent(detail);
        return detailView;
    }

    private View createDivider() {
        View divider = new LinearLayout(getContext());
        // The divider spans the full width and is 1 dp high after conversion to pixels. Its
        // background is a fixed resource.
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(1.0F)));
        divider.setBackgroundResource(ResourceIdsXaA.resourceIdSecond);
        return divider;
    }

    private LinearLayout createSummaryContainer() {
        LinearLayout container = new LinearLayout(getContext());
        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);
        // A 3 dp bottom padding separates the summary block from the next detail.
        container.setPadding(0, 0, 0, DimenUtils.dpToPx(3.0F));
        return container;
    }

    private SummaryItemView createSummaryItemView(ReceiptDetail.SummaryItem summaryItem) {
        SummaryItemView itemView = new SummaryItemView(getContext());
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemView.setContent(summaryItem);
        return itemView;
    }

    @Override
    public void showTitle(String title) {
        binding.titleText.setText(title);
    }

    @Override
    public void showReceiptError(ErrorText msg, boolean showButton) {
        // Takes the first icon source from IconFontManager and looks up the icon name prefixed
        // with "wbi-". For example, an icon "alert" becomes "wbi-alert". The icon is drawn at size
        // 24 in the configured primary colour.
        IconBuilder iconBuilder = new IconBuilder(requireContext())
                .source(IconFontManager.getIconSources(getContext()).iterator().next().getIcon("wbi-" + msg.getIcon()))
                .color(Color.parseColor(StyleConfig.getPrimaryColor()))
                .size(24);

        binding.errorIcon.setImageDrawable(iconBuilder);

        binding.errorTitle.setText(msg.getTitle());
        binding.errorMessage.setText(msg.getMessage());

        // The retry button appears only when showButton is true. Its click runs onRetryClicked.
        binding.errorButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
        binding.errorButton.setText(Localizer.getString("STR_Login_Button_Title"));

        // The error and content states exclude each other: the error is shown and the content
        // hidden.
        binding.errorContainer.setVisibility(View.VISIBLE);
        binding.contentContainer.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Hides the loading view and stops its animation. The error and content containers are
        // left as they were.
        binding.loadingView.setVisibility(View.GONE);
        binding.loadingView.stopLoading();
    }

    @Override
    public void hideLoading() {
        // Hides both error and content, then shows and starts the loading view, so only the
        // indicator is visible.
        binding.errorContainer.setVisibility(View.GONE);
        binding.contentContainer.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingView.startLoading();
    }

    @Override
    public void showReceiptDate(String title, String message) {
        navigationHelper.openDialog(title, message);
    }

    @Override
    public void showReceiptStatus(String title, String message) {
        // Builds a dialog with a single OK button directly on the activity, unlike
        // showReceiptDate, which delegates to the host.
        new MaterialDialog.Builder(requireActivity())
                .title(title)
                .content(message)
                .positiveText(android.R.string.ok)
                .build()
                .show();
    }

    @Override
    public void showReceiptCartDiff(GetShoppingCartResponse oldCart, GetShoppingCartResponse newCart) {
        navigationHelper.updateCart(oldCart, newCart);
    }

    @Override
    public void reloadReceipt() {
        navigationHelper.refreshMenu();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that is not a MainView is rejected at attach time, so navigationHelper is set
        // before any callback uses it.
        if (context instanceof MainView) {
            this.navigationHelper = (MainView) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement NavigationHelper");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = ReceiptDetailBinding.inflate(inflater, container, false);
        }

        return createContentView(binding, this::initView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Receivers are unregistered from requireContext(), the same call showReceiptAmount used
        // to register them. This happens before the presenter is torn down.
        for (DownloadBroadcastReceiver receiver : downloadReceivers) {
            requireContext().unregisterReceiver(receiver);
        }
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
    public void showReceiptAmount(String url, String documentName) {
        Context context = requireContext();
        long downloadId = DownloadHelper.enqueueDownload(context, url, documentName);
        // A receiver is registered only for ids above -1. It gets the id and listens for
        // DownloadManager completion broadcasts until this screen is destroyed.
        if (downloadId > -1) {
            DownloadBroadcastReceiver downloadReceiver = new DownloadBroadcastReceiver();
            downloadReceiver.setDownloadId(downloadId);
            context.registerReceiver(downloadReceiver,
                    new IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            // Kept so onDestroy can unregister it. Each successful enqueue adds one more receiver.
            downloadReceivers.add(downloadReceiver);
        }
    }

    @Override
    public void showReceiptDetail(ReceiptDetail detail) {
        // Clears any earlier error before filling in the views. The content container is made
        // visible only at the end, once every view is set.
        binding.errorContainer.setVisibility(View.GONE);
        IconBuilder builder = new IconBuilder(requireContext())
                .source(BrandIconFont.IconName.sylarix_information)
                .color(requireContext().getColor(ResourceIdsXaA.resourceIdThird))
                .size(18);

        binding.infoIcon.setImageDrawable(builder);
        binding.infoText.setText(detail.getInfoText());
        // The info row is shown whenever the text is non-null, so an empty string still shows it.
        binding.infoContainer.setVisibility(detail.getInfoText() != null ? View.VISIBLE : View.GONE);
        // Removes earlier detail rows so a repeated call does not append duplicates.
        binding.detailsContainer.removeAllViews();
        for (ReceiptDetail.Detail aDetail : detail.getDetails()) {
            addDetail(binding.detailsContainer, aDetail);
        }
        binding.paymentButton.setText(detail.getPaymentLabel());
        binding.paymentButton.setEnabled(detail.isPaymentButtonEnabled());
        // The download button appears only when a URL exists. Its listener is replaced on each
        // call so a click uses the latest detail.
        binding.downloadButton.setVisibility(detail.getDownloadUrl() != null ? View.VISIBLE : View.GONE);
        binding.downloadButton.setText(detail.getDownloadLabel());
        binding.downloadButton.setRightIcon(detail.getDownloadIcon());
        binding.downloadButton.setOnClickListener(v -> onDownloadClicked(detail, v));
        binding.contentContainer.setVisibility(View.VISIBLE);
    }
}
