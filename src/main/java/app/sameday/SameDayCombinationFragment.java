/*
 * Fragment that shows same-day combinations for the timeframe and combination JSON in its
 * arguments. onCreate copies those arguments into fields through the builder, and the presenter
 * field is filled by injection. The presenter does the loading and reports back through the
 * SameDayCombinationView callbacks, which show or hide the list, the progress view and the error
 * block. Choosing a combination goes from the row's select button to presenter.selectCombination,
 * and the start, stop and destroy events are passed on to the presenter.
 */
package app.sameday;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import databinding.SameDayCombinationBinding;
import app.shop.Localizer;
import app.style.ListItemView;
import app.sylarix.ui.DisplayItemBinder;
import app.sylarix.ui.GenericListAdapter.ItemViewFactory;
import app.sylarix.ui.ItemListAdapter;
import app.sylarix.ui.MainView;
import app.sylarix.ui.SectionedAdapter;

import icons.BrandIconFont;

import com.welsaza.android.sylarix.wuerthapp.R;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.SameDayCombinationDisplayItem;

import dialogs.BaseFragment;

import java.util.List;

import icons.IconBuilder;

import app.presenter.SameDayPresenter;


import javax.inject.Inject;

public class SameDayCombinationFragment extends BaseFragment implements app.ui.SameDayCombinationView {

	/**
	 * The binding is kept when the view is created again; onCreateView inflates it only while it
	 * is null.
	 */
	private SameDayCombinationBinding binding;
	private MainView navigationHelper;

	/**
	 * These fields are package-private so the builder in this package can fill them from the
	 * arguments Bundle; either one stays null when its key was never set.
	 */
	String timeframeJson;
	String combinationJson;

	/**
	 * Package-private so SameDayCombinationFragmentInjector can assign it directly.
	 */
	@Inject
	SameDayPresenter presenter;

	/**
	 * Given to createContentView as a callback, it asks the presenter to load combinations from
	 * both JSON strings, combination first and timeframe second, and then shows the
	 * not-all-articles warning with a 32dp dark gray warning icon.
	 */
	private void showNotAllArticlesWarning() {
		presenter.loadCombinations(combinationJson, timeframeJson);
		binding.warningText.setText(Localizer.translate("order_sameday_not_all_articles_available"));
		binding.warningIcon.setImageDrawable(new IconBuilder(requireContext()).icon(BrandIconFont.IconName.web_warning).colorRes(R.color.sylarix_gray_darker).sizeDp(32));
	}

	@Override
	public void showSameDayEmpty() {
		binding.combinations.setVisibility(View.GONE);
	}

	@Override
	public void onSameDaySelected() {
		binding.progressView.setVisibility(View.GONE);
	}

	@Override
	public void showSameDayCombinations(List<SameDayCombinationDisplayItem> combinations) {
		// The list is made visible again in case showSameDayEmpty hid it earlier; each call sets a
		// new layout manager and a new adapter.
		binding.combinations.setVisibility(View.VISIBLE);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// SectionedAdapter gets one factory for combination rows and one for other display items,
		// plus a click listener for combinations.
		binding.recyclerView.setAdapter(new SectionedAdapter<>(requireContext(), binding.recyclerView, combinations, SameDayCombinationDisplayItem.class, new ItemViewFactory<SameDayCombinationDisplayItem>() {

			@Override
			public int getViewTypeCount() {
				return 1;
			}

			@Override
			public int getItemType(SameDayCombinationDisplayItem item) {
				return 0;
			}

			@Override
			public boolean isItemEnabled(SameDayCombinationDisplayItem item) {
				// Combination rows report as not enabled; choosing one goes through the select
				// button that bindView wires up.
				return false;
			}

			private void onItemClick(SameDayCombinationDisplayItem combination, View view) {
				presenter.selectCombination(combination);
			}

			@Override
			public View createView(Context context, int viewType) {
				return SameDayCombinationView.create(context);
			}

			// The cast holds because createView only returns SameDayCombinationView, and the click
			// lambda captures the combination of this position, so a recycled row acts on its new
			// item.
			@Override
			public View bindView(SameDayCombinationDisplayItem combination, View item, int position) {
				((SameDayCombinationView) item).bind(combination, view -> onItemClick(combination, view));
				return item;
			}
		},
		new ItemViewFactory<DisplayItem>() {

			@Override
			public int getViewTypeCount() {
				return 1;
			}

			@Override
			public int getItemType(DisplayItem displayItem) {
				return 0;
			}

			@Override
			public boolean isItemEnabled(DisplayItem displayItem) {
				return displayItem.isEnabled();
			}

			@Override
			public View createView(Context context, int viewType) {
				return ListItemView.create(context);
			}

			@Override
			public View bindView(DisplayItem displayItem, View item, int position) {
				return DisplayItemBinder.bindDisplayItem((ListItemView) item, displayItem, null);
			}
		},
		(ItemListAdapter.ItemClickListener<SameDayCombinationDisplayItem>) SameDayCombinationFragment::onCombinationSelected));

	}

	@Override
	public void showSameDayTitle(String title) {
		binding.progressView.setVisibility(View.VISIBLE);
		binding.progressView.setTitleText(title);
	}

	@Override
	public void hideSameDay() {
		// Hides the error block that showSameDayPrice fills and reveals.
		binding.errorLayout.setVisibility(View.GONE);
	}

	@Override
	public void showSameDayPrice(String heading, String message) {
		binding.errorHeading.setText(heading);
		binding.errorMessage.setText(message);
		binding.errorLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// This makes sure that the container activity has implemented
		// the callback interface. If not, it throws an exception
		if (context instanceof MainView) {
			navigationHelper = (MainView) context;
		} else {
			// Failing here keeps the fragment from attaching to a host that could not serve
			// onSameDayRefresh.
			throw new RuntimeException(context.toString() + " must implement NavigationHelper");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Throws IllegalStateException if the fragment has no arguments Bundle.
		SameDayCombinationFragmentBuilder.injectArguments(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// An existing binding is reused, so a view created again returns the same views; passing
		// false leaves attaching to the container up to the fragment manager.
		binding = binding == null ? SameDayCombinationBinding.inflate(inflater, container, false) : binding;
		return createContentView(binding, this::showNotAllArticlesWarning);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		presenter.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Tracking runs on every start, so coming back to the fragment records the screen again.
		presenter.trackScreen();
	}

	@Override
	public void onStop() {
		super.onStop();
		presenter.onStop();
	}

	private static void onCombinationSelected(SameDayCombinationDisplayItem sameDayCombinationItem) {
	}

	@Override
	public void onSameDayRefresh() {
		// navigationHelper is set only in onAttach, so this works only while the fragment is
		// attached.
		navigationHelper.openUrl(null);
	}
}
