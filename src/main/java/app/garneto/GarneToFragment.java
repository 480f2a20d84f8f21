/*
 * Lets the user narrow a four-step chain of spinners (material group 1, material 1, material group
 * 2, material 2): each real choice fetches the options for the next spinner through GlueService,
 * and the last choice fetches a result count that is shown on the button. Every fetch goes through
 * the one SerialDisposable, so only the latest is live. Answers arrive on the main thread and
 * replace the next spinner's adapter with a "select" prompt followed by the returned options.
 * Picking a prompt entry disables the later spinners and the button. The button sends the chosen
 * values, with prompt entries turned into null, to a ProductListFragment that MainActivity shows.
 */
package app.garneto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.binding.GarneToActivityBinding;

import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;
import com.torlera.core.models.services.GlueOptionsResponse;
import com.torlera.core.models.services.GlueResultCountResponse;

import dialogs.BaseFragment;

import io.reactivex.rxjava3.disposables.SerialDisposable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.shop.MainThreadScheduler;
import app.shop.Strings;

import app.remote.GlueService;
import app.remote.ShoppingCartService;

import schedulers.SchedulerProvider;

public class GarneToFragment extends BaseFragment {

    /**
     * Source of every option list and of the result count; package-private so
     * GarneToFragmentInjector can assign it.
     */
    @Inject
    GlueService glueService;
    /**
     * Used only in onStart, where it calls applyCoupons with fixed arguments.
     */
    @Inject
    ShoppingCartService tracker;

    /**
     * Kept across onCreateView calls, so a fragment whose view is recreated reuses the first
     * inflated binding instead of inflating again.
     */
    private GarneToActivityBinding binding;

    /**
     * The request for the latest choice. Each new request cancels the one before it, so a late
     * answer for an earlier choice cannot fill a spinner after a newer one. It ends with the screen.
     */
    private final SerialDisposable request = new SerialDisposable();

    /**
     * Puts a single "choose other" entry in each spinner and disables it. The listeners treat that
     * entry as "no choice", so the spinner counts as empty until a fetch refills it.
     */
    private void disableSpinners(final Spinner... spinners) {
        for (final Spinner s : spinners) {
            s.setEnabled(false);
            s.setAdapter(new FilterSpinnerAdapter(getContext(), Collections.singletonList(Strings.translate("applications_garneto_choose_other")), s));
        }
    }

    private void showToast(final String message) {
        final Toast t = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        t.show();
    }

    /**
     * Undoes showResultCount: the button goes gray and disabled, and its label loses the count.
     */
    private void disableShowButton() {
        binding.showResultsButton.setEnabled(false);
        binding.showResultsButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sylarix_gray));
        binding.showResultsButton.setText(Strings.translate("applications_garneto_show_results"));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = (binding == null ? GarneToActivityBinding.inflate(inflater, container, false) : binding);

        // BaseFragment builds the content view from the binding and is handed setupViews as the
        // view setup.
        return createContentView(binding, this::setupViews);
    }

    /**
     * Before any listener is attached, the first spinner shows only "please wait" and the other
     * three show "choose other" and are disabled, so the user cannot skip ahead of the chain.
     */
    private void setupViews() {
        binding.progressBar.setVisibility(View.VISIBLE);

        binding.materialGroup1Spinner.setAdapter(new FilterSpinnerAdapter(getContext(), Collections.singletonList(Strings.translate("applications_garneto_please_wait")), binding.materialGroup1Spinner));

        binding.material1Spinner.setAdapter(new FilterSpinnerAdapter(getContext(), Collections.singletonList(Strings.translate("applications_garneto_choose_other")), binding.material1Spinner));
        binding.materialGroup2Spinner.setAdapter(new FilterSpinnerAdapter(getContext(), Collections.singletonList(Strings.translate("applications_garneto_choose_other")), binding.materialGroup2Spinner));
        binding.material2Spinner.setAdapter(new FilterSpinnerAdapter(getContext(), Collections.singletonList(Strings.translate("applications_garneto_choose_other")), binding.material2Spinner));

        binding.material1Spinner.setEnabled(false);
        binding.materialGroup2Spinner.setEnabled(false);
        binding.material2Spinner.setEnabled(false);

        // Starts the first fetch; its answer replaces the "please wait" entry through
        // onMaterialGroup1Loaded.
        loadMaterialGroup1();

        binding.header1.setTitle(Strings.translate("applications_garneto_material1"));
        binding.header2.setTitle(Strings.translate("applications_garneto_material2"));

        binding.materialGroup1.setText(Strings.translate("applications_garneto_materialgroup"));
        binding.material1.setText(Strings.translate("applications_garneto_material"));
        binding.material2.setText(Strings.translate("applications_garneto_material2"));
        binding.materialGroup2.setText(Strings.translate("applications_garneto_materialgroup"));
        binding.showResultsButton.setText(Strings.translate("applications_garneto_show_results"));

        // A prompt entry clears all three later spinners and the button; a real group fetches the
        // material 1 options.
        binding.materialGroup1Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                final Spinner spinner = (Spinner) parent;
                // Prompt entries are recognised by their translated text, so a returned option
                // whose text equals a prompt is handled as a prompt.
                if (spinner.getItemAtPosition(position).equals(Strings.translate("applications_garneto_select")) || spinner.getItemAtPosition(position).equals(Strings.translate("applications_garneto_please_wait"))) {
                    disableSpinners(binding.material1Spinner, binding.materialGroup2Spinner, binding.material2Spinner);
                    disableShowButton();
                } else {
                    // Shown before the fetch; every success and error handler hides it again.
                    binding.progressBar.setVisibility(View.VISIBLE);
                    loadMaterial1((String) spinner.getItemAtPosition(position));
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });
        // A real material 1 choice fetches the group 2 options, using the group 1 selection as the
        // first argument and this choice as the second.
        binding.material1Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                final Spinner spinner = (Spinner) parent;
                if (spinner.getItemAtPosition(position).equals(Strings.translate("applications_garneto_select")) || spinner.getItemAtPosition(position).equals(Strings.translate("applications_garneto_choose_other"))) {
                    disableSpinners(binding.materialGroup2Spinner, binding.material2Spinner);
                    disableShowButton();
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    loadMaterialGroup2((String) binding.materialGroup1Spinner.getSelectedItem(), (String) spinner.getItemAtPosition(position));
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });
        // A real group 2 choice fetches the material 2 options from all three earlier selections.
        binding.materialGroup2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                final Spinner spinner = (Spinner) parent;
                if (spinner.getItemAtPosition(position).equals(Strings.translate("applications_garneto_select")) || spinner.getItemAtPosition(position).equals(Strings.translate("applications_garneto_choose_other"))) {
                    disableSpinners(binding.material2Spinner);
                    disableShowButton();
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    loadMaterial2((String) binding.materialGroup1Spinner.getSelectedItem(), (String) binding.material1Spinner.getSelectedItem(), (String) spinner.getItemAtPosition(position));
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });

        // Last spinner: a prompt only disables the button, since nothing lies below it; a real
        // choice fetches the count for all four selections.
        binding.material2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                final Spinner spinner = (Spinner) parent;
                if (spinner.getItemAtPosition(position).equals(Strings.translate("applications_garneto_select")) || spinner.getItemAtPosition(position).equals(Strings.translate("applications_garneto_choose_other"))) {
                    disableShowButton();
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    loadResultCount((String) binding.materialGroup1Spinner.getSelectedItem(), (String) binding.material1Spinner.getSelectedItem(), (String) binding.materialGroup2Spinner.getSelectedItem(), (String) spinner.getItemAtPosition(position));
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });

        binding.showResultsButton.setOnClickListener(this::onShowResultsClicked);

    }

    private void onShowResultsClicked(final View v) {
        submitSelection();
    }

    private void submitSelection() {
        // Each selection becomes its text, or null if it is the "choose other" or "select" entry;
        // for example group 1 "A" with material 1 on "select" gives mg1 = "A" and m1 = null.
        final String mg1 = (!binding.materialGroup1Spinner.getSelectedItem().equals(Strings.translate("applications_garneto_choose_other")) && !binding.materialGroup1Spinner.getSelectedItem().equals(Strings.translate("applications_garneto_select")) ? (String) binding.materialGroup1Spinner.getSelectedItem() : null);
        final String m1 = (!binding.material1Spinner.getSelectedItem().equals(Strings.translate("applications_garneto_choose_other")) && !binding.material1Spinner.getSelectedItem().equals(Strings.translate("applications_garneto_select")) ? (String) binding.material1Spinner.getSelectedItem() : null);
        final String mg2 = (!binding.materialGroup2Spinner.getSelectedItem().equals(Strings.translate("applications_garneto_choose_other")) && !binding.materialGroup2Spinner.getSelectedItem().equals(Strings.translate("applications_garneto_select")) ? (String) binding.materialGroup2Spinner.getSelectedItem() : null);
        final String m2 = (!binding.material2Spinner.getSelectedItem().equals(Strings.translate("applications_garneto_choose_other")) && !binding.material2Spinner.getSelectedItem().equals(Strings.translate("applications_garneto_select")) ? (String) binding.material2Spinner.getSelectedItem() : null);

        // The cast requires the host activity to be a MainActivity; any other host throws
        // ClassCastException here.
        final ProductListFragment f = new ProductListFragmentBuilder().setMaterialGroupOne(mg1).setMaterialOne(m1).setMaterialGroupTwo(mg2).setMaterialTwo(m2).build();
        ((MainActivity) requireActivity()).showFragment(f);
    }

    @Override
    public void onDestroy() {
        // Cancels any fetch still in flight so none of its handlers, which all touch the binding,
        // run after the fragment is destroyed.
        request.dispose();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Called on every start, so it runs again each time the user comes back to this screen.
        tracker.applyCoupons("Application", "Garneto");
    }

    /**
     * A failed count hides the progress bar and shows a toast; the button stays disabled.
     */
    public void loadResultCount(final String materialgruppe1, final String material1, final String materialgruppe2, final String material2) {
        // Setting the disposable cancels any earlier fetch; a success goes through
        // onResultCountLoaded to showResultCount.
        request.set(glueService.getResultCount(materialgruppe1, material1, materialgruppe2, material2).subscribeOn(SchedulerProvider.background()).observeOn(MainThreadScheduler.get()).subscribe(this::onResultCountLoaded, this::onResultCountLoadError));
    }

    /**
     * Leaves the button in whatever state it was; nothing is retried.
     */
    private void onResultCountLoadError(final Throwable e) {
        hideProgress();
        showToast(Strings.translate("error_loading_material_data"));
        e.printStackTrace();
    }

    private void onResultCountLoaded(final GlueResultCountResponse count) {
        showResultCount(count.getResultCount());
    }

    /**
     * INVISIBLE rather than GONE, so the layout keeps the bar's space and nothing around it moves.
     */
    public void hideProgress() {
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * The prompt goes first so the spinner starts on "select"; a response of ["A", "B"] gives
     * ["select", "A", "B"]. The spinner is enabled only once real options are in place.
     */
    public void onMaterial1Loaded(final GlueOptionsResponse optionsResponse) {
        final List<String> options = new ArrayList<>();
        options.add(Strings.translate("applications_garneto_select"));
        options.addAll(optionsResponse.getMaterial1());
        binding.material1Spinner.setAdapter(new FilterSpinnerAdapter(getContext(), options, binding.material1Spinner));
        binding.material1Spinner.setEnabled(true);
        hideProgress();
    }


    /**
     * Same pattern as onMaterial1Loaded, filling the last spinner from the response's material 2
     * list.
     */
    public void onMaterial2Loaded(final GlueOptionsResponse optionsResponse) {
        final List<String> options = new ArrayList<>();
        options.add(Strings.translate("applications_garneto_select"));
        options.addAll(optionsResponse.getMaterial2());
        binding.material2Spinner.setAdapter(new FilterSpinnerAdapter(getContext(), options, binding.material2Spinner));
        binding.material2Spinner.setEnabled(true);
        hideProgress();
    }

    /**
     * Fills the first spinner; unlike the others it needs no setEnabled call because setupViews
     * never disables it.
     */
    public void onMaterialGroup1Loaded(final GlueOptionsResponse glueOptionsResponse) {

        final List<String> options = new ArrayList<>();
        options.add(Strings.translate("applications_garneto_select"));
        options.addAll(glueOptionsResponse.getMaterialgruppe1());
        binding.materialGroup1Spinner.setAdapter(new FilterSpinnerAdapter(getContext(), options, binding.materialGroup1Spinner));
        hideProgress();

    }

    /**
     * Same pattern, filling the group 2 spinner from the response's group 2 list and enabling it.
     */
    public void onMaterialGroup2Loaded(final GlueOptionsResponse glueOptionsResponse) {
        final List<String> options = new ArrayList<>();
        options.add(Strings.translate("applications_garneto_select"));
        options.addAll(glueOptionsResponse.getMaterialgruppe2());
        binding.materialGroup2Spinner.setAdapter(new FilterSpinnerAdapter(getContext(), options, binding.materialGroup2Spinner));
        binding.materialGroup2Spinner.setEnabled(true);
        hideProgress();
    }

    /**
     * The target spinner keeps its current adapter and enabled state; the user can only retry by
     * choosing again above it.
     */
    private void onMaterial1LoadError(final Throwable e) {
        hideProgress();
        showToast(Strings.translate("error_loading_material_data"));
        e.printStackTrace();
    }

    private void onMaterial2LoadError(final Throwable e) {
        hideProgress();
        showToast(Strings.translate("error_loading_material_data"));
        e.printStackTrace();
    }

    private void onMaterialGroup1LoadError(final Throwable e) {
        hideProgress();
        showToast(Strings.translate("error_loading_material_data"));
        e.printStackTrace();
    }

    private void onMaterialGroup2LoadError(final Throwable e) {
        hideProgress();
        showToast(Strings.translate("error_loading_material_data"));
        e.printStackTrace();
    }

    /**
     * The argument is the group 1 selection; the response's material 1 list fills the next
     * spinner.
     */
    public void loadMaterial1(final String category) {
        request.set(glueService.getOptions(category).subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadScheduler.get()).subscribe(this::onMaterial1Loaded, this::onMaterial1LoadError));
    }

    /**
     * The arguments are, in order, the group 1, material 1 and group 2 selections.
     */
    public void loadMaterial2(final String category, final String material1, final String materialGroup2) {
        request.set(glueService.getOptionsForQuery(category, material1, materialGroup2).subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadScheduler.get()).subscribe(this::onMaterial2Loaded, this::onMaterial2LoadError));
    }

    /**
     * Takes no input because group 1 is the head of the chain.
     */
    public void loadMaterialGroup1() {
        request.set(glueService.getAllOptions().subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadScheduler.get()).subscribe(this::onMaterialGroup1Loaded, this::onMaterialGroup1LoadError));
    }

    /**
     * Called with the group 1 selection first and the material 1 selection second.
     */
    public void loadMaterialGroup2(final String category, final String materialGroup1) {
        request.set(glueService.getOptionsByCategory(category, materialGroup1).subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadScheduler.get()).subscribe(this::onMaterialGroup2Loaded, this::onMaterialGroup2LoadError));
    }

    public void showResultCount(final int resultCount) {
        binding.showResultsButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sylarix_cyan));
        // The count is turned into a string first because MessageFormat would format an int with
        // locale grouping, turning 1234 into "1,234"; as a string it stays "1234".
        binding.showResultsButton.setText(MessageFormat.format(Strings.translate("applications_garneto_show_results_count"), Integer.toString(resultCount)));
        binding.showResultsButton.setEnabled(true);
        hideProgress();
    }

}
