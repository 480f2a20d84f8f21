/*
 * Shows a list of selectable items with a loading view, a hint panel with a continue button, and a
 * non-cancelable dialog for picking an item, all driven by a CompanyListView presenter that calls
 * back through the view interfaces. setupView runs through createContentView: it injects the
 * fromLogin argument, wires the button and list listeners, then asks the presenter to load.
 * Lifecycle callbacks forward to the presenter: trackScreen on start, onPause2 on stop, onDestroy
 * on destroy. setUserVisibleHint can arrive before the presenter is set; it then raises
 * pendingPresenterInit so that onCreate makes the scheduleSelection call. The host activity must
 * implement MainView or onAttach throws.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlera.core.models.views.DisplayItem;

import dialogs.BaseFragment;

import app.sylarix.ui.DisplayItemAdapter;
import app.sylarix.ui.DisplayItemFactories;
import app.sylarix.ui.ItemListAdapter;
import app.sylarix.ui.MainView;

import app.presenter.CompanyListView;

import app.ui.CompanySelectionListView;

import app.shop.CompanySelectionView;
import app.shop.CompanySelectionPresenter.LanguageChoiceListener;
import app.shop.Localizer;

import bindings.GlueFinderBinding;

import icons.BrandIconFont.IconName;

import resources.Colors;
import resources.Integers;

import java.util.List;
import javax.inject.Inject;

/**
 * Glue finder screen: item list, hint and a selection dialog.
 */

public class GarneToFragment extends BaseFragment implements CompanySelectionListView,
        CompanySelectionView {

    /**
     * Read from the arguments and passed to presenter.loadCompanies in setupView.
     */
    boolean fromLogin;
    /**
     * Set by GarneToPresenterInjector. It can still be null when setUserVisibleHint runs.
     */
    @Inject
    CompanyListView presenter;

    private GlueFinderBinding binding;
    /**
     * The host activity, captured in onAttach; reloadCompany uses it to show the menu.
     */
    private MainView navigationHelper;
    /**
     * Raised when the fragment becomes visible before a presenter exists; read in onCreate.
     */
    private boolean pendingPresenterInit = false;

    /**
     * Casts the clicked row back to the DisplayItem supplied through showSearchResultItems and
     * hands it to the presenter.
     */
    private void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        final DisplayItem item = (DisplayItem) binding.listView.getItemAtPosition(position);
        presenter.selectItem(item);
    }

    /**
     * Continue clicks are forwarded as presenter.onResume.
     */
    private void onContinueClicked(View view) {
        presenter.onResume();
    }

    /**
     * Arguments are injected first so fromLogin is set before loadCompanies. The listeners are wired
     * before the presenter starts pushing results.
     */
    private void setupView() {
        GarneToFragmentBuilder.injectArguments(this);

        binding.loadingView.setTitleText(
                Localizer.translate("applications_garneto_please_wait"));

        binding.continueButton.setOnClickListener(this::onContinueClicked);
        binding.listView.setOnItemClickListener(this::onItemSelected);

        presenter.loadCompanies(fromLogin);
    }

    /**
     * Only makes the navigation menu visible through the host activity; nothing in this fragment
     * is reloaded.
     */
    @Override public void reloadCompany() {
        navigationHelper.setMenuVisible(true);
    }

    /**
     * Hides the loading view; clearSearchResults is the call that shows it again.
     */
    @Override public void onSearchResultClick() {
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * A new adapter is built on each call, so the list shows exactly the given items.
     */
    @Override public void showSearchResultItems(List<DisplayItem> items) {
        binding.listView.setVisibility(View.VISIBLE);
        binding.listView.setAdapter(new DisplayItemAdapter(getContext(), items));
    }

    /**
     * Hides only the hint panel; the list is left as it is.
     */
    @Override public void showSearchResultEmpty() {
        binding.hintLayout.setVisibility(View.GONE);
    }

    @Override public void clearSearchResults() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * getActivity returns null once the fragment is detached, so the check avoids calling finish
     * on null.
     */
    @Override public void refreshView() {
        if (getActivity() != null) getActivity().finish();
    }

    @Override public void hideSearchResults() {
        binding.listView.setVisibility(View.GONE);
    }

    @Override
    public void showSearchResultHint(String title, String buttonText) {
        // The icon size comes from an integer resource interpreted as dp.
        binding.iconView.setImageDrawable(new com.mikepenz.iconics.IconicsDrawable(requireContext())
                .icon(IconName.user_lock)
                .colorRes(Colors.iconColor)
                .sizeDp(getResources().getInteger(Integers.iconSize)));

        binding.titleText.setText(title);
        binding.continueButton.setText(buttonText);
        binding.hintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLanguageDialog(List<DisplayItem> companies, String language, String title,
                                   String cancel, LanguageChoiceListener listener) {
        // cancelable(false) stops back presses and outside touches from dismissing the dialog; the
        // negative button labelled with cancel stays available.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(requireContext()).title(title)
                .adapter(new ItemListAdapter<DisplayItem>(
                                getContext(),
                                companies,
                                DisplayItemFactories.iconItemFactory(null),
                                item -> notifySelection(listener, language, item)),
                        new LinearLayoutManager(getContext()))
                .negativeText(cancel)
                .cancelable(false)
                .build()
                .show();
    }

    /**
     * Reports the picked item's getIdentifier1 value together with the language given to
     * showLanguageDialog; the item must be a DisplayItem or the cast throws ClassCastException.
     */
    private static void notifySelection(LanguageChoiceListener listener,
                                        String language, Object item) {
        listener.onChosen(((DisplayItem) item).getIdentifier1(), language);
    }

    /**
     * Failing here on attach means reloadCompany can rely on navigationHelper being set.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainView) {
            navigationHelper = (MainView) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement NavigationHelper");
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replays the scheduleSelection call that setUserVisibleHint put off while the presenter was null.
        if (pendingPresenterInit) {
            presenter.scheduleSelection();
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        binding = (binding != null) ?
                binding :
                GlueFinderBinding.inflate(inflater, container, false);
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
        // Stopping maps to presenter.onPause2, the counterpart of trackScreen in onStart.
        presenter.onPause2();
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to visible is acted on; becoming hidden does nothing beyond the
        // superclass call.
        if (isVisibleToUser) {
            // without a presenter yet, the call is made in onCreate
            if (presenter == null) {
                pendingPresenterInit = true;
            } else {
                presenter.scheduleSelection();
            }
        }
    }
}
