/*
 * Fragment that shows an order's detail items in a list and forwards each user action to an
 * injected presenter, which answers through the OrderDetailView callbacks. onCreateView inflates
 * the binding once and hands setup to initDownloadView. That method reads the order number and
 * UUID from the arguments and then asks the presenter for results. The open, close and error
 * callbacks switch between the progress, list and error layouts. Receivers for finished downloads
 * are collected when a download is enqueued and unregistered in onDestroy. The host activity must
 * implement MainView.
 */
package app.order.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import dialogs.BaseFragment;
import app.sylarix.ui.DownloadHelper;
import app.sylarix.ui.MainView;
import icons.BrandIconFont;
import app.feedback.LoadingDialog;
import app.feedback.SnackbarHelper;
import icons.IconBuilder;
import app.orderdetail.OrderDetailAdapter;
import com.afollestad.materialdialogs.MaterialDialog;
import app.presenter.OrderDetailInvoicesView;
import app.presenter.ShopMode;
import app.shop.Strings;
import app.style.StyleConfig;
import app.ui.OrderDetailView;
import app.ui.binding.OrderDownloadBinding;

import com.google.android.material.snackbar.Snackbar;
import com.welsaza.android.sylarix.wuerthapp.helper.DownloadBroadcastReceiver;
import javax.inject.Inject;

public class OrderDownloadFragment extends BaseFragment implements OrderDetailView {
  private OrderDownloadBinding binding;

  private MainView navigationHelper;

  private OrderDetailAdapter adapter;
  /**
   * Filled by showOrderDetailTotal; onDestroy unregisters every entry, so a receiver added here
   * stays registered until then.
   */
  private final java.util.List<DownloadBroadcastReceiver> downloadReceivers = new java.util.ArrayList<>();

  /**
   * Package-visible so OrderDownloadPresenterInjector can assign it directly.
   */
  @Inject
  OrderDetailInvoicesView presenter;

  /**
   * Set from the "erpOrderNo" argument by OrderDownloadFragmentBuilder.injectArguments; stays null
   * when that key is absent.
   */
  String erpOrderNumber;

  String orderUuid;

  private void onDownloadClicked(android.view.View view) {
    presenter.hideSearch();
  }

  private void initDownloadView() {
    // Must run before showResults below, which reads erpOrderNumber and orderUuid; throws
    // IllegalStateException if the fragment has no arguments Bundle.
    OrderDownloadFragmentBuilder.injectArguments(this);
    binding.progressMessage.setTitleText(Strings.translate("applications_garneto_please_wait"));
    binding.downloadButton.setImageDrawable(new IconBuilder(requireContext(), BrandIconFont.IconName.ecommerce_shopcart_download).setColor(android.graphics.Color.parseColor(StyleConfig.getTextColor("ctaButton"))));
    binding.downloadButton.setOnClickListener(view -> onDownloadClicked(view));
    presenter.showResults(erpOrderNumber, orderUuid);
  }

  @Override
  public void showOrderDetailNote(java.lang.String note) {
    // Parses the note as a URI and tries to open it with any app handling ACTION_VIEW; if none
    // can, the raw note is shown as a snackbar instead.
    android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(note));
    try {
      startActivity(intent);
    } catch (android.content.ActivityNotFoundException e) {
      showWarning(note);
    }
  }

  @Override
  public void showOrderDetailTotal(java.lang.String title, java.lang.String description) {
    long downloadId = DownloadHelper.enqueueDownload(requireContext(), title, description);
    // Only ids of 0 or more get a receiver; -1 means nothing was enqueued, so registration is
    // skipped.
    if (downloadId > -1) {
      DownloadBroadcastReceiver receiver = new DownloadBroadcastReceiver();
      receiver.setDownloadId(downloadId);
      // Listens for DownloadManager completion broadcasts; the receiver is stored so onDestroy can
      // unregister it.
      requireContext().registerReceiver(receiver, new android.content.IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE));
      downloadReceivers.add(receiver);
    }
  }

  @Override
  public void showOrderDetailItems(java.util.List<com.torlera.core.models.views.OrderDetailDisplayItem> downloads) {
    // The adapter is created once; later calls only replace its items, keeping the layout manager
    // and listener.
    if (adapter != null) {
      adapter.setItems(downloads);
    }
    else {
      LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
      binding.recyclerView.setLayoutManager(manager);
      // Each list callback forwards to a single presenter method, so what a selection does is
      // decided by the presenter.
      this.adapter = new OrderDetailAdapter(downloads, new OrderDetailAdapter.OrderDetailListener() {
        @Override
        public void onProductSelected(java.lang.String sku) {
          presenter.showSearchTerm(sku);
        }

        @Override
        public void onUrlSelected(java.lang.String url) {
          presenter.showPeriod(url);
        }

        @Override
        public void onInfoRequested() {
          presenter.showEmptyResults();
        }

        @Override
        public void onLinkAction(java.lang.String title, java.lang.String message) {
          presenter.showDialog(title, message);
        }

        @Override
        public void onIdentifierSelected(java.lang.String identifier) {
          presenter.showMessage(identifier);
        }
      });
      binding.recyclerView.setAdapter(adapter);
    }
    // Shown after every list update; onOrderDetailClose and showOrderDetailError hide it again.
    binding.downloadButton.show();
  }

  @Override
  public void clearOrderDetail() {
    // navigationHelper is assigned in onAttach, so this relies on the fragment being attached.
    navigationHelper.showSync();
  }

  @Override
  public void onOrderDetailOpen() {
    // Each of the open, close and error callbacks sets all three layouts, leaving exactly one of
    // progress, error or list visible.
    binding.progressMessage.setVisibility(android.view.View.GONE);
    binding.errorLayout.setVisibility(android.view.View.GONE);
    binding.recyclerView.setVisibility(android.view.View.VISIBLE);
  }

  @Override
  public void showSimpleStatus(java.lang.String title) {
    navigationHelper.showDetails(title, null, ShopMode.BUYBOX);
  }

  @Override
  public void onBack() {
    LoadingDialog.dismissDialog();
  }

  @Override
  public void showNote(java.lang.String loading) {
    LoadingDialog.show(getContext(), loading);
  }

  @Override
  public void onOrderDetailClose() {
    binding.progressMessage.setVisibility(android.view.View.VISIBLE);
    binding.errorLayout.setVisibility(android.view.View.GONE);
    binding.recyclerView.setVisibility(android.view.View.GONE);
    binding.downloadButton.hide();
  }

  @Override
  public void showOrderDetailError(java.lang.String title) {
    binding.progressMessage.setVisibility(android.view.View.GONE);
    binding.recyclerView.setVisibility(android.view.View.GONE);
    binding.errorLayout.setVisibility(android.view.View.VISIBLE);
    binding.errorText.setText(title);
    binding.downloadButton.hide();
  }

  @Override
  public void showWarning(java.lang.String message) {
    // Anchored to the download button so the snackbar appears above it instead of covering it.
    SnackbarHelper.showSnackbarAnchored(getView(), message, Snackbar.LENGTH_SHORT, binding.downloadButton);
  }

  @Override
  public void showOrderDetailHint(java.lang.String title, java.lang.String message) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(requireActivity());
    builder.title(title).content(message).positiveText(android.R.string.ok).build().show();
  }

  @Override
  public void showFormError(java.lang.String key, java.lang.String value, java.lang.String cancel) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(requireActivity());
    // Not cancelable by back or outside touch, so only the negative button closes this dialog.
    builder
      .title(key)
      .content(value)
      .cancelable(false)
      .canceledOnTouchOutside(false)
      .negativeText(cancel)
      .build()
      .show();
  }

  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    // A host that doesn't implement MainView fails at attach time with a RuntimeException.
    if (context instanceof MainView) {
      navigationHelper = (MainView) context;
    }
    else {
      throw new java.lang.RuntimeException(context.toString() + " must implement NavigationHelper");
    }
  }

  @Override
  public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
    // An existing binding is reused when the view is recreated instead of inflating a new one.
    binding = binding == null ? OrderDownloadBinding.inflate(inflater, container, false) : binding;
    return createContentView(binding, () -> initDownloadView());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters every receiver collected by showOrderDetailTotal before the presenter is
    // destroyed.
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
  public void showOrderDetailWarning(java.lang.String title) {
    navigationHelper.showPriceDetails(title, null, null, null, null, 1);
  }
}
