/*
 * Wiper finder screen driven by its presenter through WiperFinderListView. onCreate copies the
 * four search fields from the arguments. onCreateView builds the view and registers setupList,
 * which asks the presenter for results matching those fields and wires list clicks back to it. The
 * presenter answers by toggling the progress bar, filling the list, showing a note, or navigating
 * to a product detail or to a further WiperFinderFragment. Start, stop and destroy are forwarded
 * to the presenter.
 */
package app.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import app.sylarix.ui.DisplayItemAdapter;
import app.binding.WiperMainFragmentBinding;
import dialogs.BaseFragment;
import app.presenter.WiperFinderView;
import app.ui.WiperFinderListView;

import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;
import com.torlera.core.models.views.DisplayItem;

import java.util.List;
import javax.inject.Inject;

public class WiperFinderFragment extends BaseFragment implements WiperFinderListView {
    @Inject
    WiperFinderView presenter;
    /**
     * Filled only by injectArguments; each field stays null when its argument was not supplied.
     */
    String manufacturer;
    String model;
    String date;
    String type;
    private WiperMainFragmentBinding binding;

    @Override
    public void showBasketWarning(final String productNumber) {
        // The cast requires the fragment to be hosted by MainActivity; any other host throws
        // ClassCastException.
        MainActivity ma = (MainActivity) requireActivity();
        ma.showFragment(new app.documents.ProductDetailFragmentBuilder().productNumber(productNumber).mediaCode("FS001").build());
    }

    @Override
    public void showBasketEmpty() {
        // Hides the progress bar.
        this.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideBasket() {
        // Shows the progress bar.
        this.binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBasketItems(final List<DisplayItem> itemList) {
        this.binding.listView.setVisibility(View.VISIBLE);
        // Each call replaces the adapter, so the list shows only the latest items.
        this.binding.listView.setAdapter(new DisplayItemAdapter(getContext(), itemList));
    }

    @Override
    public void showBasketNote(String note) {
        this.binding.textView.setVisibility(View.VISIBLE);
        this.binding.textView.setText(note);
    }

    @Override
    public void showBasketDetail(String manufacturer, String model, String date, String type) {
        MainActivity ma = (MainActivity) requireActivity();
        // Opens another WiperFinderFragment with these values. Null values are skipped by the
        // builder, so the matching fields of the new screen stay null.
        ma.showFragment(new WiperFinderFragmentBuilder()
            .setManufacturer(manufacturer).setModel(model).setBuildDate(date).setType(type)
            .build());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WiperFinderFragmentBuilder.injectArguments(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Reuses an existing binding so repeated view creation keeps the same views.
        this.binding = this.binding == null ? WiperMainFragmentBinding.inflate(inflater, container, false) : this.binding;
        return createContentView(this.binding, this::setupList);
    }

    private void setupList() {
        // Needs the presenter set through WiperFinderInjector and the fields filled by
        // injectArguments before the view is created. Fields whose argument was absent stay null.
        this.presenter.showDetails(this.manufacturer, this.model, this.date, this.type);
        this.binding.listView.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // The item is read back from the adapter, which holds the DisplayItem list given to
        // showBasketItems, so the cast matches.
        DisplayItem selectedItem = (DisplayItem) this.binding.listView.getItemAtPosition(position);
        this.presenter.showItem(selectedItem);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.trackScreen();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Forwards to the presenter's onStop after the superclass has stopped.
        this.presenter.onStop();
    }
}
