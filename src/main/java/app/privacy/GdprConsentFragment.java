/*
 * Shows a GDPR consent screen and passes each button tap to an injected presenter. The presenter
 * answers through the GdprConsentView callbacks, which switch the buttons, progress view and
 * prompt container on or off and fill in their text. setupViews is handed to createContentView. It
 * loads the fragment arguments and asks the presenter for the company version, so it has to run
 * after the binding is inflated. showConsentPrompt sets needsConsent, and onContinue reads it to
 * choose what to request next. The host activity must implement MainView, and a back press
 * finishes it only when openedFromSettings is set.
 */
package app.privacy;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import com.torlera.core.models.services.GetGDPRCompanyVersionResponse;

import app.style.TextFormatter;

import app.presenter.GdprView;

import app.ui.GdprConsentView;

import app.sylarix.ui.LinkFormatter;
import app.sylarix.ui.MainView;

import ui.bindings.ActionPanelBinding;

import dialogs.BaseFragment;

import icons.IconBuilder;

import icons.BrandIconFont;
import javax.inject.Inject;

public class GdprConsentFragment extends BaseFragment implements GdprConsentView {

    @Inject
    GdprView presenter;

    private ActionPanelBinding binding;

    boolean openedFromSettings;
    GetGDPRCompanyVersionResponse response;
    private MainView navigationHelper;

    /**
     * Starts as true, so a tap before any showConsentPrompt call asks the presenter for
     * showLoading.
     */
    private boolean needsConsent = true;

    private void setupViews() {
        // Must run before the next line, because it fills response and openedFromSettings from the
        // arguments. It throws IllegalStateException when the fragment has no arguments.
        GdprConsentFragmentBuilder.inject(this);

        presenter.showCompanyVersion(response);

        binding.primaryButton.setOnClickListener(this::onPositiveClicked);
        binding.secondaryButton.setOnClickListener(this::onNegativeClicked);
        // A tap on the subtitle goes through onContinue, so the needsConsent branch decides the
        // result.
        binding.subtitleView.setOnClickListener(this::onBackClicked);
    }

    private void onPositiveClicked(View sender) {
        presenter.showConsentAccepted();
    }

    private void onNegativeClicked(View sender) {
        presenter.showConsentError();
    }

    private void onBackClicked(View sender) {
        onContinue();
    }


    /**
     * Example: showConsentPrompt(a, b, true) sets needsConsent to false, so this calls
     * showConsentDialog. With needFull false it calls showLoading instead.
     */
    private void onContinue() {

        if (needsConsent) {
            presenter.showLoading();
        } else {
           presenter.showConsentDialog();
        }
    }

    @Override
    public void showConsentPrompt(String str, String str2, boolean needFull) {
        // Inverted on purpose: a full-consent prompt turns off the needsConsent branch in
        // onContinue.
        needsConsent = !needFull;

        binding.primaryButton.setVisibility(View.GONE);
        binding.secondaryButton.setVisibility(View.GONE);
        binding.container.setVisibility(View.VISIBLE);
        binding.detailView.setText(str);
        binding.subtitleView.setText(str2);
        binding.iconView.setImageDrawable(new IconBuilder(requireContext())
                .icon(BrandIconFont.IconName.web_warning)
                .colorRes(IconColors.tintColor)
                .size(getResources().getInteger(IconSizes.iconSize)));
    }

    @Override
    public void showLoading() {
        binding.primaryButton.setVisibility(View.VISIBLE);
        binding.secondaryButton.setVisibility(View.VISIBLE);
        binding.progressView.setVisibility(View.GONE);
    }

    @Override
    public void showCompanyDetails(String str, String str2, String str3, String str4, String str5) {
        binding.statusView.setText(str);
        // Without LinkMovementMethod, the link spans in the formatted text would draw but would
        // not respond to taps.
        binding.titleView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.titleView.setText(TextFormatter.format(LinkFormatter.formatLink(str2, str3)));

        binding.primaryButton.setText(str4);
        binding.secondaryButton.setText(str5);
    }

    @Override
    public void showMessage(String str) {
        binding.primaryButton.setVisibility(View.GONE);
        binding.secondaryButton.setVisibility(View.GONE);
        binding.progressView.setTitleText(str);
        binding.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.container.setVisibility(View.GONE);
    }

    @Override
    public void showCompanyVersion(GetGDPRCompanyVersionResponse response) {
        // Navigation belongs to the host activity, which gets the openedFromSettings flag read
        // from the arguments.
        navigationHelper.showGdprVersion(openedFromSettings, response);
    }

    @Override
    public void closeConsent() {
        requireActivity().finish();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast is checked here so that later navigationHelper calls cannot fail on a host of
        // the wrong type.
        if(context instanceof MainView) {
            navigationHelper = (MainView) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement NavigationHelper");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback is enabled from the start, so it takes every back press. When
        // openedFromSettings is false, back does nothing.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if(openedFromSettings) {
                    requireActivity().finish();
                }
            }
        };

        // Passing this fragment as the lifecycle owner removes the callback along with the
        // fragment.
        requireActivity().getOnBackPressedDispatcher().addCallback(GdprConsentFragment.this, backCallback);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps an existing binding, so a second onCreateView returns the same views instead of
        // inflating new ones.
        binding = this.binding == null ? ActionPanelBinding.inflate(inflater, container, false) : binding;
        return createContentView(binding, this::setupViews);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every onStart, so the screen is tracked again each time it becomes visible.
        presenter.trackScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

}
