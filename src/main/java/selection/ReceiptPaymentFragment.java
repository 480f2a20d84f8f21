/*
 * Lists a receipt's payment options as radio buttons and passes the chosen one to the presenter.
 * The presenter answers through the view methods below, which switch between the loading view, the
 * option list and the state message. setupViews copies the arguments in before the presenter is
 * given title and message. The start, pause and destroy lifecycle steps are forwarded to the
 * presenter. Every method that touches views needs onCreateView to have set the binding first.
 */
package selection;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.torlera.core.models.views.ErrorText;
import com.torlera.core.models.views.ReceiptPayment;

import java.util.List;

import javax.inject.Inject;

import app.feedback.LoadingDialog;
import app.ui.ReceiptPaymentView;
import dialogs.BaseFragment;

/**
 * Pays a receipt: title is the receipt number and message the payment session. Lists the payment
 * options; the chosen one is paid on the page that the presenter returns, opened in the browser.
 */
public class ReceiptPaymentFragment extends BaseFragment implements ReceiptPaymentView {
    @Inject
    app.presenter.ReceiptPaymentView presenter;
    String title;
    String message;
    private ReceiptPaymentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ReceiptPaymentBinding.inflate(inflater, container, false);
        return createContentView(binding, this::setupViews);
    }

    private void setupViews() {
        // This must come before the next line, or title and message keep their defaults. It throws
        // IllegalStateException when the fragment has no arguments bundle.
        ReceiptPaymentFragmentBuilder.injectArguments(this);
        presenter.showPaymentMessage(title, message);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showTitle(String title) {
        requireActivity().setTitle(title);
    }

    @Override
    public void showPaymentDetails(ReceiptPayment receiptPayment) {
        List<ReceiptPayment.PaymentOption> options = receiptPayment.getPaymentOptions();
        // Clearing first keeps a repeated call from adding a second set of buttons.
        binding.paymentOptions.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            RadioButton button = new RadioButton(requireContext());
            // Buttons are added in list order, and onPayClicked maps the checked one back by its
            // child index. The group's child order must therefore match the options list.
            button.setId(View.generateViewId());
            button.setText(options.get(i).getLabel());
            // The first option starts checked, so pressing pay without a choice sends option 0.
            // With an empty list nothing is checked.
            button.setChecked(i == 0);
            binding.paymentOptions.addView(button);
        }
        binding.payButton.setText(receiptPayment.getButtonLabel());
        // The listener captures this options list. A later call rebuilds the buttons and replaces
        // the list with them, so the two stay in step.
        binding.payButton.setOnClickListener(v -> onPayClicked(options));
        binding.stateView.setVisibility(View.GONE);
        binding.contentContainer.setVisibility(View.VISIBLE);
    }

    private void onPayClicked(List<ReceiptPayment.PaymentOption> options) {
        // With nothing checked, the id is -1, findViewById returns null and indexOfChild returns
        // -1, so no option is sent.
        View checked = binding.paymentOptions.findViewById(binding.paymentOptions.getCheckedRadioButtonId());
        int index = binding.paymentOptions.indexOfChild(checked);
        if (index >= 0) {
            presenter.showPaymentOption(options.get(index));
        }
    }

    @Override
    public void showPaymentTitle(String subtitle) {
        // Opens a loading dialog with the given text. hideLoading closes it.
        LoadingDialog.show(requireContext(), subtitle);
    }

    @Override
    public void showPaymentWarning(ErrorText errorText) {
        showErrorText(errorText);
    }

    @Override
    public void showPaymentError(ErrorText errorText) {
        showErrorText(errorText);
    }

    private void showErrorText(ErrorText errorText) {
        // Warnings and errors look the same: the option list is replaced by the state view.
        binding.contentContainer.setVisibility(View.GONE);
        binding.stateView.setVisibility(View.VISIBLE);
        binding.stateView.setIcon(errorText.getIcon()).setTitle(errorText.getTitle()).setMessage(errorText.getMessage());
    }

    @Override
    public void showPaymentNote(String note) {
        // The string is parsed as a URI and opened with ACTION_VIEW. startActivity throws
        // ActivityNotFoundException if no app can handle it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(note)));
    }

    @Override
    public void hideProgress() {
        // Shows only the animated loading view. showLoading below stops the animation and hides
        // the view again.
        binding.contentContainer.setVisibility(View.GONE);
        binding.stateView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingView.startLoading();
    }

    @Override
    public void showLoading() {
        binding.loadingView.stopLoading();
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissDialog();
    }
}
