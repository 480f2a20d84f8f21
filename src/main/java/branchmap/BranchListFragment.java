/*
 * Shows a company's branches in a list, with a row of checkable filter chips above it. It
 * implements BranchFilterView, whose methods update the binding's views, and forwards list clicks,
 * chip clicks, long presses and lifecycle events to the injected presenter. When the content view
 * is created, setUpViews reads the arguments, wires list clicks and hands the arguments to
 * presenter.initialize. Detail screens, login and cart updates go to the host activity, which
 * onAttach keeps as its MainView.
 */
package branchmap;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.BranchFilterItem;
import com.torlera.core.models.views.DisplayItem;

import java.util.List;

import app.binding.AllBranchesFragmentBinding;
import app.presenter.BranchListView;
import app.style.ListItemView;
import app.sylarix.ui.DisplayItemBinder;
import app.sylarix.ui.GenericListAdapter;
import app.sylarix.ui.MainView;
import app.ui.BranchFilterView;
import dialogs.BaseFragment;
import javax.inject.Inject;

/**
 * All branches of one company, with a chip per branch feature that filters the list. The company,
 * its country codes and the filters checked at the start come from BranchListFragmentBuilder.
 */
public class BranchListFragment extends BaseFragment implements BranchFilterView {

    /**
     * Filled by injection; it must be set before setUpViews runs, which calls it directly.
     */
    @Inject
    BranchListView presenter;

    /**
     * Set by BranchListFragmentBuilder.injectArguments from the keys companyId, countryIso and
     * filters; a key never put into the arguments leaves its field null.
     */
    String companyId;
    String countryIso;
    String[] filters;

    private AllBranchesFragmentBinding binding;
    private MainView navigationHelper;
    private Snackbar tooltip;

    private void setUpViews() {
        // Must come first: injectArguments fills the three fields that initialize reads next, and
        // throws IllegalStateException when the fragment has no arguments bundle.
        BranchListFragmentBuilder.injectArguments(this);
        binding.listView.setOnItemClickListener(this::onBranchClicked);
        presenter.initialize(companyId, countryIso, filters);
    }

    /**
     * A branch marked for a Sylarix24 or buy-box login (identifier2, set while that filter is
     * checked) logs in there; any other branch opens its detail screen.
     */
    private void onBranchClicked(AdapterView<?> adapter, View view, int position, long id) {
        // The row is read back from the list's adapter by position, so the adapter must hold
        // DisplayItem rows, as the one set in showBranches does.
        DisplayItem item = (DisplayItem) binding.listView.getItemAtPosition(position);
        if (item.getIdentifier2() != null) {
            presenter.onBranchSelected(item);
        } else {
            presenter.onAllBranchesSelected(item);
        }
    }

    @Override
    public void showBranches(List<DisplayItem> branches) {
        // Hides the empty-state views, then replaces the list's adapter with a new one on every
        // call.
        binding.noBranchesView.setVisibility(View.GONE);
        binding.noBranchesTextView.setVisibility(View.GONE);
        binding.listView.setAdapter(new GenericListAdapter<>(getContext(), branches, new GenericListAdapter.SimpleViewFactory<DisplayItem>() {
            @Override
            public View createView(Context context) {
                return ListItemView.create(context);
            }

            @Override
            public View bindView(DisplayItem item, View convertView) {
                return DisplayItemBinder.bindDisplayItem((ListItemView) convertView, item, null);
            }

            @Override
            public boolean isItemEnabled(DisplayItem item) {
                // Every row is enabled, so every row can reach onBranchClicked.
                return true;
            }
        }));
    }

    @Override
    public void showBranchFilters(List<BranchFilterItem> filterItems, String label) {
        binding.tvFilter.setText(label);
        // Cleared first so each call rebuilds the chips. Chip i then sits at child index i,
        // matching the filterItems index that onBranchToggled, onTooltipRequested and
        // showBranchStock use.
        binding.filterChipGroup.removeAllViews();
        for (int i = 0; i < filterItems.size(); i++) {
            // Captured as a final copy so each lambda keeps its own chip's index; for example, the
            // third chip always reports 2.
            final int index = i;
            Chip chip = new Chip(requireContext());
            chip.setText(filterItems.get(i).getName());
            chip.setCheckable(true);
            chip.setChecked(filterItems.get(i).isChecked());
            chip.setOnClickListener(v -> presenter.onBranchToggled(index));
            chip.setOnLongClickListener(v -> {
                presenter.onTooltipRequested(index);
                // Returning true consumes the long press, so it does not also count as a click
                // that would toggle the filter.
                return true;
            });
            binding.filterChipGroup.addView(chip);
        }
        // Called after all chips exist, since a tooltip shown through showBranchStock finds its
        // chip by index.
        presenter.showFirstTimeTooltip();
    }

    /**
     * Shows the tooltip text of the filter chip at index for the given time.
     */
    @Override
    public void showBranchStock(String text, long duration, int index) {
        // The long duration is narrowed to int as Snackbar expects. The anchor is the chip at
        // index, so index must lie within the chips added by showBranchFilters.
        tooltip = Snackbar.make(binding.filterChipGroup.getChildAt(index), text, (int) duration);
        tooltip.show();
    }

    @Override
    public void clearBranchFilters() {
        if (tooltip != null) {
            tooltip.dismiss();
        }
    }

    @Override
    public void showBranchTitle(String title) {
        binding.noBranchesTextView.setText(title);
        binding.noBranchesTextView.setVisibility(View.VISIBLE);
        binding.noBranchesView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBranchNote(String title, String note) {
        // Title and note go on two lines of the same text view; for example, "No branches" and
        // "Check filters" become two lines.
        showBranchTitle(title + "\n" + note);
    }

    /**
     * Called when a load has finished.
     */
    @Override
    public void showLoading() {
        binding.progressView.setVisibility(View.GONE);
    }

    /**
     * Called when a load starts.
     */
    @Override
    public void hideLoading() {
        binding.progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Called when a filter is toggled, before the list loads again.
     */
    @Override
    public void showBranchLoading() {
        binding.noBranchesView.setVisibility(View.GONE);
        binding.noBranchesTextView.setVisibility(View.GONE);
    }

    @Override
    public void showBranchDetail(String branchId, String source) {
        navigationHelper.showAlert(branchId, source);
    }

    /**
     * The chosen branch needs a login; the presenter replays the choice once the cart has been
     * loaded again.
     */
    @Override
    public void reloadBranches() {
        navigationHelper.showLogin();
    }

    @Override
    public void showCartDifference(GetShoppingCartResponse fromCart, GetShoppingCartResponse toCart) {
        navigationHelper.updateCart(fromCart, toCart);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MainView, or this cast throws ClassCastException.
        // showBranchDetail, reloadBranches and showCartDifference all go through it.
        this.navigationHelper = (MainView) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated only when none exists yet, so a recreated view reuses the same
        // view tree.
        if (this.binding == null) {
            this.binding = AllBranchesFragmentBinding.inflate(inflater, container, false);
        }
        return createContentView(binding, this::setUpViews);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
