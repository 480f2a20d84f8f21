/*
 * Shows a bonus book screen: a header with image, title and details button, a five-column grid of
 * steps, a pull-to-refresh control and a floating button. The injected presenter drives the screen
 * through the BonusBookView callbacks. setupViews starts the first load, and user actions
 * (refresh, step tap, header button, floating button) go back to the presenter. Lifecycle events
 * are forwarded too: onStart tracks the screen, onStop calls onPause2 and onDestroy calls the
 * presenter's onDestroy. The host context must implement MainView, which handles the navigation
 * for notes.
 */
package app.barcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torlera.core.models.views.BonusBookDetailDisplayItem;

import dialogs.BaseFragment;

import app.ids.ColorIds;

import app.binding.RecyclerLayoutBinding;

import app.style.StyleConfig;

import app.sylarix.ui.MainView;

import app.presenter.BonusBookDetailView;

import app.ui.BonusBookView;

import ui.bonusbook.BonusStepAdapter;

import icons.IconBuilder;

import icons.BrandIconFont;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class BonusBookFragment extends BaseFragment implements BonusBookView {

    @Inject
    BonusBookDetailView presenter;

    private RecyclerLayoutBinding binding;
    /**
     * Host context, cast and stored in onAttach; showBonusNote navigates through it.
     */
    private MainView navigationHelper;
    private BonusStepAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host is not a MainView, so showBonusNote does not meet a
        // null navigationHelper.
        if (context instanceof MainView)
            this.navigationHelper = (MainView) context;
        else
            throw new RuntimeException(context.toString() + " must implement NavigationHelper");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An existing binding is reused when the view is created again, so its views and the
        // adapter below keep their state instead of being inflated anew.
        if(binding == null) {
            binding = RecyclerLayoutBinding.inflate(inflater, container, false);
        }

        return createContentView(binding,this::setupViews);
    }

    private void setupViews() {
        // Throws IllegalStateException when the fragment has no arguments Bundle; nothing else is
        // read from it.
        BonusBookArgs.bindArguments(this);

        // The step grid sits inside scrollView, which the loading callbacks show and hide, and the
        // grid's own nested scrolling is switched off.
        binding.recycler.setNestedScrollingEnabled(false);
        binding.refresh.setColorSchemeColors(getResources().getColor(ColorIds.COLOR_PRIMARY));
        binding.refresh.setOnRefreshListener(this::onRefresh);

        // The floating button icon is tinted with the text color configured under "ctaButton";
        // Color.parseColor throws IllegalArgumentException if that string is not a valid color.
        binding.fab.setImageDrawable(new IconBuilder(requireContext(), BrandIconFont.IconName.sylarix_customer_card_2)
                .color(Color.parseColor(StyleConfig.getTextColor("ctaButton"))));

        binding.fab.setOnClickListener(this::onDetailsButtonClick);
        // The load is requested only after every listener is wired, so presenter callbacks find
        // the views ready.
        presenter.loadData();
    }

    private void onRefresh() {
        presenter.refresh();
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
    public void hideLoading() {
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        binding.scrollView.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshBonus() {
        // Only reveals the floating button; it does not reload any data.
        binding.fab.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBonusEmpty() {
        // Ends the pull-to-refresh spinner; nothing else on screen changes for an empty result.
        binding.refresh.setRefreshing(false);
    }

    @Override
    public void showBonusLevel(BonusBookDetailDisplayItem.LevelItem items) {
        // Opens the level details as a bottom sheet in the child fragment manager under a fixed
        // tag.
        new LevelDetailSheetBuilder(items).build().show(getChildFragmentManager(), "LevelBottomSheetDialogFragment");
    }

    private void onStepClick(BonusBookDetailDisplayItem.StepItem item) {
        presenter.onStepClicked(item);
    }

    @Override
    public void showBonusNote(String identifier) {
        // Hands the identifier to the host's search together with three booleans and
        // FLAG_ACTIVITY_NEW_TASK; what the booleans mean is decided by MainView.
        navigationHelper.showSearchResults(identifier, true, false, true, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public void showBonusBooks(List<BonusBookDetailDisplayItem> items) {

        // the first item is always the header, all following ones are steps
        BonusBookDetailDisplayItem.HeaderItem header = (BonusBookDetailDisplayItem.HeaderItem) items.get(0);
        // An empty list fails at items.get(0) with IndexOutOfBoundsException, and an item of the
        // wrong kind in any slot fails with ClassCastException.
        Glide.with(requireContext()).load(header.getImageUrl()).into(binding.image);
        binding.title.setText(header.getText());

        binding.button.setText(header.getDetailsButtonTitle());
        // The details button is hidden only when there is no details URL; its title is set either
        // way.
        binding.button.setVisibility(header.getDetailsUrl() == null ? View.GONE : View.VISIBLE);
        binding.button.setOnClickListener(b -> onHeaderButtonClick(header, b));

        List<BonusBookDetailDisplayItem.StepItem> steps = new ArrayList<>();
        // Starts at index 1 to skip the header; for a header plus 7 steps, steps receives items 1
        // to 7.
        for (int i = 1; i < items.size(); i++)
            steps.add(((BonusBookDetailDisplayItem.StepItem) items.get(i)));

        // The first call creates the adapter, layout manager and spacing decoration; later calls
        // only swap the steps, so the decoration is added once instead of stacking extra spacing
        // on each reload.
        if(adapter == null) {
            this.adapter = new BonusStepAdapter(steps, this::onStepClick);

            // Five columns: 12 steps fill two full rows and leave 2 in a third row.
            GridLayoutManager glm = new GridLayoutManager(getContext(), 5);
            binding.recycler.setLayoutManager(glm);
            binding.recycler.setAdapter(this.adapter);
            binding.recycler.addItemDecoration(createSpacingDecoration(2));
        } else {
            adapter.setSteps(steps);
        }
    }

    private void onHeaderButtonClick(BonusBookDetailDisplayItem.HeaderItem item, View button) {
        presenter.onDetailsClicked(item.getDetailsUrl());
    }

    /**
     * Puts space pixels on all four sides of each cell, so neighbouring cells end up 2 × space
     * apart; with 2 that is 4 px between cells and 2 px at the outer edges.
     */
    private RecyclerView.ItemDecoration createSpacingDecoration(int space) {
        return new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = space;
                outRect.right = space;
                outRect.top = space;
                outRect.bottom = space;
            }
        };
    }

    private void onDetailsButtonClick(View button) {
        presenter.onCustomerCardClicked();
    }

    @Override
    public void showBonusPoints(String barcode, String bonusNumber) {
        // Shows the barcode and bonus number in a dialog in the child fragment manager.
        BarcodeDialogFragment.newInstance(barcode, bonusNumber).show(getChildFragmentManager(), "CustomerCardQRCodeDialogFragment");
    }
}
