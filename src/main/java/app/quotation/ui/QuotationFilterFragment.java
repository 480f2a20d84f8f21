/*
 * Renders a filter screen from display items that an injected presenter supplies, and sends each
 * user action back to that presenter. onCreateView inflates the binding once, reuses it on later
 * calls, and hands bindListeners to createContentView. bindListeners reads the filterEvent
 * argument, wires the clear button and passes the event on to the presenter. The presenter then
 * calls back through the view interface. showFilterItem rebuilds the search box, the radio list of
 * period options and the checkbox list of activity options. applyFilter opens a date picker whose
 * chosen date goes back to the presenter as a hyphen-separated string. The onStart, onStop and
 * onDestroy callbacks are forwarded to the presenter as well.
 */
package app.quotation.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;
import com.welsaza.android.sylarix.common.controls.SylarixRadioButton;
import com.torlera.core.models.presenters.QuotationFilterEvent;
import com.torlera.core.models.views.QuotationFilterDisplayItem;

import app.presenter.QuotationFilterPresenter;
import app.binding.CheckboxRowBinding;
import app.binding.SearchFilterBinding;
import app.style.DimenUtils;
import app.style.StyleConfig;
import app.ui.QuotationFilterView;
import dialogs.BaseFragment;
import icons.BrandIconFont;
import icons.IconBuilder;
import com.afollestad.materialdialogs.MaterialDialog;
import ui.layouts.FilterOptionBinding;

import java.util.Iterator;
import java.util.Map;
import javax.inject.Inject;

/**
 * Fragment that displays the quotation filter selection page
 */
public class QuotationFilterFragment extends BaseFragment implements QuotationFilterView {

    /**
     * Set from outside, for example through QuotationFilterPresenterInjector. The handlers and
     * lifecycle callbacks below use it without a null check.
     */
    @Inject
    QuotationFilterPresenter presenter;

    /**
     * Filled from the fragment arguments by QuotationFilterFragmentBuilder.injectArguments inside
     * bindListeners. It stays null when the arguments have no filterEvent key.
     */
    QuotationFilterEvent filterEvent;

    /**
     * Created only on the first onCreateView and kept afterwards, so views and listeners added to
     * it survive when the view is recreated.
     */
    private SearchFilterBinding binding;

    /**
     * Keeps showFilterItem from adding a second TextWatcher to the retained search view. Each
     * extra watcher would report every edit to the presenter once more.
     */
    private boolean searchWatcherAdded;

    /**
     * The flag picks the target field: true writes optionType into nameInput, and false writes it
     * into codeInput.
     */
    @Override
    public void setFilterChecked(String optionType, boolean checked) {
        if (checked) {
            binding.nameInput.setText(optionType);
        } else {
            binding.codeInput.setText(optionType);
        }
    }

    @Override
    public void clearFilters() {
        // Hides the options layout. showFilterRange makes it visible again.
        binding.optionsLayout.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void showFilterRange(String minAmount, String maxAmount, String minTime, String maxTime) {
        binding.optionsLayout.setVisibility(View.VISIBLE);
        binding.nameInput.setText(minAmount);
        binding.codeInput.setText(maxAmount);
        // The flag passed here reaches onTouch, so a tap on nameInput reports true to the
        // presenter and a tap on codeInput reports false.
        binding.nameInput.setOnTouchListener(createTouchListener(true));
        binding.codeInput.setOnTouchListener(createTouchListener(false));
    }

    @Override
    public void applyFilter(String initialValue, long minDate, long maxDate, boolean isMinDate, String minFormat, String maxFormat, String placeholder) {
        // initialValue needs at least three hyphen-separated numeric parts in year, month, day
        // order. Fewer parts throw ArrayIndexOutOfBoundsException, and non-numeric parts throw
        // NumberFormatException.
        String[] dateParts = initialValue.split("-");
        int year = Integer.parseInt(dateParts[0]);
        // the -1 here is because the dialog counts months from 0 to 11, not 1 to 12
        int month = Integer.parseInt(dateParts[1]) - 1;
        int day = Integer.parseInt(dateParts[2]);
        // The lambda captures isMinDate, so onDateSet learns which bound the picked date belongs
        // to.
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, y, m, d) -> QuotationFilterFragment.this.onDateSet(isMinDate, view, y, m, d), year, month, day);
        // DatePicker bounds are given in milliseconds since the epoch; dates outside them cannot
        // be picked.
        dialog.getDatePicker().setMinDate(minDate);
        dialog.getDatePicker().setMaxDate(maxDate);
        dialog.show();
        // AlertDialog buttons only exist once the dialog has been shown, which is why styling
        // comes after show().
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        styleButton(positiveButton);
        styleButton(negativeButton);
    }

    @Override
    public void setMinAmount(long minYear, long minMonth) {

    }

    @Override
    public void setMaxAmount(long maxYear, long maxMonth) {

    }

    private void onDateSet(boolean isMinFilter, DatePicker datePicker, int year, int month, int day) {
        // The picker reports months from 0, so 1 is added back before zero-padding. For example,
        // month 2 and day 7 become "03" and "07", giving a string shaped year-03-07.
        month = month + 1;
        String monthStr = month < 10 ? "0" + month : String.valueOf(month);
        String dayStr = day < 10 ? "0" + day : String.valueOf(day);
        String selectedDate = String.format("%s-%s-%s", year, monthStr, dayStr);
        // A minimum-bound date goes to presenter.selectStatus, and any other date goes to
        // presenter.setSearchText.
        if (isMinFilter) {
            presenter.selectStatus(selectedDate);
        } else {
            presenter.setSearchText(selectedDate);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener createTouchListener(boolean isMinFilter) {
        return (view, event) -> onTouch(isMinFilter, view, event);
    }

    private boolean onTouch(boolean isMinFilter, View view, MotionEvent event) {
        // The event is passed on while the field is disabled, so the view handles the touch as a
        // non-enabled field, for example without taking input focus. The field is re-enabled
        // straight afterwards.
        TextView editText = (TextView) view;
        editText.setEnabled(false);
        editText.onTouchEvent(event);
        editText.setEnabled(true);
        // Only ACTION_UP reports to the presenter, so one tap makes one call. Returning true
        // consumes every event, including the down and move events.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            presenter.setFilterLoading(isMinFilter);
        }
        return true;
    }

    private void onFilterReset(View view) {
        presenter.clearFilters();
    }

    private boolean onSearchMenuClick(MenuItem item) {
        // Emptying the text fires the TextWatcher, which hides the clear item and sends an empty
        // search string to the presenter.
        binding.searchView.setText("");
        return true;
    }

    @Override
    public void showFilterLabel(String title, String message, String action) {
        new MaterialDialog.Builder(requireContext()).title(title).content(message).positiveText(action).build().show();
    }

    @Override
    public void showFilters() {
        // Ends the whole hosting activity, not only this fragment.
        requireActivity().finish();
    }

    private void onPeriodClick(QuotationFilterDisplayItem.PeriodOption option, View view) {
        presenter.setStatusFilter(option.getType());
    }

    private void onActivityChecked(String activityType, CompoundButton button, boolean checked) {
        presenter.setFilter(activityType, checked);
    }

    private void onActivityClick(CheckboxRowBinding binding, CompoundButton.OnCheckedChangeListener listener, String activityType, View view) {
        // change checked state
        binding.checkbox.setOnCheckedChangeListener(null);
        // The listener is detached during the toggle so that setChecked does not also trigger
        // onActivityChecked. The presenter is then updated once, explicitly, on the next lines.
        binding.checkbox.setChecked(!binding.checkbox.isChecked());
        binding.checkbox.setOnCheckedChangeListener(listener);
        // update checked state in presenter
        presenter.setFilter(activityType, binding.checkbox.isChecked());
    }

    @Override
    public void showFilterItem(QuotationFilterDisplayItem item) {
        // init search term
        binding.searchView.setHint(item.getSearchPlaceholder());
        // search icon
        IconBuilder iconBuilder = new IconBuilder(requireContext());
        // The icon size comes from an integer resource and the tint from a color resource.
        binding.searchView.setIcon(iconBuilder.icon(BrandIconFont.IconName.interface_search)
                .sizeDp(requireContext().getResources().getInteger(IntegerIds.searchIconSize))
                .colorRes(ColorIds.searchIconColor));
        // A null search term leaves whatever text is already in the search view untouched.
        if (item.getSearchTerm() != null) {
            binding.searchView.setText(item.getSearchTerm());
        }
        // The clear item is shown only for a non-null, non-empty term.
        final boolean hasSearchTerm = item.getSearchTerm() != null && item.getSearchTerm().length() > 0;
        binding.searchView.getMenu().findItem(ViewIds.clearSearchItem)
                .setIcon(new IconBuilder(requireContext()).icon(BrandIconFont.IconName.interface_cross).sizeDp(16).colorRes(ColorIds.clearIconColor))
                .setVisible(hasSearchTerm)
                .setOnMenuItemClickListener(this::onSearchMenuClick);
        if (!searchWatcherAdded) {
        searchWatcherAdded = true;
        binding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every change, including the programmatic setText calls in showFilterItem
                // and onSearchMenuClick, so those calls also notify the presenter.
                boolean hasText = charSequence.length() > 0;
                binding.searchView.getMenu().findItem(ViewIds.clearSearchItem).setVisible(hasText);
                presenter.onSearchTextChanged(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        }
        // init period filter
        binding.resultCount.setText(item.getPeriodTitle());
        // Old rows are removed first so each call rebuilds the list from the item instead of
        // appending to the previous one.
        binding.radioGroup.removeAllViews();
        for(Iterator<QuotationFilterDisplayItem.PeriodOption> iterator = item.getPeriodOptions().iterator(); iterator.hasNext();) {
            final QuotationFilterDisplayItem.PeriodOption option = iterator.next();
            // The row is inflated detached and added to radioGroup further down, after its divider
            // has been prepared.
            FilterOptionBinding filterOptionBinding = FilterOptionBinding.inflate(LayoutInflater.from(getContext()), binding.getRoot(), false);
            final SylarixRadioButton radioButton = filterOptionBinding.getRoot();
            // The view id is the 32-bit murmur3 hash of the option type, so the same type gets the
            // same id on every rebuild.
            int id = com.google.common.hash.Hashing.murmur3_32().newHasher().putString(option.getType(), Charsets.UTF_8).hash().asInt();
            radioButton.setText(option.getTitle());
            // Padding is converted from dp to pixels: 20 on the left, 10 at top and bottom, and 40
            // on the right.
            int verticalPadding = DimenUtils.dpToPx(10.0F);
            radioButton.setPadding(DimenUtils.dpToPx(20.0F), verticalPadding, DimenUtils.dpToPx(40.0F), verticalPadding);
            radioButton.setId(id);
            // Only the option whose type equals the selected period is checked. If no type
            // matches, nothing is checked.
            if (option.getType().equals(item.getSelectedPeriod())) {
                radioButton.setChecked(true);
            }
            radioButton.setOnClickListener(view -> onPeriodClick(option, view));
            // add divider
            LinearLayout divider = new LinearLayout(getContext());
            divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(1.0F)));
            divider.setBackgroundColor(getResources().getColor(ColorIds.dividerColor));
            binding.radioGroup.addView(radioButton);
            // A divider is added only when another option follows. For example, three options give
            // option, divider, option, divider, option.
            if (iterator.hasNext()) {
                binding.radioGroup.addView(divider);
            }
        }
        // activity List
        binding.titleText.setText(item.getActivityTitle());
        // Cleared for the same reason as the period list: each call rebuilds the rows.
        binding.listContainer.removeAllViews();
        // Rows appear in the iteration order of the activity options map.
        for(Iterator<Map.Entry<String, QuotationFilterDisplayItem.ActivityOption>> iterator = item.getActivityOptions().entrySet().iterator(); iterator.hasNext();) {
            Map.Entry<String, QuotationFilterDisplayItem.ActivityOption> entry = iterator.next();
            final String activityType = entry.getKey();
            final QuotationFilterDisplayItem.ActivityOption option = entry.getValue();
            CheckboxRowBinding activityOptionBinding = CheckboxRowBinding.inflate(LayoutInflater.from(requireContext()), binding.getRoot(), false);
            activityOptionBinding.checkbox.setChecked(option.isChecked());
            activityOptionBinding.indicatorText.setIndicatorText(option.getTitle());
            // Color.parseColor throws IllegalArgumentException when the option's color string
            // cannot be parsed.
            activityOptionBinding.indicatorText.setIndicatorColor(Color.parseColor(option.getColor()));
            // The listener is kept in a variable so onActivityClick can detach and reattach this
            // exact instance.
            CompoundButton.OnCheckedChangeListener listener = (button, isChecked) -> onActivityChecked(activityType, button, isChecked);
            activityOptionBinding.checkbox.setOnCheckedChangeListener(listener);
            activityOptionBinding.getRoot().setOnClickListener(view -> onActivityClick(activityOptionBinding, listener, activityType, view));

            // add divider
            LinearLayout divider = new LinearLayout(getContext());
            divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(1.0F)));
            divider.setBackgroundColor(getResources().getColor(ColorIds.dividerColor));
            binding.listContainer.addView(activityOptionBinding.getRoot());
            // Same rule as the period list: dividers go only between rows, so n rows get n minus 1
            // dividers.
            if (iterator.hasNext()) {
                binding.listContainer.addView(divider);
            }
        }
        // clear button
        binding.clearButton.setText(item.getButtonTitle());
    }

    private void bindListeners() {
        // Throws IllegalStateException when the fragment has no arguments at all, as happens when
        // it was not created through QuotationFilterFragmentBuilder.
        QuotationFilterFragmentBuilder.injectArguments(this);
        binding.clearButton.setOnClickListener(this::onFilterReset);
        // The event may be null when the builder was given no filterEvent.
        presenter.applyFilterEvent(filterEvent);
    }

    private void styleButton(Button button) {
        // The primary color string is parsed on every call. The text size of 15 is in scaled
        // pixels, the default unit of setTextSize(float).
        button.setTextColor(Color.parseColor(StyleConfig.getPrimaryColor()));
        button.setTypeface(StyleConfig.getTypeface(getContext(), "h2"));
        button.setTextSize(15F);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On view recreation the existing binding is returned. The removeAllViews calls and the
        // searchWatcherAdded guard in showFilterItem keep that reused binding from collecting
        // duplicate views or listeners.
        binding = binding == null ? SearchFilterBinding.inflate(inflater, container, false) : binding;
        return createContentView(binding, this::bindListeners);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is told after the fragment's own teardown has run.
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
        presenter.onStop();
    }

}
