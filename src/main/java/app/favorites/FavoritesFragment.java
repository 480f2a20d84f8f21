/*
 * Hosts the favorites list and implements FavoritesView, so the injected presenter decides what is
 * shown through these view callbacks. onCreateView inflates the binding once and hands setupView
 * to createContentView. setupView checks the fragment arguments, sets the static texts and calls
 * presenter.clearList(). The first showFavoriteList builds the adapter and the drag touch
 * listener, and later calls only swap the items. A dragged row is removed locally and reported to
 * the presenter, and showFavorite can put it back. navigator comes from the host in onAttach and
 * is needed by the detail dialogs.
 */
package app.favorites;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.FavoriteDisplayItem;

import app.presenter.FavoritesPresenter;
import app.ui.FavoritesView;
import app.shop.Localizer;
import app.style.ControlViewIds;
import app.sylarix.ui.DisplayItemFactories;
import app.sylarix.ui.ItemListAdapter;
import app.sylarix.ui.MainView;

import dialogs.AccessoriesSheetHostFragment;
import dialogs.RecyclerTouchListener;

import app.feedback.LoadingDialog;
import app.feedback.SnackbarHelper;

import icons.IconBuilder;
import icons.BrandIconFont;
import resources.Sizes;
import databinding.FavoritesBinding;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;
import javax.inject.Inject;

public class FavoritesFragment extends AccessoriesSheetHostFragment implements FavoritesView {


    @Inject
    FavoritesPresenter presenter;
    private FavoritesAdapter adapter;
    private MaterialDialog dialog;
    private MainView navigator;
    private FavoritesBinding binding;

    /**
     * Only the target index is used. The row at to is taken out of the adapter, which remembers
     * its index, and the presenter is told. showFavorite can later restore it.
     */
    private void onItemMoved(int from, int to) {
        FavoriteDisplayItem item = adapter.removeItemAt(to);
        presenter.onFavoriteOpened(item);
    }

    /**
     * Cancelling the loading dialog has the same presenter effect as onStop.
     */
    private void onProgressCancelled(DialogInterface dialogInterface) {
        presenter.onPause2();
    }

    /**
     * Relies on dialog having been assigned in showDisplayItems before its list could be shown.
     * The selection callback receives an Object, hence the cast.
     */
    private void onPackagingSizeSelected(Object o) {
        final DisplayItem displayItem = (DisplayItem) o;
        dialog.dismiss();
        presenter.showError(displayItem.getIdentifier1());
    }

    private void setupView() {
        // Throws IllegalStateException when the fragment was created without arguments, for
        // example by its constructor instead of FavoritesFragmentBuilder.build().
        FavoritesFragmentBuilder.checkArguments(this);


        binding.progressMessage.setTitleText(Localizer.translate("applications_garneto_please_wait"));
        binding.emptyText.setText(Localizer.translate("STR_Favorites_No_Items_Hint"));
        binding.emptyIcon.setImageDrawable(new IconBuilder(requireActivity()).name(BrandIconFont.IconName.sylarix_information)
            .size(Sizes.icon).sizeDp(32));

        presenter.clearList();
    }


    @Override
    public void showFavorite(FavoriteDisplayItem item, String errorTitle) {
        SnackbarHelper.showSnackbar(getView(), errorTitle, BaseTransientBottomBar.LENGTH_SHORT);
        // Shows the title and reinserts, at its old index, an item that onItemMoved took out. An
        // item the adapter never removed is left alone.
        adapter.restoreItem(item);
    }

    @Override
    public void showNoFavorites() {
        // showNoFavorites, showLoading4 and hideProgress each make exactly one of list, emptyView
        // and progressMessage visible. Here it is the empty hint.
        binding.list.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.progressMessage.setVisibility(View.GONE);
    }

    @Override
    public void showDisplayItems(List<DisplayItem> items) {
        // The dialog is kept in a field so that onPackagingSizeSelected can dismiss it. A later
        // call replaces the reference to the earlier dialog.
        dialog = new MaterialDialog.Builder(requireContext())
            .title(Localizer.translate("packagingsize_activity_title"))
            .adapter(new ItemListAdapter<>(getContext(), items, DisplayItemFactories.iconItemFactory(null), this::onPackagingSizeSelected), new LinearLayoutManager(getContext()))
            .build();
        dialog.show();
    }

    @Override
    public void clearDisplayItems() {
        SnackbarHelper.showSnackbar(getView(), Localizer.translate("productdetail_addedToCart"), BaseTransientBottomBar.LENGTH_SHORT);
    }

    @Override
    public void showDisplayDetails(String title, String localizedTitle, String price) {
        new MaterialDialog.Builder(requireContext())
            .title(title)
            .content(localizedTitle)
            .positiveText(price)
            .show();
    }

    @Override
    public void showLoading4() {
        binding.list.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
        binding.progressMessage.setVisibility(View.GONE);
    }

    @Override
    public void showFavoriteCategory(String message) {
        new MaterialDialog.Builder(requireContext())
            .content(message)
            .positiveText(android.R.string.ok)
            .show();
    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissDialog();
    }

    @Override
    public void showFavoriteDetails(String title, String message, String articleNumber) {
        // Both detail calls go through navigator, so they depend on onAttach having run. This one
        // passes the message and the article number, with 1 as the last argument.
        navigator.showPriceDetails(title, null, null, message, articleNumber, 1);
    }

    @Override
    public void hideProgress() {
        binding.list.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        binding.progressMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAccessoryNote(String errorMessage, String errorTitle) {
        navigator.showPriceDetails(errorMessage, null, errorTitle, null, null, 1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement MainView. Any other host fails at attach time rather than at the
        // first navigation call.
        if (!(context instanceof MainView)) {
            throw new RuntimeException(context.toString()
                + " must implement NavigationHelper");
        }
        navigator = (MainView) context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is kept across view recreation, so the same view hierarchy is reused when
        // onCreateView runs again.
        if (binding == null) {
            binding = FavoritesBinding.inflate(layoutInflater, viewGroup, false);
        }
        return createContentView(binding, this::setupView);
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
    public void showLoading() {
        LoadingDialog.show(getContext(), Localizer.translate("applications_garneto_please_wait"), this::onProgressCancelled);
    }

    @Override
    public void showFavoriteList(List<FavoriteDisplayItem> items) {
        // The first call builds the layout manager, the adapter and the touch listener. Later
        // calls only swap the items, so the listeners are attached once.
        if (adapter != null) {
            adapter.setItems(items);
        } else {

            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
            binding.list.setLayoutManager(layoutManager);
            adapter = new FavoritesAdapter(items, new FavoritesAdapter.FavoriteListener() {
                @Override
                public void onRemove(FavoriteDisplayItem item) {
                    presenter.onFavoriteRemoved(item);
                }

                @Override
                public void onItemClick(FavoriteDisplayItem item) {
                    presenter.onFavoriteEdited(item);
                }
            });
            binding.list.setAdapter(adapter);

            RecyclerTouchListener onTouchListener = new RecyclerTouchListener(getActivity(), binding.list);
            onTouchListener.setLayoutId(ControlViewIds.item_layout);
            // onItemMoved is registered as the callback that receives the from and to indices,
            // with the row layout and two view ids as the drag targets.
            onTouchListener.setDragHandlers(ControlViewIds.button_primary, ControlViewIds.extra_container_aux, this::onItemMoved);
            binding.list.addOnItemTouchListener(onTouchListener);
        }
    }
}
