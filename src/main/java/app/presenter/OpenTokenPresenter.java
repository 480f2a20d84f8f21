/*
 * setup must run first: it stores the branch code, mode and issue time that trackScreen, the
 * refresh timer and loadToken read. Token and store-info requests run on IO threads and report on
 * the main thread through one CompositeDisposable. MQTT messages flow from onStoreInfoLoaded's
 * subscriptions through handleQrResult into the navigation view. onPause2 stops the timer and
 * cancels requests, and release alone disconnects MQTT.
 */
package app.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.torlera.core.models.database.Branch;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetOpenTokenResponse;
import com.torlera.core.models.services.MQTTCredentials;
import com.torlera.core.models.services.QRReaderMQTTResponse;
import com.torlera.core.models.services.fendemex.FendeMexGetStoreInfoResponse;

import java.util.Timer;
import java.util.TimerTask;

import app.errors.WarehouseException;
import app.features.FeatureFlags;
import app.remote.Analytics;
import app.remote.ConfigProvider;
import app.remote.OpenTokenApi;
import app.remote.FendeMexService;
import app.remote.TimeService;
import app.contracts.BranchRepository;
import app.contracts.MqttClient;
import app.shop.MainThreadScheduler;
import app.shop.ReaderTopics;
import app.ui.BranchOpenTokenView;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

import static app.shop.Localizer.getString;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

/**
 * Shows a branch's open token and refreshes it in the SYLARIX24 modes. It also listens on the
 * branch's MQTT QR-reader topics and reacts to scans.
 */
public class OpenTokenPresenter implements OpenTokenView {

    private final BranchOpenTokenView navigationView;
    private final OpenTokenApi openTokenApi;
    private final TimeService clock;
    private final MqttClient mqttClient;
    private final ReaderTopics credentialsProvider;
    private final BranchRepository branchRepository;
    private final Analytics analytics;
    private final FendeMexService storeInfoRepository;
    private final ConfigProvider companyConfigStore;
    private final CompositeDisposable disposables;
    private String branchCode;
    private ShopMode tokenType;
    /**
     * Server time when the shown token was fetched. trackScreen compares it with the server clock
     * to decide on an immediate reload.
     */
    private DateTime tokenIssuedAt;
    /**
     * Created only in the SYLARIX24 modes. It is null otherwise and after onPause2.
     */
    private Timer refreshTimer;

    @Inject
    public OpenTokenPresenter(BranchOpenTokenView navigationView, OpenTokenApi openTokenApi, TimeService clock, MqttClient mqttClient, ReaderTopics credentialsProvider, BranchRepository branchRepository, Analytics analytics, FendeMexService storeInfoRepository, ConfigProvider companyConfigStore) {
        this.navigationView = navigationView;
        this.openTokenApi = openTokenApi;
        this.clock = clock;
        this.mqttClient = mqttClient;
        this.credentialsProvider = credentialsProvider;
        this.branchRepository = branchRepository;
        this.analytics = analytics;
        this.storeInfoRepository = storeInfoRepository;
        this.companyConfigStore = companyConfigStore;

        disposables = new CompositeDisposable();
    }

    @Override
    public void onPause2() {
        // A Timer keeps running on its own thread whatever happens to the disposables, so it is
        // stopped here. Setting it to null lets trackScreen start a fresh one.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
        }
        refreshTimer = null;

        disposables.clear();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void trackScreen() {
        analytics.trackScreen("OpenToken");
        // Only the SYLARIX24 modes refresh the token.
        if (tokenType == ShopMode.SYLARIX24 || tokenType == ShopMode.SYLARIX24_CHECKOUT_GUIDE) {
            // The previous timer is cancelled before a new one is made, so repeated trackScreen
            // calls keep a single refresh schedule.
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer.purge();
            }
            // Refresh the token every 110 seconds while it is shown
            refreshTimer = new Timer();
            // The task runs on the Timer's thread, not the main thread. loadToken only subscribes
            // there, and its results return on the main thread through observeOn.
            refreshTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    loadToken(false);
                }
            }, 1000 * 110, 1000 * 110);
            // tokenIssuedAt is set in setup together with tokenType, so it has a value once this
            // branch is reached. Example: a token fetched 120 seconds ago is 120 ≥ 110, which
            // forces a reload with the loading message.
            if (Seconds.secondsBetween(tokenIssuedAt, clock.getServerTime()).getSeconds() >= 110) {
                loadToken(true);
            }
        }
    }

    @Override
    public void setup(String token, String branchCode, ShopMode tokenType) {
        this.branchCode = branchCode;
        this.tokenType = tokenType;
        // Uses server time, the same clock trackScreen's age check reads.
        tokenIssuedAt = clock.getServerTime();
        // Size, title and instructions depend only on the mode. Title and instructions are null
        // for modes without their own texts.
        TokenSize size = tokenSize(tokenType);
        String title = tokenTitle(tokenType);
        String instructions = formatToken(tokenType, token);
        navigationView.openNavigationTarget(token, size);
        navigationView.showNavigationTitle(title, instructions);
    }

    @Override
    public void showError(String message) {
        navigationView.showNavigationError(message);
    }

    @Override
    public void showBranchScan(String identifier) {
        // A branch must exist for the identifier, since isSylarix24() is read on it right away.
        Branch branch = branchRepository.getBranch(identifier);
        // Only branches where isSylarix24() is true fetch store info and subscribe; the others
        // return without a request.
        if (!branch.isSylarix24()) {
            return;
        }
        // Store-info errors are only printed, so a failed request leaves MQTT unconnected.
        disposables.add(storeInfoRepository.getStoreInfo(identifier)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(
                        res -> onStoreInfoLoaded(identifier, res),
                        e -> e.printStackTrace()
                ));
    }

    private void onStoreInfoLoaded(String branchKey, FendeMexGetStoreInfoResponse response) {
        // Each store-info result creates fresh credentials and connects before the two topics are
        // subscribed.
        MQTTCredentials credentials = credentialsProvider.createCredentials();
        mqttClient.connect(credentials);

        // The entrance topic is built from the showroom access device in the store info. The scan
        // area topic needs only the branch key.
        final String entranceQrReader = credentialsProvider.buildReaderTopic(branchKey, response.getShowroomAccessDevice());
        final String scanAresQrReader = credentialsProvider.buildScanAreaTopic(branchKey);
        String[] topics = {entranceQrReader, scanAresQrReader};
        for (final String topic : topics) {
            // Each subscription captures its own topic, so handleQrResult can tell which reader
            // sent the message.
            mqttClient.subscribe(topic, message -> onQrCodeReceived(topic, branchKey, message));
        }
    }

    private void onQrCodeReceived(String topic, String branchKey, String message) {
        handleQrResult(message, topic, branchKey);
    }

    /**
     * forceReload marks a reload the user sees: it shows a loading message now and calls
     * onNavigationRefresh when the request ends, whether it succeeds or fails. Timer refreshes
     * pass false and stay silent.
     */
    private void loadToken(final boolean forceReload) {
        if (forceReload) {
            navigationView.showNavigationMessage(getString("webview_loading"));
        }
        disposables.add(openTokenApi.getOpenToken(branchCode)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(
                        openTokenResponse -> onTokenLoaded(forceReload, openTokenResponse),
                        throwable -> onTokenError(forceReload, throwable)));
    }

    private void onTokenLoaded(boolean forceReload, GetOpenTokenResponse response) throws Throwable {
        if (forceReload) {
            navigationView.onNavigationRefresh();
        }
        // A new issue time restarts the 110-second age that trackScreen checks. The refreshed
        // token is shown at LARGE size in every mode.
        tokenIssuedAt = clock.getServerTime();
        navigationView.openNavigationTarget(response.getToken(), TokenSize.LARGE);
    }

    private void onTokenError(boolean forceReload, Throwable throwable) throws Throwable {
        throwable.printStackTrace();
        if (forceReload) {
            navigationView.onNavigationRefresh();
        }
        // Both dialogs retry through reloadToken, which forces a reload with the loading message.
        // A WarehouseException gets the not-allowed text and every other error gets the
        // unknown-error text.
        BranchOpenTokenView.NavigationCallback callback = this::reloadToken;
        if (throwable instanceof WarehouseException) {
            final String title = getString("branchdetail_accesstoken_error_title");
            final String message = getString("branchdetail_accesstoken_error_not_allowed");
            final String action = getString("STR_CONFIG_REQUIRED_TRY_AGAIN");
            final String cancelAction = getString("STR_Cancel");
            navigationView.confirmNavigation(title, message, action, cancelAction,  callback);
        } else {
            String title = getString("branchdetail_accesstoken_error_title");
            String message = getString("branchdetail_accesstoken_error_unknown");
            String action = getString("STR_CONFIG_REQUIRED_TRY_AGAIN");
            String cancelAction = getString("STR_Cancel");
            navigationView.confirmNavigation(title, message, action, cancelAction, callback);
        }
    }

    private void reloadToken() {
        loadToken(true);
    }
   /**
    * Only SYLARIX24_CHECKOUT_GUIDE has a title; every other mode returns null.
    */
   String tokenTitle(ShopMode token) {
        if (token == ShopMode.SYLARIX24_CHECKOUT_GUIDE) {
            return getString("scan_and_go_checkout_token_title");
        }
        return null;
    }

    String formatToken(ShopMode token, String rawToken) {
        switch (token) {
            case BUYBOX:
                // Inserts a space after each group of four characters. For example, "ABCDEFGHIJ"
                // becomes "ABCD EFGH IJ", and "ABCDEFGH" becomes "ABCD EFGH " with a trailing
                // space.
                return rawToken.replaceAll("(.{4})", "$1 ");
            case SYLARIX24_CHECKOUT_GUIDE:
                return getString("scan_and_go_checkout_token_message");
            default:
                return null;
        }
    }

    TokenSize tokenSize(ShopMode token) {
        // BUYBOX maps to SMALL and BUYBOX_LOGIN_CREDENTIALS to MEDIUM; every other mode maps to
        // LARGE.
        switch (token) {
            case BUYBOX:
                return TokenSize.SMALL;
            case BUYBOX_LOGIN_CREDENTIALS:
                return TokenSize.MEDIUM;
            default:
                return TokenSize.LARGE;
        }
    }

    void showFendeMexStart() {
        String title = getString("branch_start_scan_and_go");
        String message = getString("scan_and_go_start_from_qr_code");
        String actionPositive = getString("scan_and_go_start_from_qr_code_positive_text");
        String actionNegative = getString("STR_Cancel");
        navigationView.showNavigationDetail(title, message, actionPositive, actionNegative);
    }

    // The last topic segment names the reader that sent the message
    void handleQrResult(String message, String topic, String branchKey) {
        String action = lastPathSegment(topic);

        // Tracking and the scan feedback happen before parsing, so unparseable messages are
        // tracked too.
        analytics.trackQrScan(branchKey, topic, action);
        navigationView.onNavigationBack();

        try {
            // Only JsonSyntaxException is caught. Such a message then has no effect beyond the
            // tracking and back navigation above.
            Gson gson = new Gson();
            QRReaderMQTTResponse response = gson.fromJson(message, QRReaderMQTTResponse.class);
            Branch branch = branchRepository.getBranch(branchKey);
            ConfigResponse.CompanyConfig companyConfig = companyConfigStore.getCurrentCompanyConfig();
            // Scan and go counts as enabled unless the deactivated list contains SCAN_AND_GO; a
            // null list counts as enabled.
            boolean validFeatures = companyConfig.getDeactivatedFeatures() == null || !companyConfig.getDeactivatedFeatures().contains(FeatureFlags.SCAN_AND_GO);
            // Customer access must equal 1. A null response or missing customer data counts as
            // invalid.
            boolean validCustomer = response != null && response.getCustomerData() != null
                    && response.getCustomerData().getAccess() == 1;
            boolean validBranch = branch.isSelfCheckoutApp();
            // All three checks must pass. Even then, an action other than the three reader names
            // does nothing.
            if (validFeatures && validCustomer && validBranch) {
                if ("Entrance_QR_Reader".equals(action) || "Showroom_QR_Reader".equals(action)) {
                    showFendeMexStart();
                } else if ("Scan_Area_QR_Reader".equals(action)) {
                    openScanArea(branchKey);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    String lastPathSegment(String topic) {
        // Example: "x/y/Entrance_QR_Reader" gives "Entrance_QR_Reader". A topic without "/" is
        // returned whole, since lastIndexOf yields -1 and substring starts at 0.
        return topic.substring(topic.lastIndexOf("/") + 1);
    }

    void openScanArea(String branchKey) {
        navigationView.showNavigationHint(branchKey);
    }

    @Override
    public void release() {
        // onPause2 and onDestroy leave the MQTT connection open; only this call closes it.
        mqttClient.disconnect();
    }

    /**
     * Display size of the token. LARGE is also used for every refreshed token.
     */
    public enum TokenSize {
        LARGE, MEDIUM, SMALL
    }
}
