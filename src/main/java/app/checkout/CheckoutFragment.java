/*
 * Shows the checkout screen as a list of typed checkout rows with a continue button, and turns
 * presenter requests into Material dialogs, text-input dialogs, a date picker and calls on the
 * host activity. The small private handlers send each user choice or text input back to the
 * CheckoutPresenter, and several first dismiss the dialog that produced it. The host context must
 * implement MainView, which onAttach checks. The binding is inflated once and reused. Dialog
 * fields keep the most recently built dialog so that later handlers and presenter calls can
 * dismiss it.
 */
package app.checkout;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.CheckoutFragmentBinding;
import app.sylarix.ui.DisplayItemFactories;
import app.sylarix.ui.GenericListAdapter;
import app.sylarix.ui.ItemListAdapter;
import app.sylarix.ui.MainView;
import app.presenter.BranchFinderView;
import app.presenter.CheckoutPresenter;
import app.feedback.LoadingDialog;
import app.shop.Localizer;
import app.style.StyleConfig;
import app.ui.CheckoutView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torlera.core.models.views.CheckoutDisplayItem;
import com.torlera.core.models.views.DisplayItem;

import dialogs.BaseFragment;
import dialogs.TextInputDialog;

import java.util.List;
import javax.inject.Inject;

public class CheckoutFragment extends BaseFragment implements CheckoutView {

  /**
   * Each of these four dialogs is assigned only when its show method builds it and stays null
   * until then, so a handler that dismisses one relies on that show method having run first.
   */
  private MaterialDialog noticeDialog;
  private MaterialDialog confirmDialog;
  private MaterialDialog selectionDialog;
  private MaterialDialog pickerDialog;
  /**
   * Created anew in each onAttach; several presenter callbacks change the content of its current
   * dialog or dismiss it instead of opening a new one.
   */
  private TextInputDialog dialogHelper;
  /**
   * The host activity, cast in onAttach; selector, info, retry and URL requests are delegated to
   * it.
   */
  private MainView navigationHelper;
  /**
   * Kept across onCreateView calls so a recreated view reuses the same inflated layout.
   */
  private CheckoutFragmentBinding binding;

  /**
   * Must be set before any lifecycle callback runs, because setupViews, onStart, onPause and
   * onDestroy all call it; CheckoutFragmentInjector can also assign it directly.
   */
  @Inject
  CheckoutPresenter presenter;

  public CheckoutFragment() {
  }

  // UI Event listeners
  private void onRetry() {
    this.presenter.retry();
  }

  /**
   * The picker is not cancelable, so it is dismissed here before the chosen item and the section
   * id from showCheckoutSection go to the presenter.
   */
  private void onDisplayItemSelected(String id, Object value) {
    this.pickerDialog.dismiss();
    this.presenter.selectDisplayItem((DisplayItem) value, id);
  }

  private void onEmailEntered(String id, MaterialDialog dialog, CharSequence input) {
    dialog.dismiss();
    this.presenter.saveEmail(input.toString(), id);
  }

  private void onCameraItemSelected(String id, Object value) {
    this.selectionDialog.dismiss();
    this.presenter.selectCameraItem((DisplayItem) value, id);
  }

  /**
   * Passes the text to the presenter unparsed and does not dismiss the dialog itself.
   */
  private void onQuantityEntered(MaterialDialog dialog, CharSequence input) {
    this.presenter.setQuantity(input.toString());
  }

  /**
   * DatePicker months are zero-based, so one is added. Month and day are zero-padded to two
   * digits, giving year-MM-dd: month 0 and day 7 become "01" and "07". The year is not padded.
   */
  private void onDatePicked(DatePicker datePicker, int year, int month, int day) {
    int M = month + 1;
    String monthValue = M < 10 ? "0" + M : "" + M;
    String dayValue = day < 10 ? "0" + day : "" + day;
    String string = String.format("%s-%s-%s", year, monthValue, dayValue);
    this.presenter.setDate(string);
  }

  /**
   * Ignores the dialog and the pressed action and only confirms; onSecondConfirm does the same for
   * the address dialog.
   */
  private static void onFirstConfirm(CheckoutView.CheckoutConfirmCallback callback, MaterialDialog dialog, DialogAction which) {
    callback.onCheckoutConfirmed();
  }

  private static void onSecondConfirm(CheckoutView.CheckoutConfirmCallback callback, MaterialDialog dialog, DialogAction which) {
    callback.onCheckoutConfirmed();
  }

  private void onEmailInput(MaterialDialog dialog, CharSequence input) {
    this.presenter.onEmailChanged(input.toString());
  }

  private void onOrderTextInput(MaterialDialog dialog, CharSequence input) {
    this.presenter.setOrderText(input.toString());
  }

  private void onNoteInput(MaterialDialog dialog, CharSequence input) {
    this.presenter.setNote(input.toString());
  }

  /**
   * Used as the negative action of the footer dialog, which is built with autoDismiss(false), so
   * it must close the dialog explicitly.
   */
  private static void onDialogDismissed(MaterialDialog dialog, DialogAction which) {
    dialog.dismiss();
  }

  /**
   * Show listener that selects the prefilled text so typing replaces it; it assumes the dialog
   * contains an input view with id android.R.id.input.
   */
  private static void selectAllText(DialogInterface dialogInterface) {
    EditText editText = (EditText) ((Dialog) dialogInterface).findViewById(android.R.id.input);
    editText.selectAll();
  }

  /**
   * The callback comes from confirmCheckoutOptions; noticeDialog is closed before the callback
   * runs.
   */
  private void onDisplayItemChosen(CheckoutView.OptionCallback callback, Object value) {
    this.noticeDialog.dismiss();
    callback.onCheckoutOptionSelected((DisplayItem) value);
  }

  /**
   * Takes the row at the clicked position from the list's current adapter and casts it to
   * CheckoutDisplayItem.
   */
  private void onCheckoutItemClick(AdapterView adapterView, View view, int position, long id) {
    CheckoutDisplayItem item = (CheckoutDisplayItem) binding.checkoutList.getAdapter().getItem(position);
    this.presenter.onItemClick(item);
  }

  private void onContinueClick(View view) {
    this.presenter.onContinue();
  }

  /**
   * Passed to createContentView in onCreateView; the presenter is told the view is ready before
   * the click listeners are attached.
   */
  private void setupViews() {
    this.presenter.onViewReady();
    binding.continueButton.setVisibility(View.VISIBLE);
    binding.continueButton.setText(Localizer.translate("checkout_continue_button"));
    binding.checkoutList.setVisibility(View.VISIBLE);
    binding.checkoutList.setOnItemClickListener(this::onCheckoutItemClick);
    binding.continueButton.setOnClickListener(this::onContinueClick);
  }

  /**
   * Applies the primary color, the "h2" typeface and a size of 15, which setTextSize(float) treats
   * as scaled pixels.
   */
  private void styleButton(Button button) {
    button.setTextColor(Color.parseColor(StyleConfig.getPrimaryColor()));
    Typeface font2 = StyleConfig.getTypeface(this.getContext(), "h2");
    button.setTypeface(font2);
    button.setTextSize(15.0F);
  }

  // View interface implementation
  @Override
  public void showCheckoutItems(List<CheckoutDisplayItem> items) {
    // Builds a new adapter on each call; the factory's clear callback is wired to onRetry, so
    // tapping a row's cross makes the presenter retry.
    binding.continueButton.setVisibility(View.VISIBLE);
    binding.checkoutList.setVisibility(View.VISIBLE);
    GenericListAdapter<CheckoutDisplayItem> adapter = new GenericListAdapter<>(this.requireContext(), items, new CheckoutItemAdapterFactory(this::onRetry));
    binding.checkoutList.setAdapter(adapter);
  }

  @Override
  public void showCheckoutSection(String header, List<DisplayItem> options, String cancelText, String id) {
    // Not cancelable, so a back press or an outside tap cannot close it; it closes on an item tap
    // or through its negative button.
    this.pickerDialog = (new MaterialDialog.Builder(this.requireContext())
        .title(header)
        .adapter(new ItemListAdapter<>(this.getContext(), options, DisplayItemFactories.iconItemFactory(null), (value) -> {
          this.onDisplayItemSelected(id, value);
        }), new LinearLayoutManager(this.getContext()))

        .negativeText(cancelText)
        .cancelable(false)
        .build());

    this.pickerDialog.show();
  }

  @Override
  public void showCheckoutPrompt(BranchFinderView.BranchFinderAction action, String message) {
    this.navigationHelper.showSelector(action, message);
  }

  @Override
  public void showCheckoutTotal(String text, String formatted) {
    this.navigationHelper.showInfo(text, formatted);
  }

  @Override
  public void hideCheckout() {
    this.navigationHelper.showRetry();
  }

  @Override
  public void showCheckoutLine(String title, String value, int maxLength) {
    // Quantity input; maxLength limits the text and the result goes to onQuantityEntered.
    this.dialogHelper.showInputDialog(this.requireContext(), title, null, value, InputType.TYPE_CLASS_TEXT, maxLength, this::onQuantityEntered);
  }

  @Override
  public void showCheckoutNote(String title) {
    // The parameter named title is used as the prefilled text, and the dialog title is a
    // translated string.
    this.dialogHelper.showInputDialog(this.requireContext(), Localizer.translate("cart_change_ordertext_dlg"), null, title, InputType.TYPE_CLASS_TEXT, -1, this::onOrderTextInput);
  }

  /**
   * Changes the content of the dialog that dialogHelper currently holds.
   */
  @Override
  public void showCheckoutTitle(String address) {
    this.dialogHelper.getDialog().setContent(address);
  }

  /**
   * Reuses the adapter set by showCheckoutItems and replaces its items; the raw casts require that
   * a GenericListAdapter is already attached to the list.
   */
  @Override
  public void showCheckoutSummary(List<CheckoutDisplayItem> items) {
    ((GenericListAdapter) binding.checkoutList.getAdapter()).setItems(items);
    ((GenericListAdapter) binding.checkoutList.getAdapter()).notifyDataSetChanged();
  }

  /**
   * autoDismiss(true) closes the dialog after either button; the negative button has no handler,
   * so it only closes.
   */
  @Override
  public void confirmCheckoutPayment(String title, String text, String positiveButton, String negativeButton, final CheckoutView.CheckoutConfirmCallback callback) {
    (new MaterialDialog.Builder(this.requireContext())
        .title(title)
        .content(text)
        .positiveText(positiveButton)
        .negativeText(negativeButton)
        .onPositive((dialog, which) -> {
          onFirstConfirm(callback, dialog, which);
        }).autoDismiss(true))
        .build().show();
  }

  /**
   * Only a positive button and not cancelable, so the user can leave only by confirming.
   */
  @Override
  public void confirmCheckoutAddress(String title, String message, String positiveButton, final CheckoutView.CheckoutConfirmCallback callback) {
    (new MaterialDialog.Builder(this.requireContext())
        .title(title)
        .content(message)
        .positiveText(positiveButton)
        .onPositive((dialog, which) -> {
          onSecondConfirm(callback, dialog, which);
        })
        .cancelable(false)
        .autoDismiss(true))
        .build()
        .show();
  }

  @Override
  public void showCheckoutPromo(String title, String text) {
    (new MaterialDialog.Builder(this.requireContext())
        .title(title)
        .content(text)
        .positiveText(android.R.string.ok)
        .build())
        .show();
  }

  /**
   * The footer dialog has autoDismiss(false), so after input it stays open until this call or its
   * negative button closes it.
   */
  @Override
  public void onCheckoutRefresh() {
    confirmDialog.dismiss();
  }

  @Override
  public void clearCheckout() {
    this.dialogHelper.getDialog().dismiss();
  }

  @Override
  public void onCheckoutBack() {
    this.dialogHelper.getDialog().dismiss();
  }

  @Override
  public void onCheckoutConfirm() {
    LoadingDialog.dismissDialog();

  }

  @Override
  public void showCheckoutError(String message) {
    // Reports the message through the LoadingDialog instead of a separate error dialog.
    LoadingDialog.show(this.getContext(), message);
  }

  @Override
  public void showCheckoutHint(String value) {
    // Email input type and the translated title; the result goes to onEmailInput.
    this.dialogHelper.showInputDialog(this.requireContext(), Localizer.translate("preference_order_email_dialog_title"), null, value, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, -1, this::onEmailInput);
  }

  @Override
  public void showCheckoutWarning(String message) {
    this.dialogHelper.getDialog().setContent(message);
  }

  @Override
  public void onCheckoutOpened() {
    // getActivity is null once the fragment is detached, so the activity is finished only while
    // attached.
    if (this.getActivity() != null) {
      this.getActivity().finish();
    }
  }

  @Override
  public void showCheckoutTimer(String displayedValue, long minDate) {
    // Expects "year-month-day" with a one-based month and converts it to the zero-based month
    // DatePickerDialog uses. Fewer than three parts or a non-numeric part throws.
    String[] daArray = displayedValue.split("-");
    int year = Integer.parseInt(daArray[0]);
    int month = Integer.parseInt(daArray[1]) - 1;
    int day = Integer.parseInt(daArray[2]);
    DatePickerDialog datePicker = new DatePickerDialog(this.requireContext(), this::onDatePicked, year, month, day);
    datePicker.getDatePicker().setMinDate(minDate);
    datePicker.show();
    // The buttons are styled after show because an AlertDialog's getButton returns null until the
    // dialog is shown.
    this.styleButton(datePicker.getButton(DialogInterface.BUTTON_POSITIVE));
    this.styleButton(datePicker.getButton(DialogInterface.BUTTON_NEGATIVE));
  }

  @Override
  public void hideCheckoutTimer() {
    this.dialogHelper.getDialog().dismiss();
  }

  @Override
  public void showCheckoutDetail(String title, String message, String type) {
    // The type argument is passed to saveEmail as the id.
    this.dialogHelper.showInputDialog(this.requireContext(), title, null, message, InputType.TYPE_CLASS_TEXT, -1, (dialog, input) -> {
      this.onEmailEntered(type, dialog, input);
    });
  }

  @Override
  public void showCheckoutOptions(String title, List<DisplayItem> options, String id) {
    // Works like showCheckoutSection, but the result goes to selectCameraItem and the cancel text
    // is a fixed translated string.
    this.selectionDialog = (new MaterialDialog.Builder(this.requireContext())
        .title(title)
        .adapter(new ItemListAdapter<>(this.getContext(), options, DisplayItemFactories.iconItemFactory(null), (value) -> {
          this.onCameraItemSelected(id, value);
        }), new LinearLayoutManager(this.getContext()))
        .negativeText(Localizer.translate("camera_error_dismiss"))
        .cancelable(false)
        .build());

    this.selectionDialog.show();
  }

  @Override
  public void confirmCheckoutOptions(String title, String text, List<DisplayItem> items, String cancelText, final CheckoutView.OptionCallback callback) {
    this.noticeDialog = (new MaterialDialog.Builder(this.requireContext())
        .title(title)
        .content(text)
        .adapter(new ItemListAdapter<>(this.requireContext(), items, DisplayItemFactories.iconItemFactory(null), (value) -> {
          this.onDisplayItemChosen(callback, value);
        }), new LinearLayoutManager(this.getContext()))
        .negativeText(cancelText)
        .cancelable(false)
        .build());

    this.noticeDialog.show();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A new helper is made on each attach.
    this.dialogHelper = new TextInputDialog();
    if (context instanceof MainView) {
      this.navigationHelper = (MainView) context;
    } else {
      // Fails at attach time so that no later call has to handle a host that lacks navigation
      // support.
      throw new RuntimeException(context.toString() + " must implement NavigationHelper");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates only on the first call; later calls return the same layout through
    // createContentView.
    if (binding == null) {
      binding = CheckoutFragmentBinding.inflate(inflater, container, false);
    }
    return createContentView(binding, this::setupViews);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.presenter.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    // The presenter is paused in onPause, unlike OrderSuccessFragment which uses onStop.
    this.presenter.onPause2();
  }

  @Override
  public void onStart() {
    super.onStart();
    this.presenter.trackScreen();
  }

  @Override
  public void setCheckoutEnabled(boolean enabled) {
    binding.continueButton.setEnabled(enabled);
  }

  @Override
  public void onCheckoutClosed() {
    // Asks the host to open a URL, passing null.
    this.navigationHelper.openUrl(null);
  }

  @Override
  public void showCheckoutFooter(final String oldValue, final String title, final String noteValue) {
    // oldValue becomes the title and title becomes the content. The input starts with noteValue,
    // has an empty hint and must not be empty; onNoteInput receives the text.
    this.confirmDialog = (new MaterialDialog.Builder(this.requireContext())
        .title(oldValue)
        .content(title)
        .input("", noteValue, false, this::onNoteInput)
        .inputType(3)
        .positiveText(this.getString(android.R.string.ok))
        .negativeText(Localizer.translate("camera_error_dismiss"))
        .onNegative(CheckoutFragment::onDialogDismissed)
        .autoDismiss(false)
        .showListener(CheckoutFragment::selectAllText)
        .build());

    this.confirmDialog.show();
  }
}
