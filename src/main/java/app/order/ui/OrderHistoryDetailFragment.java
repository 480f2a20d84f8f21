/*
 * Fragment that shows one order-history entry: a header block with order number and date, a list
 * of articles, and a delivery URL button, all filled by presenter callbacks. initViews reads the
 * requisition number, order number and hmac from the arguments and asks the presenter for the
 * order info. The presenter then switches between the progress, error and content layouts. It also
 * sends tracking items, which open a chooser dialog; picking one closes the dialog and returns the
 * item to the presenter. The host activity must implement MainView.
 */
package app.order.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import dialogs.BaseFragment;
import app.sylarix.ui.GenericListAdapter;
import app.sylarix.ui.ItemRecyclerAdapter;
import app.sylarix.ui.MainView;
import icons.BrandIconFont;
import icons.IconBuilder;
import com.afollestad.materialdialogs.MaterialDialog;
import app.presenter.OrderHistoryDetailPresenter;
import app.resource.ColorIds;
import app.shop.Strings;
import app.style.ListItemView;
import app.ui.OrderHistoryDetailView;
import app.ui.binding.OrderHistoryDetailBinding;

import com.welsaza.android.sylarix.common.SimpleListItemHeaderView;
import com.torlera.core.models.views.OrderHistoryDetailDisplayItem;
import javax.inject.Inject;

public class OrderHistoryDetailFragment extends BaseFragment implements OrderHistoryDetailView {
  private OrderHistoryDetailBinding binding;

  /**
   * Holds the latest tracking chooser from showTrackingItems; onTrackingSelected dismisses it, so
   * it must be set before any selection.
   */
  private MaterialDialog dialog;

  private MainView navigationHelper;

  @Inject
  OrderHistoryDetailPresenter presenter;

  /**
   * requisitionNumber, orderNumber and hmac come from
   * OrderHistoryDetailFragmentBuilder.injectArguments and stay null when their keys are missing.
   */
  String requisitionNumber;

  String orderNumber;

  String hmac;

  private void initViews() {
    // Must come before showOrderInfo below, which reads the three argument fields.
    OrderHistoryDetailFragmentBuilder.injectArguments(this);
    binding.deliveryUrlButton.setText(Strings.translate("mywuerth_To_Delivery_Url"));
    binding.deliveryUrlButton.setOnClickListener(view -> onDeliveryUrlClicked(view));
    binding.articleList.setOnItemClickListener((parent, view, position, id) -> onArticleClicked(parent, view, position, id));
    binding.progressMessage.setTitleText(Strings.translate("applications_garneto_please_wait"));
    binding.warningIcon.setImageDrawable(new IconBuilder(requireActivity()).setIcon(BrandIconFont.IconName.web_warning).setColorResource(ColorIds.colorTwo).setSize(32));
    presenter.showOrderInfo(requisitionNumber, hmac, orderNumber);
  }

  private static void bindTrackingItem(ListItemView view, com.torlera.core.models.views.OrderHistoryDetailDisplayItem.TrackingDisplayItem item) {
    view.setTitleText(item.getShippingNumber());
  }

  private void onTrackingSelected(com.torlera.core.models.views.OrderHistoryDetailDisplayItem.TrackingDisplayItem item) {
    // Closes the chooser before the chosen package goes to the presenter.
    dialog.dismiss();
    presenter.showTracking(item);
  }

  private void onDeliveryUrlClicked(android.view.View view) {
    presenter.showArticles();
  }

  private void onArticleClicked(android.widget.AdapterView parent, android.view.View view, int position, long id) {
    // getItemAtPosition on the list accounts for the header view, and that header is not
    // selectable, so only article rows reach this cast.
    OrderHistoryDetailDisplayItem.ArticleDisplayItem item = (OrderHistoryDetailDisplayItem.ArticleDisplayItem) parent.getItemAtPosition(
      position);
    presenter.showArticle(item);
  }

  @Override
  public void showOrderHistoryNote(java.lang.String text) {
    // Disabled state of the delivery button; showOrderHistoryTitle sets the same text path with
    // the button enabled.
    binding.deliveryUrlButton.setEnabled(false);
    binding.deliveryUrlButton.setText(text);
  }

  @Override
  public void showOrderHistoryDetail(com.torlera.core.models.views.OrderHistoryDetailDisplayItem item) {
    // Each call appends rows to detailContainer and another article list header; nothing is
    // removed first.
    binding.detailContainer.addView(SimpleListItemHeaderView.create(getContext())
      .setTitle(Strings.translate("mywuerth_order_history_order_details"))
      .setHeaderHeight(175));
    binding.detailContainer.addView(ListItemView.create(getContext())
      .setTitleText(Strings.translate("costunit_type_orderno"))
      .setDescription(item.getOrderNumber()));
    binding.detailContainer.addView(ListItemView.create(getContext())
      .setTitleText(Strings.translate("approval_order_date_title"))
      .setDescription(item.getDate()));
    // The header is added with the translated title as its data and isSelectable false, so tapping
    // it doesn't trigger onArticleClicked.
    binding.articleList.addHeaderView(SimpleListItemHeaderView.create(getContext())
        .setTitle(Strings.translate("mywuerth_order_history_article")), Strings.translate(
      "mywuerth_order_history_article"),
      false);
    binding.articleList.setHeaderDividersEnabled(false);
    binding.articleList.setAdapter(new GenericListAdapter<>(
      getContext(), item.getArticles(), new GenericListAdapter
      .SimpleViewFactory<com.torlera.core.models.views.OrderHistoryDetailDisplayItem.ArticleDisplayItem>() {
      @Override
      public boolean isItemEnabled(com.torlera.core.models.views.OrderHistoryDetailDisplayItem.ArticleDisplayItem item) {
        return true;
      }

      @Override
      public android.view.View createView(android.content.Context context) {
        return ListItemView.create(context);
      }

      @Override
      public android.view.View bindView(com.torlera.core.models.views.OrderHistoryDetailDisplayItem.ArticleDisplayItem item,
        android.view.View convertView) {
        // The cast holds because createView always supplies an ListItemView for convertView.
        return ((ListItemView) convertView)
          .setTitleText(item.getName())
          .setHeaderText(item.getArticleNumberString())
          .setFooterText(item.getDeliveryState())
          .setDescription(item.getAmountString());
      }
    }));
  }

  @Override
  public void showOrderHistoryTitle(java.lang.String text) {
    binding.deliveryUrlButton.setEnabled(true);
    binding.deliveryUrlButton.setText(text);
  }

  @Override
  public void showOrderHistoryError(java.lang.String url) {
    // Parses the string as a URI and starts an ACTION_VIEW activity for it.
    startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
  }

  @Override
  public void onOrderHistoryOpen() {
    // Each of the three layout callbacks sets progress, error and content so that exactly one is
    // visible.
    binding.progressMessage.setVisibility(android.view.View.GONE);
    binding.errorLayout.setVisibility(android.view.View.GONE);
    binding.contentLayout.setVisibility(android.view.View.VISIBLE);
  }

  @Override
  public void onOrderHistoryClose() {
    binding.progressMessage.setVisibility(android.view.View.VISIBLE);
    binding.errorLayout.setVisibility(android.view.View.GONE);
    binding.contentLayout.setVisibility(android.view.View.GONE);
  }

  @Override
  public void showOrderHistoryHint(java.lang.String title) {
    binding.progressMessage.setVisibility(android.view.View.GONE);
    binding.errorLayout.setVisibility(android.view.View.VISIBLE);
    binding.errorText.setText(title);
    binding.contentLayout.setVisibility(android.view.View.GONE);
  }

  @Override
  public void showTrackingItems(java.util.List<com.torlera.core.models.views.OrderHistoryDetailDisplayItem.TrackingDisplayItem> items) {
    // Each call builds a new adapter and dialog, replaces the previous dialog field and shows the
    // chooser.
    ItemRecyclerAdapter<com.torlera.core.models.views.OrderHistoryDetailDisplayItem.TrackingDisplayItem> adapter = new ItemRecyclerAdapter<>(
      getContext(), items, (ItemRecyclerAdapter.CompactViewBinder<com.torlera.core.models
      .views.OrderHistoryDetailDisplayItem.TrackingDisplayItem>) (view, item) -> bindTrackingItem(
      view,
      item), item -> onTrackingSelected(item));
    // The dialog is kept so onTrackingSelected can close it once a package is picked.
    dialog = new MaterialDialog.Builder(requireContext()).title(Strings.translate(
      "profile_order_history_choose_package")).adapter(adapter, new LinearLayoutManager(
        getContext(), LinearLayoutManager.VERTICAL,
        false)).show();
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
    binding = binding == null ? OrderHistoryDetailBinding.inflate(inflater, container, false) : binding;
    return createContentView(binding, () -> initViews());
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
  public void showOrderHistoryWarning(java.lang.String text) {
    navigationHelper.showPriceDetails(text, null, null, null, null, 1);
  }
}
