/*
 * Shows the outcome of a receipt payment in one message view and sends navigation through the
 * hosting activity. setupViews first lets the builder copy the receipt number and the flag from
 * the arguments, then passes both to the presenter. The presenter answers through the view methods
 * below. The action button only calls presenter.showAlternate, leaving the choice of screen to the
 * presenter.
 */
package selection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlera.core.models.views.ReceiptPaymentResult;

import javax.inject.Inject;

import app.presenter.ReceiptPaymentResultView;
import app.sylarix.ui.MainView;
import app.ui.PaymentResultView;
import dialogs.BaseFragment;

/**
 * Outcome of a receipt payment: itemId is the receipt number, selected whether the payment
 * succeeded. The button leads home after a success and back to the receipts after a failure.
 */
public class ReceiptPaymentResultFragment extends BaseFragment implements PaymentResultView {
    @Inject
    ReceiptPaymentResultView presenter;
    String itemId;
    boolean selected;
    private ReceiptPaymentResultBinding binding;
    private MainView navigationHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement MainView, or this cast throws ClassCastException on
        // attach. showPaymentPending and showPaymentMessage both depend on it.
        this.navigationHelper = (MainView) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ReceiptPaymentResultBinding.inflate(inflater, container, false);
        return createContentView(binding, this::setupViews);
    }

    private void setupViews() {
        ReceiptPaymentResultFragmentBuilder.injectArguments(this);
        presenter.updateButton(itemId, selected);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }

    @Override
    public void showPaymentResult(ReceiptPaymentResult result) {
        binding.resultView.setIcon(result.getIcon())
                .setTitle(result.getHeading())
                .setMessage(result.getText())
                .setAction(result.getButtonLabel(), () -> presenter.showAlternate());
    }

    @Override
    public void showPaymentPending() {
        // Leaves this screen for the home screen through the activity.
        navigationHelper.showHome();
    }

    @Override
    public void showPaymentMessage(String statusMessage) {
        // statusMessage is not shown. The activity switches to its empty state instead.
        navigationHelper.showEmptyState();
    }
}
