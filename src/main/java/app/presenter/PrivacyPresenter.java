/*
 * Drives the privacy consent dialog. It loads the company's essential tools from the GDPR
 * repository, chooses the introduction title and body, and then either saves consent settings or
 * closes the dialog. The tools and version responses are kept in fields between calls, and
 * showConsentError reads tools, so it depends on a successful earlier load. loadTools clears
 * earlier subscriptions before each request, so only the latest load can deliver. errorCount lives
 * as long as the presenter, and from the third failed load the error prompt switches to a cancel
 * button and a cancel event is posted on the event bus.
 */
package app.presenter;

import com.torlera.core.helpers.general.PrivacySettings;
import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.services.GetGDPRCompanyToolsResponse;
import com.torlera.core.models.services.GetGDPRCompanyVersionResponse;

import app.shop.EventBusHolder;
import app.shop.MainThreadScheduler;
import app.shop.Strings;

import app.remote.Analytics;
import app.remote.GdprRepository;

import app.ui.GdprConsentView;

import app.cart.PrivacySettingsMapper;

import app.contracts.PermissionChecker;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

/**
 * Presents the privacy dialog from the company version response, the tools request and error handling
 */
public class PrivacyPresenter implements GdprView {
    private final GdprConsentView view;
    private final GdprRepository repository;
    private final CompositeDisposable disposables;
    private final PrivacySettingsMapper privacyHelper;
    private final Analytics tracker;
    private final PermissionChecker privacyManager;

    private GetGDPRCompanyToolsResponse tools;
    private GetGDPRCompanyVersionResponse version;

    /**
     * Counts failed tool loads over the presenter's lifetime and is never reset.
     */
    private int errorCount = 0;

    @Inject
    public PrivacyPresenter(GdprConsentView view, GdprRepository repository, PrivacySettingsMapper privacyHelper, Analytics tracker, PermissionChecker privacyManager) {
        this.view = view;
        this.repository = repository;
        this.privacyHelper = privacyHelper;
        this.tracker = tracker;
        this.privacyManager = privacyManager;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void showLoading() {
        loadTools();
    }

    /**
     * The texts are chosen in this order. A non-null version selects the new-tools texts.
     * Otherwise, a denied status that also calls for a rationale selects the no-tracking body.
     * Everything else gets the standard introduction.
     */
    @Override
    public void showCompanyVersion(GetGDPRCompanyVersionResponse getGDPRCompanyVersionResponse) {
        version = getGDPRCompanyVersionResponse;
        loadTools();

        final String title;
        final String body;
        if (getGDPRCompanyVersionResponse != null) {
            title = "privacy_dialog_new_tools_title";
            body = "privacy_introduction_description_new_tools";
        } else if (privacyManager.shouldShowRationale() && privacyManager.getStatus() == PermissionChecker.PermissionStatus.denied) {
            title = "privacy_introduction_title";
            body = "privacy_introduction_description_no_tracking";
        } else {
            title = "privacy_introduction_title";
            body = "privacy_introduction_description";
        }

        view.showCompanyDetails(Strings.getString(title),
                Strings.getString(body),
                privacyHelper.getPrivacyPolicyUrl(),
                Strings.getString("privacy_introduction_adjust"),
                Strings.getString("privacy_introduction_confirm_all"));
    }

    @Override
    public void showConsentAccepted() {
        tracker.trackPrivacySettingsOpened();

        // Passes the stored version, which stays null until showCompanyVersion has received a
        // non-null response.
        view.showCompanyVersion(version);
    }

    @Override
    public void showConsentDialog() {
        disposables.clear();
        view.closeConsent();
    }

    @Override
    public void showConsentError() {
        // tools is only assigned in onToolsLoaded, so a load must have succeeded before this runs.
        // Its version, turned into a string, is saved together with the built settings.
        PrivacySettings settings = privacyHelper.buildPrivacySettings(tools, true);
        settings.setEnabledByDefault(false);

        repository.savePrivacySettings(settings, String.valueOf(tools.getVersion()));
        tracker.applyPrivacySettings();
        tracker.trackPrivacyConfirmed();
        disposables.clear();
        view.closeConsent();
    }

    @Override
    public void trackScreen() {
        // Do not track
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    private void loadTools() {
        // Drops any earlier load, so an older response cannot overwrite tools after a retry.
        disposables.clear();
        view.hideLoading();
        view.showMessage(Strings.getString("applications_garneto_please_wait"));
        disposables.add(repository.fetchEssentialTools()
                .observeOn(MainThreadScheduler.getInstance())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onToolsLoaded, this::onError));
    }

    private void onError(Throwable throwable) throws Throwable {
        onLoadFailed();
    }

    private void onToolsLoaded(GetGDPRCompanyToolsResponse getGDPRCompanyToolsResponse) throws Throwable {
        tools = getGDPRCompanyToolsResponse;
        view.showLoading();
    }

    /**
     * Lets the user repeat loading the tools; from the third failure on, the privacy flow is cancelled
     */
    private void onLoadFailed() {
        // The post-increment compares the old count: the first failure sees 0 and the second sees
        // 1, so both offer a retry, while the third sees 2 and every later failure sees more,
        // which turns on confirmOnly.
        boolean confirmOnly = errorCount++ >= 2;
        if (confirmOnly) {
            EventBusHolder.getBus().post(new BusEvents.PrivacyCancelEvent());
        }

        String repeatButtonTitle = Strings.getString(confirmOnly ? "STR_Cancel" : "STR_CONFIG_REQUIRED_TRY_AGAIN");

        view.showLoading();
        view.showConsentPrompt(Strings.getString("privacy_error_loading"), repeatButtonTitle, confirmOnly);
    }

}
