/*
 * A fragment that lists display items from a presenter and, once the presenter reports a choice,
 * swaps the list for a single text with an info icon. onCreateView keeps an existing binding
 * instead of re-inflating and hands setupView to createContentView; setupView checks the
 * arguments, shows the list, wires item clicks to presenter.onItemSelected and calls
 * presenter.load. The presenter answers through showReasons, showReason or clearReasons, the last
 * leaving the screen through the activity's back handling. Lifecycle events go to trackScreen,
 * onPause2 and onDestroy.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.torlera.core.models.views.DisplayItem;

import dialogs.BaseFragment;

import app.sylarix.ui.DisplayItemAdapter;

import java.util.List;

import app.presenter.LoginManagerView;

import app.ui.SavedLoginsView;

import bindings.CategoryListBinding;

import icons.BrandIconFont.IconName;

import resources.Colors;
import javax.inject.Inject;

public class LoginManagerFragment extends BaseFragment implements SavedLoginsView {

    @Inject
    LoginManagerView presenter;

    private CategoryListBinding binding;

    private void setupView() {
        // Throws IllegalStateException when the fragment has no arguments, so it must be created
        // through LoginManagerFragmentBuilder.
        LoginManagerFragmentBuilder.injectArguments(this);
        binding.listView.setVisibility(View.VISIBLE);
        binding.reasonLayout.setVisibility(View.GONE);
        binding.listView.setOnItemClickListener(this::onItemClick);
        presenter.load();
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read back from the list view's adapter at the clicked position and cast to
        // DisplayItem.
        final DisplayItem item = (DisplayItem) binding.listView.getItemAtPosition(position);
        presenter.onItemSelected(item);
    }

    @Override public void showReasons(List<DisplayItem> items) {
        binding.listView.setAdapter(new DisplayItemAdapter(
                getContext(),
                items));
    }

    @Override public void clearReasons() {
        requireActivity().onBackPressed();
    }

    @Override public void showReason(String text) {
        binding.listView.setVisibility(View.GONE);
        binding.reasonLayout.setVisibility(View.VISIBLE);

        binding.reasonIcon.setImageDrawable(new com.mikepenz.iconics.IconicsDrawable(requireContext())
                .icon(IconName.sylarix_information)
                .colorRes(Colors.iconColor)
                .sizeDp(32));
        binding.reasonText.setText(text);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        // Reusing the binding keeps the previous views across view recreation instead of inflating
        // new ones.
        binding = (binding != null) ?
                binding :
                CategoryListBinding.inflate(inflater, container, false);
        return createContentView(binding, this::setupView);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }

    @Override public void onStop() {
        super.onStop();
        presenter.onPause2();
    }
}
