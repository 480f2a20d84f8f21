/*
 * Fragment that shows a basket section with a title, three tappable status rows and a list of
 * display items, and finishes its activity when the basket is cleared. onCreateView inflates a
 * SectionBinding once and passes setupViews to createContentView; setupViews reads both carts from
 * the arguments, wires each row to its presenter method and hands the carts to the presenter. The
 * BasketSectionView methods fill the views, show or dismiss a loading dialog and show a hint
 * dialog.
 */
package cart;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welsaza.android.sylarix.common.SimpleListItemHeaderView;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.DisplayItem;

import dialogs.BaseFragment;

import app.style.ListItemView;
import app.style.StyleConfig;

import app.sylarix.ui.DisplayItemBinder;
import app.sylarix.ui.GenericListAdapter;
import app.sylarix.ui.ItemListAdapter;

import app.presenter.ChooseCartView;

import app.ui.BasketSectionView;

import app.ui.bindings.ImageTextRowBinding;
import app.ui.bindings.SectionBinding;

import app.feedback.LoadingDialog;

import icons.IconBuilder;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;
import javax.inject.Inject;

public class ChooseCartFragment extends BaseFragment implements BasketSectionView {

  private SectionBinding binding;

  /**
   * Filled by ChooseCartFragmentBuilder.injectArguments; stays null when the builder was given no local
   * cart.
   */
  GetShoppingCartResponse localCart;
  GetShoppingCartResponse remoteCart;

  /**
   * Assigned from outside through ChooseCartFragmentInjector; setupViews and onStart use it without a
   * null check, so it must be set first.
   */
  @Inject
  ChooseCartView presenter;

  /**
   * Sets a row's text and an icon built from the icon name, tinted with the configured primary
   * colour; Color.parseColor throws IllegalArgumentException if that colour string cannot be
   * parsed.
   */
  private void bindStatusRow(ImageTextRowBinding row, String text, String iconName) {
    row.textView.setText(text);
    row.imageView.setImageDrawable(new IconBuilder(requireContext(), iconName));
    row.imageView.setColorFilter(Color.parseColor(StyleConfig.getPrimaryColor()));
  }

  private void setupViews() {
    // Must run before loadCarts, since it fills localCart and remoteCart from the arguments
    // bundle.
    ChooseCartFragmentBuilder.injectArguments(this);
    binding.firstRow.getRoot().setOnClickListener(this::onMinimizeClick);
    binding.secondRow.getRoot().setOnClickListener(this::onMobileClick);
    binding.thirdRow.getRoot().setOnClickListener(this::onMonitorClick);
    presenter.loadCarts(localCart, remoteCart);
  }

  private void onMinimizeClick(View view) {
    presenter.onMinimizeClicked();
  }

  private void onMobileClick(View view) {
    presenter.onMobileClicked();
  }

  private void onMonitorClick(View view) {
    presenter.onMonitorClicked();
  }

  @Override
  public void showBasketSection(String title, List<DisplayItem> items, String mobileText, String monitorText, String minimizeText) {
    binding.titleView.setText(title);
    bindStatusRow(binding.firstRow, minimizeText, "wbi-interface-minimize");
    bindStatusRow(binding.secondRow, mobileText, "wbi-tool-mobile");
    bindStatusRow(binding.thirdRow, monitorText, "wbi-tool-monitor");
    binding.recyclerView.setLayoutManager(
        new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    binding.recyclerView.setAdapter(
        new ItemListAdapter<>(
            getContext(),
            items,
            new GenericListAdapter.ItemViewFactory<DisplayItem>() {
              @Override
              public View createView(Context context, int position) {
                // View creation goes by position, not by item type: only position 0 gets a header
                // view, every other position a ListItemView, and bindView casts by the same rule.
                if (position == 0) {
                  return SimpleListItemHeaderView.create(context);
                }
                return ListItemView.create(context);
              }

              @Override
              public View bindView(DisplayItem item, View view, int position) {
                if (position == 0) {
                  ((SimpleListItemHeaderView) view).setTitle(item.getTitle());
                  return view;
                }
                return DisplayItemBinder.bindDisplayItem((ListItemView) view, item, null);
              }

              @Override
              public int getViewTypeCount() {
                return 2;
              }

              @Override
              public int getItemType(DisplayItem displayItem) {
                // Heading items report type 0 and all others 1, the two types counted by
                // getViewTypeCount.
                if (displayItem.getType() == DisplayItem.TYPE.HEADING) {
                  return 0;
                }
                return 1;
              }

              @Override
              public boolean isItemEnabled(DisplayItem item) {
                // Every list row reports itself disabled; only the three status rows are wired to
                // clicks in this fragment.
                return false;
              }
            },
            null,
            2));
  }

  @Override
  public void onBasketRefresh() {
    // Closes the loading dialog opened by showBasketMessage.
    LoadingDialog.dismissDialog();
  }

  @Override
  public void showBasketMessage(String message) {
    LoadingDialog.show(getContext(), message);
  }

  @Override
  public void showBasketHint(String title, String message) {
    // The title goes into the dialog's body and the message into its positive button label; with
    // cancelable false, back presses and outside taps do not close it.
    new MaterialDialog.Builder(requireContext()).content(title).positiveText(message).cancelable(false).build().show();
  }

  @Override
  public void clearBasket() {
    // getActivity is null once the fragment is detached, in which case the finish is skipped.
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The binding is kept across calls, so a recreated view reuses the views and listeners of the
    // first inflation.
    if (binding == null) {
      binding = SectionBinding.inflate(inflater, container, false);
    }
    return createContentView(binding, this::setupViews);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Forwards to the presenter after super.onStart, relying on presenter having been injected
    // before.
    presenter.onStart();
  }
}
