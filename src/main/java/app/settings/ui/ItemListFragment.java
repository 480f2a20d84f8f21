/*
 * Shows a list of languages and passes the tapped item to the injected LanguageSelectionView
 * presenter. setupList asks the presenter to load the languages and wires up clicks, and
 * showPageItems, a DisplayPageView callback, fills the list with a new adapter. showPageLoading
 * hides the host's menu. The host context must implement MainView, which onAttach checks, and the
 * binding is created once and kept for later onCreateView calls.
 */
package app.settings.ui;

import android.os.Bundle;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import app.binding.LanguageBinding;
import app.presenter.LanguageSelectionView;
import app.ui.DisplayPageView;
import app.sylarix.ui.DisplayItemAdapter;
import app.sylarix.ui.MainView;

import com.torlera.core.models.views.DisplayItem;

import dialogs.BaseFragment;

import java.util.List;
import javax.inject.Inject;

public class ItemListFragment extends BaseFragment implements DisplayPageView {

    @Inject
    LanguageSelectionView presenter;

    private MainView navigationHelper;

    private LanguageBinding binding;

    private void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The item is read back from the current adapter by position, so a click only works after
        // showPageItems has installed an adapter of DisplayItems.
        DisplayItem displayItem = (DisplayItem) binding.listView.getAdapter().getItem(position);
        presenter.onLanguageSelected(displayItem);
    }

    private void setupList() {
        presenter.loadLanguages();
        // setupList is not called directly; onCreateView hands it to createContentView together
        // with the binding.
        binding.listView.setOnItemClickListener(this::onItemSelected);
    }

    @Override
    public void showPageLoading() {
        navigationHelper.setMenuVisible(false);
    }

    @Override
    public void showPageItems(List<DisplayItem> displayItems) {
        binding.listView.setAdapter(new DisplayItemAdapter(getContext(), displayItems));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement MainView fails with a RuntimeException on attach, and
        // navigationHelper is otherwise left unset, which showPageLoading depends on.
        if (context instanceof MainView) {
            navigationHelper = (MainView) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement NavigationHelper");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated only while binding is null, so a later onCreateView returns the same views.
        if (binding == null) {
            binding = LanguageBinding.inflate(inflater, container, false);
        }

        return createContentView(binding, this::setupList);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Screen tracking runs on every onStart, not only when the fragment is first created.
        presenter.trackScreen();
    }
}
