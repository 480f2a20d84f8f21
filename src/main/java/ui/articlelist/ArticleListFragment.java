/*
 * Shows a list of display items for an injected presenter, which calls back through the view
 * methods to show items, a message or progress. The hosting context must be a MainView, kept from
 * onAttach for navigation. Presenter lifecycle calls follow the fragment's own: trackScreen on
 * start, onPause2 on stop, onDestroy on destroy, while presenter.onStart runs from setupViews
 * after the arguments check. A tap on a list row is passed to the presenter as the item at that
 * row.
 */
package ui.articlelist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.torlera.core.models.views.DisplayItem;

import dialogs.BaseFragment;

import app.databinding.ProductListStateBinding;
import app.presenter.DisplayItemPresenter;
import app.sylarix.ui.DisplayItemAdapter;
import app.sylarix.ui.MainView;

import java.util.List;

import app.ui.TopSellerView;
import javax.inject.Inject;

public class ArticleListFragment extends BaseFragment implements TopSellerView {
    @Inject
    DisplayItemPresenter presenter;
    private ProductListStateBinding binding;
    private MainView navigator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if ( context instanceof MainView ) {
            navigator = (MainView) context;
        }
        else {
            throw new RuntimeException(context.toString() + " must implement NavigationHelper");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A binding from an earlier call is kept rather than inflated again.
        binding = binding == null ? ProductListStateBinding.inflate(inflater, container, false) : binding;
        return createContentView(binding, this::setupViews);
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

    private void setupViews() {
        // Throws IllegalStateException when the fragment has no arguments bundle, so the presenter
        // is not started for a fragment built without the builder.
        ArticleListFragmentBuilder.validateArguments(this);
        presenter.onStart();
        binding.listView.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showDisplayTitle(String title) {
        // Only the title is passed to the host; the other arguments are fixed at null and 1.
        navigator.showPriceDetails( title, null, null, null,null,1);
    }


    @Override
    public void showDisplayItems(List<DisplayItem> model) {
        DisplayItemAdapter displayItemAdapter = new DisplayItemAdapter(getActivity(), model);
        binding.listView.setAdapter(displayItemAdapter);
    }

    @Override
    public void clearDisplayItems() {
        binding.progressView.setVisibility(View.GONE);
    }

    @Override
    public void showDisplayMessage(String title, String message) {
        binding.messageView.setVisibility(View.VISIBLE);
        binding.messageView.setTitle(title);
        binding.messageView.setMessage(message);
    }

    @Override
    public void onDisplayRefresh() {
        binding.progressView.setVisibility(View.VISIBLE);
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        // The adapter holds DisplayItem entries, so the item at the tapped position is cast back
        // to that type.
        final DisplayItem item = (DisplayItem) binding.listView.getItemAtPosition(position);
        presenter.onItemSelected(item);
    }
}
