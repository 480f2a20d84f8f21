/*
 * Fragment that shows the result of an order. The presenter fills the title, description, icon and
 * button text through the OrderThankYouView callbacks. A tap on the button goes back to the
 * presenter via showCouponLoading. The presenter can also open confirmation dialogs, show or
 * dismiss a loading dialog, open a link, or restart StartActivity with a cart flag. The lifecycle
 * methods forward start, stop and destroy to the presenter.
 */
package app.checkout;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.OrderSuccessBinding;
import app.presenter.OrderSuccessView;
import app.feedback.LoadingDialog;
import app.ui.OrderThankYouView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welsaza.android.sylarix.wuerthapp.views.StartActivity;

import dialogs.BaseFragment;
import javax.inject.Inject;

/**
 * Fragment showing the payment result. mail1 and deliveryType come from
 * OrderSuccessFragmentBuilder.injectArguments and presenter from OrderSuccessFragmentInjector, both before
 * the view is created.
 */
public class OrderSuccessFragment extends BaseFragment implements OrderThankYouView {

  /**
   * Kept across view recreations: onCreateView inflates it only while it is still null and reuses
   * it afterwards.
   */
  private OrderSuccessBinding binding;


  @Inject
  OrderSuccessView presenter;

  String mail1;

  String deliveryType;

  private void bindViews(){
    // Passes deliveryType first and mail1 second. Either may be null when the builder left that
    // argument out.
    presenter.showCouponResult(deliveryType,mail1);

    // Only click wiring here; the button's text comes later from showPaymentNote.
    binding.ctaButton.setOnClickListener(this::onSubmit);
  }

/**
 * Each of the three dialog handlers ignores the dialog and the button pressed, and calls
 * onPaymentConfirmed on the callback bound to its button.
 */
private static void onFirstAction(PaymentCallback callback, MaterialDialog dialog, DialogAction which) {
  callback.onPaymentConfirmed();
}

private static void onSecondAction(PaymentCallback callback, MaterialDialog dialog, DialogAction which) {
  callback.onPaymentConfirmed();
}

private static void onThirdAction(PaymentCallback callback, MaterialDialog dialog, DialogAction which) {
  callback.onPaymentConfirmed();
}

  // UI Event listeners
  private void onSubmit(View v){
    presenter.showCouponLoading();
  }

  // View interface implementation
  public OrderSuccessFragment() {
  }

  @Override
  public void showPaymentOptions(String title, String message, String firstOption, String cancelText, PaymentCallback firstCallback, PaymentCallback secondCallback) {
    // Secondary text and callback are null, so confirmPayment adds no neutral button.
    // firstCallback runs on the positive button and secondCallback on the negative (cancel)
    // button.
    confirmPayment(title, message, firstOption, null, cancelText, firstCallback, null, secondCallback);
  }

  @Override
  public void showPaymentNote(String title) {
  binding.ctaButton.setText(title);
  }

  @Override
  public void showPaymentDetail(String title, String description, String iconName){
    binding.textviewTitle.setText(title);
    binding.textviewDescription.setText(description);
    // The icon name gets the "wbi-" prefix, so iconName "cart" becomes "wbi-cart". The drawable is
    // sized with actionBar().
    binding.imageView.setImageDrawable(new com.mikepenz.iconics.IconicsDrawable(requireContext()).icon("wbi-"+iconName).actionBar());


  }

  @Override
  public void confirmPayment(String title, String message, String primaryText, String secondaryText, String cancelText, final OrderThankYouView.PaymentCallback callbackPrimary, final OrderThankYouView.PaymentCallback callbackSecondary, final OrderThankYouView.PaymentCallback callbackCancel) {
    MaterialDialog.Builder customViewDialogBuilder = (new MaterialDialog.Builder(this.requireContext())
        .title(title)
            .content(message)
            .positiveText(primaryText)
            .negativeText(cancelText)
      .onPositive((dialog, which) -> {
      onFirstAction(callbackPrimary, dialog, which);
    }))
      .onNegative((dialog, which) -> {
      onSecondAction(callbackCancel, dialog, which);
    });
    // The neutral button is added only when both its text and its callback are non-null; otherwise
    // the dialog has just positive and negative buttons.
    if (secondaryText != null && callbackSecondary != null) {
      customViewDialogBuilder.neutralText(secondaryText).onNeutral((dialog, which) -> {
        onThirdAction(callbackSecondary, dialog, which);
      });
    }

    customViewDialogBuilder.build().show();
  }

  @Override
  public void onPaymentBack() {
    // Dismisses the static LoadingDialog that showPaymentError opens.
    LoadingDialog.dismissDialog();

  }

  @Override
  public void showPaymentError(String error) {
    // Shows the error text in the static LoadingDialog, which stays up until onPaymentBack
    // dismisses it.
    LoadingDialog.show(this.getContext(), error);
  }

  @Override
  public void setPaymentEnabled(boolean enabled) {
    // Restarts StartActivity in a cleared task and passes the enabled flag as displayCartExtra.
    Intent intent = new Intent(this.getContext(), StartActivity.class);
    intent.putExtra(StartActivity.displayCartExtra, enabled);
    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
    intent.setFlags(268468224);
    this.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The arguments must already be set by OrderSuccessFragmentBuilder.build; otherwise this
    // throws IllegalStateException.
    OrderSuccessFragmentBuilder.injectArguments(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    if (binding == null) {
      // Inflate the layout for this fragment
      binding = OrderSuccessBinding.inflate(inflater, container, false);

    }

    // bindViews is handed to BaseFragment's createContentView as a callback together with the
    // binding.
    return createContentView(binding, ()-> bindViews());


  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.presenter.onDestroy();
  }

  @Override
  public void onStart() {
    super.onStart();
    this.presenter.trackScreen();
  }

  @Override
  public void onStop() {
    super.onStop();
    // onStop maps to the presenter's onPause2, not to an onStop method.
    this.presenter.onPause2();
  }

  @Override
  public void showPaymentTitle(String link) {
    // Opens the link with ACTION_VIEW. If no installed app handles the parsed Uri, startActivity
    // throws ActivityNotFoundException.
    this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
  }

  public void closeDelivery() {
    // Restarts StartActivity with displayCartExtra set to false.
    this.setPaymentEnabled(false);
  }
}
