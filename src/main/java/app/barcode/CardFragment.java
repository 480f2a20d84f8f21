/*
 * Shows two cards and a shimmer placeholder, all hidden at setup, and lets the injected presenter
 * reveal or fill them through the ProfileCardsView callbacks. Taps on the cards and the buttons of
 * a three-choice dialog are sent back to the presenter. The host must implement MainView, which
 * handles the offline and finish-screen calls. Loading uses the shared static LoadingDialog, and
 * errors use a single-button dialog.
 */
package app.barcode;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlera.core.models.views.Card;

import dialogs.BaseFragment;

import app.shop.Localizer;

import app.presenter.ProfileCardsScreenView;

import app.binding.ShimmerLayoutBinding;

import app.sylarix.ui.MainView;

import app.ui.ProfileCardsView;

import app.feedback.LoadingDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import javax.inject.Inject;

public class CardFragment extends BaseFragment implements ProfileCardsView {

    @Inject
    ProfileCardsScreenView presenter;
    private ShimmerLayoutBinding binding;
    private MainView navigationHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainView)
            this.navigationHelper = (MainView) context;
        else
            throw new RuntimeException(context.toString() + " must implement NavigationHelper");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An existing binding is reused, so views keep their state when the view is created again.
        if(binding == null) {
            binding = ShimmerLayoutBinding.inflate(inflater, container, false);
        }

        return createContentView(binding, this::setupViews);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }


    private void setupViews() {
        // Throws IllegalStateException if no arguments Bundle is set; no values are read from it.
        CardArgs.bindArguments(this);

        // Both cards and the shimmer start hidden; only the presenter callbacks make them visible
        // again.
        binding.cardTwo.setVisibility(View.GONE);
        binding.shimmer.setVisibility(View.GONE);
        binding.cardOne.setVisibility(View.GONE);

        // cardTwo is wired to the primary action and cardOne to the secondary one, the reverse of
        // their numbering.
        binding.cardTwo.setOnClickListener(this::onPrimaryButtonClick);
        binding.cardOne.setOnClickListener(this::onSecondaryButtonClick);

        // The presenter is called only after the click listeners are set, so its callbacks find
        // the cards wired.
        presenter.showLoading();
    }

    @Override
    public void showAuthMessage(String message) {
    }

    @Override
    public void showCardEmpty() {
        binding.shimmer.setVisibility(View.GONE);
    }

    @Override
    public void clearCard() {
        binding.shimmer.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateCard(Card card) {
        binding.cardOne.setVisibility(View.VISIBLE);
        // A disabled card stays visible but is not clickable, and layoutTwo is shown only in that
        // case.
        binding.cardOne.setClickable(card.isEnabled());
        binding.layoutTwo.setVisibility(card.isEnabled() ? View.GONE : View.VISIBLE);

        // The card's title goes into subtitle and its subtitle into titleOne; layoutOne is hidden
        // when the subtitle is null.
        binding.subtitle.setText(card.getTitle());
        binding.titleOne.setText(card.getSubtitle());
        binding.layoutOne.setVisibility(card.getSubtitle() == null ? View.GONE: View.VISIBLE);
    }

    @Override
    public void showCard(Card card) {
        binding.cardTwo.setVisibility(View.VISIBLE);
        binding.titleTwo.setText(card.getTitle());
    }

    @Override
    public void showAuthPrompt() {
        navigationHelper.showOffline();
    }

    @Override
    public void hideCard() {
        navigationHelper.finishScreen();
    }

    @Override
    public void showErrorMessage(String message) {
        // Treats message as a URI and opens it with ACTION_VIEW; startActivity throws
        // ActivityNotFoundException if no app handles it, and that is not caught here.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(message));
        startActivity(browserIntent);
    }

    @Override
    public void showLoadingIndicator() {
        // The wait text comes from Localizer by key; hideLoadingIndicator closes it through the
        // same static LoadingDialog.
        LoadingDialog.show(requireContext(), Localizer.translate("applications_garneto_please_wait"));
    }

    @Override
    public void hideLoadingIndicator() {
        LoadingDialog.dismissDialog();
    }

    private void onPrimaryButtonClick(View v) {
        presenter.showSuccess();
    }

    private void onSecondaryButtonClick(View v) {
        presenter.showRetry();
    }

    @Override
    public void showCardError(String message) {
        // Back presses and touches outside do not cancel it, so the OK button is the only way to
        // close it.
        MaterialDialog dialog = new MaterialDialog.Builder(requireActivity())
                .content(message)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .positiveText(getResources().getString(android.R.string.ok)).build();

        dialog.show();
    }

    @Override
    public void showCardDetail(String message, String positiveText, String negativeText, String neutralText) {
        // autoDismiss(false) keeps the dialog open after a button press unless the handler
        // dismisses it: positive and negative dismiss it, neutral does not, so the dialog stays up
        // after showCartItems.
        new MaterialDialog.Builder(requireContext())
                .content(message)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .neutralText(neutralText)
                .onPositive(this::onDialogPositive)
                .onNegative(CardFragment::onDialogNegative)
                .onNeutral(this::onDialogNeutral)
                .autoDismiss(false)
                .show();
    }

    @Override
    public void showSignatureImage(byte[] photo) {

    }

    private void onDialogPositive(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        presenter.showCartEmpty();
    }

    /**
     * Static because it only dismisses the dialog and needs no fragment state.
     */
    private static void onDialogNegative(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    private void onDialogNeutral(MaterialDialog dialog, DialogAction which) {
        presenter.showCartItems();
    }
}
