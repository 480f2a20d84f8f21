/*
 * Shows five dropdowns (temperature, fixation, gap filling, surfaces, elasticity) whose choices
 * come from the glue service for the material pair and material groups given as arguments.
 * onCreate copies the arguments into fields. setupViews labels the headers, shows a blocking
 * progress dialog and placeholder entries, then starts loadFilters, whose result fills each
 * dropdown and preselects the value that was active before. The apply button hands each choice to
 * the FilterListener, or null for the applications_garneto_egal entry, and then navigates back.
 * setListener has to be called before apply is pressed, because applySelectedFilters calls the
 * listener directly.
 */
package app.garneto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.Toast;

import app.binding.GarneToFilterBinding;

import com.torlera.core.models.services.GlueOptionsResponse;

import dialogs.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.shop.MainThreadScheduler;
import app.shop.Strings;

import app.remote.GlueService;

import schedulers.SchedulerProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import io.reactivex.rxjava3.disposables.Disposable;
import javax.inject.Inject;

public class FilterFragment extends BaseFragment {
    private GarneToFilterBinding binding;

    private MaterialDialog loadingDialog;

    private Disposable filterDisposable;

    /**
     * These fields are package-private so FilterFragmentBuilder.injectArguments can fill them. The
     * four material values go into the service request, and the five filter values are the
     * preselections.
     */
    String materialOne;

    String materialTwo;

    String materialGroupOne;

    String materialGroupTwo;

    /**
     * Filled by injection, which FilterFragmentInjector does by direct field assignment. It must
     * be set before loadFilters runs.
     */
    @Inject
    GlueService filterService;

    String temperature;

    String fixation;

    String gapFilling;

    String surfaces;

    String elasticity;

    private FilterListener listener;

    public FilterFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FilterFragmentBuilder.injectArguments(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across onDestroyView, so a recreated view reuses the hierarchy
        // inflated the first time.
        if (binding == null) {
            binding = GarneToFilterBinding.inflate(inflater, container, false);
        }
        return createContentView(binding, this::setupViews);
    }

    @Override
    public void onDestroyView() {
        // Disposing the request stops onFiltersLoaded or onLoadError from reaching the views after
        // they are torn down.
        if (filterDisposable != null) {
            filterDisposable.dispose();
        }
        dismissLoading();
        super.onDestroyView();
    }

    private void setupViews() {
        binding.temperatureHeader.setTitle(Strings.translate("applications_garneto_temperature"));
        binding.fixationHeader.setTitle(Strings.translate("applications_garneto_fixierung"));
        binding.gapFillingHeader.setTitle(Strings.translate("applications_garneto_spaltfuellung"));
        binding.areaHeader.setTitle(Strings.translate("applications_garneto_flaechen"));
        binding.elasticityHeader.setTitle(Strings.translate("applications_garneto_elastizitaet"));

        binding.applyFilterButton.setText(Strings.translate("applications_garneto_apply_filter"));
        binding.applyFilterButton.setOnClickListener(this::onApplyClick);

        // The dialog stays up until the options load or fail to load.
        loadingDialog = (new MaterialDialog.Builder(requireContext()))
                        .content(Strings.translate("applications_garneto_loading_filter"))
                        .progress(true, 0)
                        .cancelable(false)
                        .show();

        // Each dropdown gets a single placeholder entry until the options arrive.
        showLoadingSpinner(binding.temperatureSpinner);
        showLoadingSpinner(binding.fixationSpinner);
        showLoadingSpinner(binding.gapFillingSpinner);
        showLoadingSpinner(binding.areaSpinner);
        showLoadingSpinner(binding.elasticitySpinner);

        loadFilters();
    }

    private void onApplyClick(View view) {
        applySelectedFilters();
    }

    private void applySelectedFilters() {
        // The applications_garneto_egal entry means no restriction and is sent as null, while any
        // other selection is passed as its text. A spinner left empty by an empty option list
        // returns null here, which also reaches the listener as null.
        if (!Strings.translate("applications_garneto_egal").equals(binding.temperatureSpinner.getSelectedItem())) {
            listener.setTemperature((String) binding.temperatureSpinner.getSelectedItem());
        } else {
            listener.setTemperature(null);
        }

        if (!Strings.translate("applications_garneto_egal").equals(binding.fixationSpinner.getSelectedItem())) {
            listener.setFixation((String) binding.fixationSpinner.getSelectedItem());
        } else {
            listener.setFixation(null);
        }

        if (!Strings.translate("applications_garneto_egal").equals(binding.gapFillingSpinner.getSelectedItem())) {
            listener.setGapFilling((String) binding.gapFillingSpinner.getSelectedItem());
        } else {
            listener.setGapFilling(null);
        }

        if (!Strings.translate("applications_garneto_egal").equals(binding.areaSpinner.getSelectedItem())) {
            listener.setSurfaces((String) binding.areaSpinner.getSelectedItem());
        } else {
            listener.setSurfaces(null);
        }

        if (!Strings.translate("applications_garneto_egal").equals(binding.elasticitySpinner.getSelectedItem())) {
            listener.setElasticity((String) binding.elasticitySpinner.getSelectedItem());
        } else {
            listener.setElasticity(null);
        }

        // All five setters are called on each apply, so the listener sees a change even when
        // nothing was altered. Going back then returns to the previous screen.
        this.requireActivity().onBackPressed();
    }

    private void showLoadingSpinner(Spinner spinner) {
        spinner.setAdapter(new FilterSpinnerAdapter(getContext(), Collections.singletonList(Strings.translate("applications_garneto_please_wait")), spinner));
    }

    public void loadFilters() {
        // The request runs on the background scheduler, and its result or error is delivered on
        // the main thread, where the views can be touched.
        filterDisposable = filterService.getFilteredOptions(materialGroupOne, materialOne, materialGroupTwo, materialTwo)
        .subscribeOn(SchedulerProvider.background())
        .observeOn(MainThreadScheduler.getInstance())
        .subscribe(this::onFiltersLoaded, this::onLoadError);
    }

    public void onFiltersLoaded(GlueOptionsResponse options) {
        dismissLoading();

        populateSpinner(binding.temperatureSpinner, options.getTemperatur(), this.temperature);
        populateSpinner(binding.fixationSpinner, options.getFixierung(), this.fixation);
        populateSpinner(binding.gapFillingSpinner, options.getSpaltfuellung(), this.gapFilling);
        populateSpinner(binding.areaSpinner, options.getFlaechen(), this.surfaces);
        populateSpinner(binding.elasticitySpinner, options.getElastizitaet(), this.elasticity);
    }

    private void populateSpinner(Spinner spinner, List<String> items, String selected) {
        List<String> optionItems = new ArrayList<>();

        // With two or more options, the applications_garneto_egal entry is added and sorted in
        // natural String order with them, so its position depends on its translated text. The
        // previous choice is then reselected by index, or the egal entry when there was none. With
        // zero or one option the list is shown as is and the spinner is disabled; for example, a
        // single option "X" stays selected and apply passes "X".
        if (items.size() > 1) {
            optionItems.add(Strings.translate("applications_garneto_egal"));
            optionItems.addAll(items);
            Collections.sort(optionItems);

            spinner.setAdapter(new FilterSpinnerAdapter(getContext(), optionItems, spinner));

            if (selected == null) {
                spinner.setSelection(optionItems.indexOf(Strings.translate("applications_garneto_egal")));
            } else {
                spinner.setSelection(optionItems.indexOf(selected));
            }
        } else {
            optionItems.addAll(items);
            spinner.setAdapter(new FilterSpinnerAdapter(getContext(), optionItems, spinner));
            spinner.setEnabled(false);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * On failure the dialog closes and a toast appears, and the dropdowns keep their placeholder
     * entries.
     */
    private void onLoadError(Throwable e) throws Throwable {
        dismissLoading();
        Toast.makeText(getContext(), Strings.translate("error_loading_filters"), Toast.LENGTH_LONG).show();
        e.printStackTrace();
    }

    public FilterFragment setListener(FilterListener filterListener) {
        this.listener = filterListener;
        return this;
    }

    /**
     * Receives the chosen filter values, where null means the filter is not restricted.
     */
    interface FilterListener {
        void setElasticity(String elasticity);
        void setTemperature(String temperature);
        void setFixation(String fixation);
        void setGapFilling(String gapFilling);
        void setSurfaces(String surfaces);
    }
}
