/*
 * Shows a grid of items for a list of product identifiers and a media code, both read from the
 * fragment arguments. The presenter drives the screen through the DashboardDetailView callbacks:
 * it shows, empties or replaces the list, reports notes and errors, and opens detail screens. Taps
 * on items go back to the presenter. Lifecycle events are forwarded to it for tracking and
 * cleanup.
 */
package dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.DashboardDetailBinding;

import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;
import com.torlera.core.models.views.DisplayItem;

import dialogs.BaseFragment;

import app.style.ItemView;

import app.sylarix.ui.ItemRecyclerAdapter;

import app.documents.ProductDetailFragmentBuilder;

import app.presenter.DashboardDetailScreenView;

import app.ui.DashboardDetailView;

import icons.BrandIconFont;

import icons.IconBuilder;

import java.util.Arrays;
import java.util.List;
import javax.inject.Inject;

public class ProductsFragment extends BaseFragment implements DashboardDetailView {
    /**
     * Package-private so that ProductsFragmentInjector, in the same package, can assign it
     * directly.
     */
    @Inject
    DashboardDetailScreenView presenter;

    /**
     * Filled from the arguments by ProductsFragmentBuilder.inject. Either field stays null when
     * the builder skipped its key.
     */
    String[] products;

    String mediaCode;

    private DashboardDetailBinding binding;

    /**
     * Forwards a tapped grid item to the presenter.
     */
    private void onProductClick(DisplayItem item) {
        presenter.showCostUnit(item);
    }

    /**
     * The arguments must be injected before the presenter call, because products and mediaCode are
     * read from them. inject throws IllegalStateException when no arguments were set. The warning
     * icon set here appears in the error layout that showItemNote makes visible.
     */
    private void loadProducts() {
        ProductsFragmentBuilder.inject(this);
        presenter.showCostUnits(Arrays.asList(products), mediaCode);
        binding.errorImage.setImageDrawable(new IconBuilder(requireActivity())
                .icon(BrandIconFont.IconName.web_warning)
                .colorRes(R.color.sylarix_gray_darker)
                .size(32));
    }

    @Override
    public void showItemEmpty() {
        binding.detailList.setVisibility(View.GONE);
    }

    /**
     * The cast requires the host activity to be MainActivity; any other host throws
     * ClassCastException.
     */
    @Override
    public void showItemDetail(String ean, String mediaCode) {
        ((MainActivity) requireActivity()).showFragment(
                new ProductDetailFragmentBuilder()
                        .ean(ean)
                        .mediaCode(mediaCode)
                        .build());
    }

    /**
     * Each call sets a new layout manager and adapter, replacing any earlier list. Each item binds
     * its title, subtitle and image URL, and a tap calls onProductClick.
     */
    @Override
    public void showItemList(List<DisplayItem> items) {
        binding.detailList.setVisibility(View.VISIBLE);
        // Always two columns, unlike the resource-driven count in DashboardRecommendationsFragment.
        binding.detailList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.detailList.setAdapter(
                new ItemRecyclerAdapter<>(getContext(), items, new ItemRecyclerAdapter.WideViewBinder<DisplayItem>() {
                    @Override
                    public void bindWideItem(ItemView itemView, DisplayItem displayItem) {
                        itemView.setTitle(displayItem.getTitle())
                                .setSubtitle(displayItem.getSubtitle())
                                .setImageUrl(displayItem.getImageUrl());
                    }
                },
                        (item) -> {
                            this.onProductClick(item);
                        }));

    }

    @Override
    public void onItemOpen() {
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void showItemNote(String x) {
        binding.errorMessage.setText(x);
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Errors are shown by making the progress view visible with the message as its title, not
     * through the error layout.
     */
    @Override
    public void showItemError(String error) {
        binding.progress.setTitleText(error);
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearItems() {
        binding.errorLayout.setVisibility(View.GONE);
    }

    /**
     * The binding is inflated only the first time, so a view created again later reuses the same
     * view tree. loadProducts is handed to BaseFragment's createContentView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        if (binding == null) {
            binding = DashboardDetailBinding.inflate(inflater, container, false);
        }
        return createContentView(binding, this::loadProducts);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * onStart and onStop bracket the visible period with screen tracking and onPause2. The
     * presenter is released only in onDestroy.
     */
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
}
