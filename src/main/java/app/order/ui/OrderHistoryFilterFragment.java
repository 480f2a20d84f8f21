/*
 * Filter screen for the order history. It has a search field with a product/order number toggle, a
 * list of date-range options, and from/to date fields that open a date picker. initViews reads the
 * filter event from the arguments and passes it to the presenter, which renders the screen through
 * showOrderHistoryFilter and the other view callbacks. User input goes back as presenter calls:
 * search text on every change, toggle and date-option clicks, picked dates formatted
 * year-month-day, and the apply button. When the presenter reports the filter applied, the host
 * activity is finished.
 */
package app.order.ui;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import dialogs.BaseFragment;
import icons.BrandIconFont;
import icons.IconBuilder;
import app.layouts.FilterOptionBinding;
import app.presenter.OrderHistoryFilterPresenter;
import app.resource.ColorIds;
import app.resource.MenuIds;
import app.resource.ViewIds;
import app.style.DimenUtils;
import app.style.StyleConfig;
import app.ui.OrderHistoryFilterView;
import app.ui.binding.OrderHistoryFilterBinding;

import com.google.android.material.button.MaterialButton;
import com.welsaza.android.sylarix.common.controls.SylarixRadioButton;
import com.torlera.core.models.presenters.BusEvents;
import javax.inject.Inject;

public class OrderHistoryFilterFragment extends BaseFragment implements OrderHistoryFilterView {
  private OrderHistoryFilterBinding binding;

  /**
   * Prevents a second TextWatcher when showOrderHistoryFilter runs again; two watchers would call
   * presenter.showError twice per keystroke.
   */
  private boolean searchWatcherAdded;

  @Inject
  OrderHistoryFilterPresenter presenter;

  /**
   * Set from the "orderHistoryFilterEvent" argument; stays null if the builder was given none.
   */
  BusEvents.OrderHistoryFilterEvent filterEvent;

  @SuppressLint("ClickableViewAccessibility")
  private View.OnTouchListener createTouchListener(boolean trackFromChanges) {
    return (view, motionEvent) -> onTouch(trackFromChanges, view, motionEvent);
  }

  private void onDateSelected(boolean trackFromChanges, DatePicker datePicker, int yearFrom, int monthFrom, int dayFrom) {
    // DatePicker months are zero-based, so one is added before formatting; for example monthFrom 2
    // becomes 3 and is padded to "03", and day 7 becomes "07".
    monthFrom += 1;
    String year = String.valueOf(yearFrom);
    String month = monthFrom < 10 ? "0" + monthFrom : String.valueOf(monthFrom);
    String day = dayFrom < 10 ? "0" + dayFrom : String.valueOf(dayFrom);
    // Gives the same dash-separated year-month-day layout that applyOrderHistoryFilter splits to
    // preset the picker.
    String result = String.format("%s-%s-%s", year, month, day);
    presenter.showFilter(result, trackFromChanges);
  }

  private boolean onClearSearch(MenuItem item) {
    binding.searchView.setText("");
    // Returning true consumes the menu click; clearing the text fires the watcher, which hides
    // this item and sends an empty term to the presenter.
    return true;
  }

  private void onProductNumberClicked(android.view.View view) {
    // "PRODUCTNUMBER" is also the value showOrderHistoryFilter checks to preselect the product
    // number toggle.
    presenter.showOrderNumber("PRODUCTNUMBER");
  }

  private void onOrderNumberClicked(android.view.View view) {
    presenter.showOrderNumber("ORDERNUMBER");
  }

  private void onDateOptionClicked(com.torlera.core.models.views.OrderHistoryFilterDisplayItem.DateOption option,
    android.view.View v) {
    presenter.showOrderDetail(option.getType());
  }

  private boolean onTouch(boolean trackFromChanges, android.view.View v, android.view.MotionEvent event) {
    TextView textView = (TextView) v;
    // The view handles the touch while disabled and is then re-enabled; returning true consumes
    // the event.
    textView.setEnabled(false);
    textView.onTouchEvent(event);
    textView.setEnabled(true);
    // Only the finger-up action reaches the presenter, so one tap makes one setLoadingMore call.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      presenter.setLoadingMore(trackFromChanges);
    }
    return true;
  }

  private void onApplyClicked(android.view.View view) {
    presenter.showEmpty();
  }

  private void initViews() {
    OrderHistoryFilterFragmentBuilder.injectArguments(this);
    // Arguments are injected first because applyFilter receives filterEvent.
    presenter.applyFilter(filterEvent);
    binding.applyButton.setOnClickListener(view -> onApplyClicked(view));
  }

  private void styleButton(Button button) {
    button.setTextColor(Color.parseColor(StyleConfig.getPrimaryColor()));
    button.setTypeface(StyleConfig.getTypeface(getContext(), "h2"));
    button.setTextSize(15);
  }

  /**
   * Used for both toggles; the caller passes checked=true to exactly one of them.
   */
  private void setupToggle(MaterialButton button, String text, boolean checked, View.OnClickListener listener) {
    button.setText(text);
    button.setChecked(checked);
    button.setOnClickListener(listener);
  }

  @Override
  public void setOrderHistoryFilter(java.lang.String value, boolean filterFrom) {
    // filterFrom selects the target field: true writes the from date, false the to date.
    if (filterFrom) {
      binding.fromDateView.setText(value);
    } else {
      binding.toDateView.setText(value);
    }
  }

  @Override
  public void showOrderHistoryFilter(com.torlera.core.models.views.OrderHistoryFilterDisplayItem item) {
    binding.searchView.setHint(item.getPlaceholder());
    Menu menu = binding.searchView.getMenu();
    binding.searchView.setIcon(new IconBuilder(requireContext())
      .setIcon(BrandIconFont.IconName.interface_search)
      .setSize(
        getContext().getResources().getInteger(ViewIds.viewId))
      .setColorResource(ColorIds.colorOne));
    // The clear icon starts visible only for a non-empty search term; afterwards the watcher keeps
    // it in sync.
    boolean hasSearchTerm = item.getSearchTerm() != null && item.getSearchTerm().length() > 0;
    menu.findItem(MenuIds.clearSearch)
      .setIcon(new IconBuilder(getContext())
        .setIcon(BrandIconFont.IconName.interface_cross)
        .setColor(Color.parseColor(
          StyleConfig.getPrimaryColor()))
        .setSize(16))
      .setVisible(hasSearchTerm)
      .setOnMenuItemClickListener(item2 -> onClearSearch(item2));
    // On the first call the text is set before the watcher exists, so the preset term doesn't
    // reach presenter.showError; later calls have the watcher and do forward it.
    if (item.getSearchTerm() != null) {
      // On the first call the initial text is set before the watcher is added, so it doesn't
      // reach presenter.showError. The watcher is added only once.
      binding.searchView.setText(item.getSearchTerm());
    }
    if (!searchWatcherAdded) binding.searchView.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) { }

      @Override
      public void beforeTextChanged(CharSequence s, int start,
          int count, int after) { }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean hasSearchTerm = s.length() > 0;
        binding.searchView.getMenu().findItem(MenuIds.clearSearch).setVisible(hasSearchTerm);
        presenter.showError(s.toString());
      }
    });
    searchWatcherAdded = true;
    // Any other type, including null, checks the order number toggle instead.
    boolean isProductNumber = "PRODUCTNUMBER".equals(item.getSearchTermType());
    setupToggle(binding.productNumberButton, item.getArticleNumberText(), isProductNumber, view -> {
      onProductNumberClicked(view);
    });
    setupToggle(binding.orderNumberButton, item.getOrderNumberText(), !isProductNumber, view -> {
      onOrderNumberClicked(view);
    });
    binding.dateTitleText.setText(item.getDateTitle());
    // Clearing first makes repeated calls rebuild the options rather than append to them.
    binding.dateOptionContainer.removeAllViews();
    for (final com.torlera.core.models.views.OrderHistoryFilterDisplayItem.DateOption option : item.getDateOptions()) {
      FilterOptionBinding optionBinding = FilterOptionBinding.inflate(
        android.view.LayoutInflater.from(getContext()),
        binding.dateOptionContainer,
        false);
      SylarixRadioButton view = optionBinding.getRoot();
      // Stable view id derived from the option type
      int id = com.google.common.hash.Hashing.murmur3_32().newHasher().putString(option.getType(), com.google
        .common.base.Charsets.UTF_8).hash().asInt();
      view.setText(option.getTitle());
      int padding = DimenUtils.dpToPx(10);
      int paddingHorizontal = DimenUtils.dpToPx(20);
      view.setPadding(paddingHorizontal, padding, paddingHorizontal, padding);
      view.setId(id);
      // Only the option whose type equals the selected type is checked; if none matches, no option
      // starts checked.
      if (option.getType().equals(item.getSelectedDateType())) {
        view.setChecked(true);
      }
      view.setOnClickListener(view1 -> onDateOptionClicked(option, view1));
      // A 1dp divider goes before each option, so the container begins with a divider.
      LinearLayout divider = new LinearLayout(getContext());
      divider.setLayoutParams(new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        DimenUtils.dpToPx(1)));
      divider.setBackgroundColor(getResources().getColor(ColorIds.colorThree));
      binding.dateOptionContainer.addView(divider);
      binding.dateOptionContainer.addView(view);
    }
  }

  @Override
  public void resetOrderHistoryFilter() {
    // Only hides the date section; the from/to texts keep their values.
    binding.filterDetailContainer.setVisibility(View.GONE);
  }

  @Override
  public void setOrderHistoryDateRange(long minDate, long maxDate) {
  }

  @Override
  public void setOrderHistoryAmountRange(long minAmount, long maxAmount) {
  }

  @Override
  public void applyOrderHistoryFilter(java.lang.String value, long minDate, long maxDate,
    boolean filterFrom, java.lang.String negative, java.lang.String positive, java.lang.String title) {
    // value must be year-month-day with numeric parts, as onDateSelected produces; fewer than
    // three parts throw ArrayIndexOutOfBoundsException and non-numeric parts
    // NumberFormatException.
    String[] dateParts = value.split("-");
    int year = Integer.parseInt(dateParts[0]);
    // Subtracts one because the picker takes zero-based months; onDateSelected adds it back.
    int month = Integer.parseInt(dateParts[1]) - 1;
    int day = Integer.parseInt(dateParts[2]);
    // The callback keeps filterFrom, so the picked date is reported for the same field that opened
    // the picker.
    DatePickerDialog picker = new DatePickerDialog(getContext(), (datePicker, yearFrom, monthFrom, dayFrom)
      -> onDateSelected(filterFrom, datePicker, yearFrom, monthFrom, dayFrom), year, month, day);
    // DatePicker bounds are in milliseconds since the epoch.
    picker.getDatePicker().setMinDate(minDate);
    picker.getDatePicker().setMaxDate(maxDate);
    picker.show();
    // getButton returns the buttons only after the dialog is shown, so styling follows show().
    styleButton(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
    styleButton(picker.getButton(DatePickerDialog.BUTTON_NEGATIVE));
  }

  @Override
  public void showOrderHistoryFilterError(java.lang.String errorHint) {
    // The error replaces the search field's placeholder hint set in showOrderHistoryFilter.
    binding.searchView.setHint(errorHint);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public void showOrderHistoryFilterDetail(java.lang.String dateFrom, java.lang.String dateTo, java.lang.String fromTitle, java.lang.String toTitle) {
    binding.filterDetailContainer.setVisibility(View.VISIBLE);
    binding.fromDateView.setText(dateFrom);
    binding.toDateView.setText(dateTo);
    // true marks the from field and false the to field for onTouch and presenter.setLoadingMore.
    binding.fromDateView.setOnTouchListener(createTouchListener(true));
    binding.toDateView.setOnTouchListener(createTouchListener(false));
  }

  @Override
  public void onOrderHistoryFilterApply() {
    // getActivity is null once the fragment is detached, in which case nothing is finished.
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  @Override
  public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
    // An existing binding is reused when the view is recreated instead of inflating a new one.
    binding = binding == null ? OrderHistoryFilterBinding.inflate(inflater, container, false) : binding;
    return createContentView(binding, () -> initViews());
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
  public void showOrderHistoryFilterHint(java.lang.String hint) {
    // The hint text becomes the apply button's label.
    binding.applyButton.setText(hint);
  }
}
