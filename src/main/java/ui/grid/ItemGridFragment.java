/*
 * Shows the presenter's items as a grid and turns its list-state callbacks into screen changes in
 * the hosting MainActivity. showListItems sets a grid whose column count comes from resources and
 * reports item clicks to the presenter as scan results. The loading, loaded, empty and clear
 * callbacks each replace the screen with a different fragment made by its builder. The presenter
 * tracks the screen on every start and is told when the fragment is destroyed.
 */
package ui.grid;

import app.binding.FinderOverviewBinding;
import app.detail.WiperFinderFragmentBuilder;
import app.garneto.GarneToFragmentBuilder;
import app.presenter.FinderOverviewScreenView;
import app.ui.FinderOverviewView;
import app.sylarix.ui.DisplayItemFactories;
import app.sylarix.ui.ItemListAdapter;
import zentera.FilterFragmentBuilder;
import help.EarProtectionFragmentBuilder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;
import com.torlera.core.models.views.DisplayItem;

import dialogs.BaseFragment;

import java.util.List;
import javax.inject.Inject;

public class ItemGridFragment extends BaseFragment implements FinderOverviewView {

    @Inject
    FinderOverviewScreenView presenter;
    private FinderOverviewBinding binding;

    private void onItemClicked(DisplayItem item) {
        presenter.showScanResult(item);
    }

    private void retry() {
        presenter.showCamera();
    }

    /**
     * Each state callback casts the host activity to MainActivity, so the fragment must be hosted
     * there or the cast throws ClassCastException.
     */
    @Override
    public void showListLoading() {
        ((MainActivity) requireActivity()).showFragment(new WiperFinderFragmentBuilder().build());
    }

    @Override
    public void hideListLoading() {
        ((MainActivity) requireActivity()).showFragment(new FilterFragmentBuilder().build());
    }

    @Override
    public void showListEmpty() {
        ((MainActivity) requireActivity()).showFragment(new GarneToFragmentBuilder().build());
    }

    @Override
    public void clearList() {
        ((MainActivity) requireActivity()).showFragment(new EarProtectionFragmentBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated only while binding is null, so the same views are returned on later calls.
        if (binding == null) {
            binding = FinderOverviewBinding.inflate(inflater, container, false);
        }

        // retry is the action handed to createContentView, and it asks the presenter to show the
        // camera.
        return createContentView(binding, this::retry);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is notified on fragment destruction, not on view destruction, so it stays
        // attached across view recreations.
        presenter.onDestroy();
    }

    @Override
    public void showListItems(List<DisplayItem> listItems) {
        // The layout manager and adapter are rebuilt on each call, so a new item list replaces the
        // old one entirely. For example, a resource value of 3 lays out ten items as rows of 3, 3,
        // 3 and 1.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(R.integer.gridview_columns)));

        binding.recyclerView.setAdapter(new ItemListAdapter<>(getContext(), listItems, DisplayItemFactories.textItemFactory(), this::onItemClicked));
    }
}
