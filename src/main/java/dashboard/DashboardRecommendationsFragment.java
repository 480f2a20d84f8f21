/*
 * Shows a grid of recommendation items grouped under optional section headings, driven by a
 * presenter through the SectionedListView callbacks. When the base class runs loadDashboard, the
 * fragment copies its arguments into fields and asks the presenter for the dashboard with type,
 * template, parameters and media code. The view methods below are how the presenter puts sections,
 * messages, an error title or a link on screen. Item taps go back to the presenter, links go to
 * the hosting activity, and onStart, onStop and onDestroy are forwarded to the presenter.
 */
package dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.DashboardRecoBinding;

import com.welsaza.android.sylarix.wuerthapp.R;
import com.torlera.core.models.services.GetDashboardResponse;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.SectionedDisplayItem;

import icons.BrandIconFont;

import dialogs.BaseFragment;

import app.style.ItemView;
import style.SectionHeaderAdapter;

import app.sylarix.ui.ItemRecyclerAdapter;
import app.sylarix.ui.MainView;

import app.presenter.DashboardRecommendationsView;

import app.ui.SectionedListView;

import icons.IconBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.inject.Inject;

/**
 * The fields without modifiers are filled from outside: presenter by DashboardRecommendationsFragmentInjector,
 * the rest by DashboardRecommendationsFragmentBuilder.inject from the arguments Bundle.
 */
public class DashboardRecommendationsFragment extends BaseFragment implements SectionedListView {

    @Inject
    DashboardRecommendationsView presenter;

    String template;

    String type;

    GetDashboardResponse.Parameter[] parameters;

    String mediaCode;

    /**
     * Set in onAttach from the hosting activity, so showAddress relies on onAttach having run.
     */
    private MainView navigationHelper;
    private DashboardRecoBinding binding;

    /**
     * Binds only the title and image of a display item into a recycled ItemView; other item fields
     * are not shown.
     */
    private static void bindDisplayItem(ItemView itemView, DisplayItem displayItem) {
        itemView.setTitle(displayItem.getTitle())
                .setImageUrl(displayItem.getImageUrl());
    }

    private void onItemClick(DisplayItem item) {
        presenter.showItemDetail(item);
    }

    /**
     * The arguments must be injected before the presenter call, since the call reads the injected
     * fields. Arrays.asList needs a non-null array, so a fragment built without parameters throws
     * NullPointerException here.
     */
    private void loadDashboard() {
        DashboardRecommendationsFragmentBuilder.inject(this);
        presenter.showDashboardParameters(type, template, Arrays.asList(parameters), mediaCode);
    }

    @Override
    public void showSections(List<SectionedDisplayItem> items) {
        // The column count comes from a resource, so it can differ per device configuration.
        binding.recoList.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(R.integer.gridview_columns)));

        List<SectionHeaderAdapter.SectionHeader> headers = new ArrayList<>();
        List<DisplayItem> items2 = new ArrayList<>();
        // Flattens all sections into one list and records each heading at the index where its
        // section starts. Example: sections "Tools" with 3 items, an unnamed one with 2 and
        // "Parts" with 4 give headers at 0 and 5 and a list of 9 items.
        for (SectionedDisplayItem section : items) {
            // A null or empty heading adds no header, but its items are still added to the list.
            if (section.getHeading() != null && section.getHeading().length() > 0) {
                headers.add(new SectionHeaderAdapter.SectionHeader(items2.size(), section.getHeading()));
            }
            items2.addAll(section.getDisplayItems());
        }

        ItemRecyclerAdapter adapter =
                new ItemRecyclerAdapter<>(getContext(), items2, (ItemView itemView, DisplayItem item) -> {
                    bindDisplayItem(itemView, item);
                }, (item) -> {
                    this.onItemClick(item);
                });
        // The header adapter wraps the item adapter and draws the recorded headings at their start
        // positions.
        SectionHeaderAdapter adapter2 = new SectionHeaderAdapter(this.getContext(), binding.recoList, adapter);
        adapter2.setHeaders(headers.toArray(new SectionHeaderAdapter.SectionHeader[headers.size()]));
        binding.recoList.setAdapter(adapter2);
        binding.recoList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // This callback hides the progress view.
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void showTitle(String title) {
        // Shows the error layout with a warning icon, and the given title as its message text.
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.errorImage.setImageDrawable(new IconBuilder(requireContext())
                .icon(BrandIconFont.IconName.web_warning)
                .colorRes(R.color.sylarix_red)
                .size(getResources().getInteger(R.integer.action_icon_size)));
        binding.errorMessage.setText(title);
        binding.errorMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddress(String mediaCode, String host, String address) {
        navigationHelper.showLink(mediaCode, host, address);
    }

    @Override
    public void showMessage(String message) {
        // Hides both the list and the error layout so that only the progress view with the message
        // remains.
        binding.recoList.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.progress.setTitleText(message);
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.errorMessage.setVisibility(View.GONE);
    }

    @Override
    public void refreshSections() {
        binding.recoList.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement MainView; any other context fails attachment with a
        // RuntimeException.
        if (context instanceof MainView) {
            navigationHelper = (MainView) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement NavigationHelper");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is inflated once and reused when the view is created again.
        if (binding == null) {
            binding = DashboardRecoBinding.inflate(inflater, container, false);
        }
        // The base class receives loadDashboard as a callback and decides when the dashboard is
        // loaded.
        return createContentView(binding, this::loadDashboard);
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
}
