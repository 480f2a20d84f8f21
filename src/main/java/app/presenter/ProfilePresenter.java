/*
 * Builds the profile list for a logged-in user, sends each tapped item to the matching view
 * screen, and runs profile-picture upload and removal plus a hidden competition activation.
 * hideLoading registers with SessionState, subscribes the quote and approval counters, and calls
 * refreshProfileItems. That method maps the login response, company config and stored picture into
 * profileItems. Later updates find an item by its localized title, change it in place and re-show
 * it at its index. Work runs on the io scheduler and reports on MainThreadScheduler. The stored
 * picture under preferences_default_profile_image is shared by savePicture, loadProfileItems and
 * isDefaultPicture.
 */
package app.presenter;

import com.google.gson.GsonBuilder;
import com.torlera.core.models.services.ActivateCompetitionResponse;
import com.torlera.core.models.services.FileUploadResponse;
import com.torlera.core.models.services.GetCompetitionsResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.services.RemoveProfilePictureResponse;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.ProfileDisplayItem;
import com.torlera.core.models.views.ProfilePictureDialogAction;

import io.reactivex.rxjava3.core.Observable;

import app.mapping.ProfileItemsMapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.errors.NoRunningCompetitionException;
import app.errors.DisplayItemsException;

import app.shop.MainThreadScheduler;
import app.shop.FlexibleBooleanAdapter;
import app.shop.Localizer;
import app.shop.CartListener;
import app.shop.SessionState;
import app.shop.TrackingNameMapper;

import app.contracts.StringTransformer;
import app.contracts.DeviceInfo;
import app.contracts.PermissionManager;
import app.contracts.SecureStorage;

import app.remote.ProfilePictureApi;
import app.remote.TipService;
import app.remote.UserAccountService;
import app.remote.CompetitionApi;
import app.remote.ConfigProvider;
import app.remote.ApprovalService;
import app.remote.ShoppingCartService;
import app.remote.QuotationApi;

import app.ui.ProfileView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

/**
 * The presenter to build the content for the user profile
 */
public class ProfilePresenter implements UserProfileView, CartListener {

    private final ProfileView view;
    private final UserAccountService loginService;
    private final ConfigProvider profileService;
    private final ApprovalService competitionService;
    private final ProfileItemsMapper imageService;
    private final PermissionManager permissionChecker;
    private final ShoppingCartService trackingService;
    private final CompetitionApi competitionRepository;
    private final DeviceInfo cameraChecker;
    private final SecureStorage preferenceService;
    private final TipService preferenceStore;
    private final StringTransformer imageProvider;
    private final ProfilePictureApi pictureService;
    private final TrackingNameMapper fileUploader;
    private final QuotationApi counterRepository;
    private final CompositeDisposable compositeDisposable;
    /**
     * Holds the two counter streams and the activation started from showItem. Only onDestroy
     * disposes it, so onPause2 does not stop these.
     */
    private final CompositeDisposable counterDisposable;
    /**
     * Null before the first refresh and after logout or onCartCleared. onCartRefreshed treats null
     * as the signal to rebuild, and indexOfProfileItem returns -1 for it.
     */
    private List<ProfileDisplayItem> profileItems;
    /**
     * Counts consecutive showSaved calls. showProfile, trackScreen and showRetry set it back to
     * zero, so any of those breaks a run of taps.
     */
    private int clickCount;
    /**
     * Set when the contracts item is opened. The next trackScreen consumes it to re-evaluate the
     * contracts highlight.
     */
    private boolean contractsPending = false;
    /**
     * Filled only when more than one running competition is returned, so that showItem can resolve
     * the user's choice.
     */
    private List<GetCompetitionsResponse> competitions = null;
    /**
     * -1 means no competition is chosen. It is set only on the single-competition path and read by
     * onCompetitionSelected for tracking. The success path and the error path both reset it.
     */
    private int selectedCompetitionId = -1;

    @Inject
    public ProfilePresenter(ProfileView view, UserAccountService loginService, ConfigProvider profileService, ApprovalService competitionService,
                            ProfileItemsMapper imageService, PermissionManager permissionChecker, ShoppingCartService trackingService,
                            CompetitionApi competitionRepository, DeviceInfo cameraChecker, SecureStorage preferenceService,
                            TipService preferenceStore, ProfilePictureApi pictureService, TrackingNameMapper fileUploader,
                            StringTransformer imageProvider, QuotationApi counterRepository) {
        this.view = view;
        this.loginService = loginService;
        this.profileService = profileService;
        this.competitionService = competitionService;
        this.imageService = imageService;
        this.permissionChecker = permissionChecker;
        this.trackingService = trackingService;
        this.competitionRepository = competitionRepository;
        this.cameraChecker = cameraChecker;
        this.preferenceService = preferenceService;
        this.preferenceStore = preferenceStore;
        this.imageProvider = imageProvider;
        this.pictureService = pictureService;
        this.fileUploader = fileUploader;
        this.counterRepository = counterRepository;

        // Both disposables are created once per presenter. After dispose in onDestroy, RxJava
        // disposes anything added later at once.
        compositeDisposable = new CompositeDisposable();
        counterDisposable = new CompositeDisposable();
    }

    /**
     * Shows the new_feature_label text when preferenceStore says "contracts" should be shown.
     * Otherwise it sets the label to an empty string, which clears any earlier label. It does
     * nothing when the list is not loaded or has no contracts item.
     */
    private void updateContractsHighlight() {
        int index = indexOfProfileItem(Localizer.getString("profile_contracts"));

        if (index > -1) {
            ProfileDisplayItem item = profileItems.get(index);

            item.setHighlightLabel(preferenceStore.shouldShow("contracts")
                    ? Localizer.getString("new_feature_label") : "");

            view.showProfileItem(item, index);
        }
    }

    private void showLoginRequired() {
        view.showContactInfo(Localizer.getString("appworld_login_necessary_heading"), Localizer.getString("profile_login_necessary"),
                Localizer.getString("login_title"));
    }

    /**
     * Linear search by exact title; items with a null title are skipped. With duplicate titles the
     * first one wins. Callers pass localized strings, so a title only matches when the mapper uses
     * the same localized text.
     */
    private int indexOfProfileItem(String title) {
        if (this.profileItems == null) {
            return -1;
        }

        for (int i = 0; i < this.profileItems.size(); i++) {
            if (this.profileItems.get(i).getTitle() != null && this.profileItems.get(i).getTitle().equals(title)) {
                return i;
            }
        }

        return -1;
    }

    private List<ProfileDisplayItem> loadProfileItems() {
        // An empty string stands in for "no stored picture" when the mapper builds the header
        // item.
        String imageBase64 = preferenceService.get("preferences_default_profile_image", "");
        return imageService.apply(loginService.getLoginResponse(),
                profileService.getCurrentCompanyConfig(), imageBase64);
    }

    private PermissionManager.ResultCallback cameraPermissionCallback() {
        // Adapts the permission manager's boolean result into the presenter's handler.
        return result -> onCameraPermissionResult(result);
    }

    private PermissionManager.ResultCallback galleryPermissionCallback() {
        return result -> onGalleryPermissionResult(result);
    }

    /**
     * Fetches the server-side picture; onPictureLoaded decides whether it replaces the stored one.
     * Errors are only printed, so the list keeps the stored picture.
     */
    private void loadDefaultPicture() {
        compositeDisposable.add(pictureService.getProfilePicture()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(imageBase64 -> onPictureLoaded(imageBase64),
                        e -> e.printStackTrace()));
    }

    /**
     * Two independent streams. Each emitted count updates the badge on its item, but only if that
     * item is in profileItems. Counts that arrive before the list is built are dropped because the
     * lookup returns -1.
     */
    private void subscribeCounters() {
        counterDisposable.add(counterRepository.getQuoteCount()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(count -> showQuotationCount(count),
                        e -> e.printStackTrace()));

        counterDisposable.add(competitionService.getApprovalCount()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(count -> showApprovalDecisionCount(count),
                        e -> e.printStackTrace()));
    }

    /**
     * Granted leads to showLogoutPrompt, the same call showTitle makes when the camera permission
     * already exists. Denied shows the rationale, with showLoadingProfile as its action.
     */
    private void onCameraPermissionResult(boolean result) {
        if (result) {
            view.showLogoutPrompt();
        }
        else {
            view.showPermissionRationale(null, Localizer.getString("profile_picture_permission"),
                    () -> view.showLoadingProfile());
        }
    }

    /**
     * Same pattern as the camera result, for the photos permission; granted leads to
     * showDeleteAccount.
     */
    private void onGalleryPermissionResult(boolean result) {
        if (result) {
            view.showDeleteAccount();
        }
        else {
            view.showPermissionRationale(null, Localizer.getString("profile_picture_gallery_permission"),
                    () -> view.showLoadingProfile());
        }
    }

    /**
     * There are three cases. A null or empty server value stores the placeholder from
     * imageProvider.createId. A value that differs from the stored one after trimming is saved. An
     * equal value does nothing, which avoids a needless write and redraw. Example: stored "abc\n"
     * and server "abc" compare equal after trim.
     */
    private void onPictureLoaded(String imageBase64) throws Throwable {
        String defaultImage = preferenceService.get("preferences_default_profile_image", "");

        if (imageBase64 == null || "".equals(imageBase64)) {
            savePicture(imageProvider.createId());
        }
        else if (!imageBase64.trim().equals(defaultImage.trim())) {
            savePicture(imageBase64);
        }
    }

    /**
     * Reached only from showItem. It stores the new token and sets the step back to "0", then
     * tracks success with the chosen competition's id.
     */
    private void onCompetitionActivated(GetCompetitionsResponse response, ActivateCompetitionResponse activateCompetitionResponse) throws Throwable {
        view.hideLoadingIndicator();
        view.showProfileName(Localizer.getString("competition_activated"));
        preferenceService.put("preferences_competition_token", activateCompetitionResponse.getToken());
        preferenceService.put("preferences_competition_step", "0");
        trackingService.applyCoupons("success", Integer.toString(response.getId()));
    }

    /**
     * Only printed and reported as a general error; the selection list is not shown again.
     */
    private void onCompetitionActivationError(Throwable e) throws Throwable {
        e.printStackTrace();

        view.hideLoadingIndicator();
        view.showErrorMessage(Localizer.getString("competition_error_general"));
        trackingService.applyCoupons("error-unknown", null);
    }

    /**
     * Exactly one running competition is activated directly. Several end in DisplayItemsException
     * so the user can pick one. None ends in NoRunningCompetitionException. Both errors reach
     * onCompetitionsError.
     */
    private Observable<ActivateCompetitionResponse> onCompetitionsLoaded(List response) throws Throwable {
        // With exactly one competition, it is serialized with Gson for both Boolean and primitive
        // boolean fields through FlexibleBooleanAdapter and stored as JSON. Its id is kept for
        // tracking, and the activation observable is returned for flatMap to chain.
        if (response.size() == 1) {
            String json = new GsonBuilder()
                    .registerTypeAdapter(Boolean.class, new FlexibleBooleanAdapter())
                    .registerTypeAdapter(Boolean.TYPE, new FlexibleBooleanAdapter())
                    .create()
                    .toJson(response.get(0));

            preferenceService.put("preferences_competitions", json);
            this.selectedCompetitionId = ((GetCompetitionsResponse) response.get(0)).getId();

            return competitionRepository.activateCompetition(this.selectedCompetitionId);
        }
        else if (response.size() > 1) {
            // Kept so that showItem can map the picked identifier back to a competition.
            this.competitions = response;

            List<DisplayItem> items = new ArrayList<DisplayItem>();

            for (GetCompetitionsResponse c : (List<GetCompetitionsResponse>) response) {
                // identifier1 carries the competition id as a decimal string, for example 42
                // becomes "42", which showItem parses back with Integer.parseInt.
                DisplayItem selectable = new DisplayItem()
                        .setTitle(c.getName())
                        .setIdentifier1(Integer.toString(c.getId()));
                items.add(selectable);
            }

            // several running competitions: the error path lets the user pick one
            return Observable.error(new DisplayItemsException(items));
        }
        else {
            return Observable.error(new NoRunningCompetitionException());
        }
    }

    /**
     * Reached only through the single-competition chain in showSaved. The id is cleared after
     * tracking so a later run starts from -1.
     */
    private void onCompetitionSelected(ActivateCompetitionResponse activateCompetitionResponse) throws Throwable {
        view.hideLoadingIndicator();
        view.showProfileName(Localizer.getString("competition_activated"));
        preferenceService.put("preferences_competition_token", activateCompetitionResponse.getToken());
        preferenceService.put("preferences_competition_step", "0");
        trackingService.applyCoupons("success", Integer.toString(selectedCompetitionId));
        this.selectedCompetitionId = -1;
    }

    /**
     * Receives request failures and the two exceptions from onCompetitionsLoaded. The id is reset
     * first, so a failed activation leaves no stale selection behind.
     */
    private void onCompetitionsError(Throwable e) throws Throwable {
        e.printStackTrace();

        view.hideLoadingIndicator();
        this.selectedCompetitionId = -1;

        // Only the none-running and general cases send a tracking event; opening the selection
        // list sends none.
        if (e instanceof NoRunningCompetitionException) {
            view.showErrorMessage(Localizer.getString("competition_error_none_running"));
            trackingService.applyCoupons("error-none", null);
        }
        else if (e instanceof DisplayItemsException) {
            DisplayItemsException ie = (DisplayItemsException) e;
            view.showProfileSections(ie.getItems(), Localizer.getString("competition_select"), Localizer.getString("STR_Cancel"));
        }
        else {
            view.showErrorMessage(Localizer.getString("competition_error_general"));
            trackingService.applyCoupons("error-unknown", null);
        }
    }

    /**
     * After a successful removal, the stored picture becomes the createId placeholder.
     * isDefaultPicture then treats it as default, so showRetry stops offering removal.
     */
    private void onPictureRemoved(RemoveProfilePictureResponse removeProfilePictureResponse) throws Throwable {
        trackingService.showSuccess();
        view.hideLoadingIndicator();
        savePicture(imageProvider.createId());
    }

    private void onPictureRemoveError(Throwable e) throws Throwable {
        view.hideLoadingIndicator();
        view.showErrorMessage(Localizer.getString("profile_picture_remove_error_message"));
        e.printStackTrace();
    }

    /**
     * source only chooses the tracking name through fileUploader. The stored picture is whatever
     * showMessage passed as path.
     */
    private void onPictureUploaded(int source, String base64, FileUploadResponse fileUploadResponse) throws Throwable {
        trackingService.uploadProfilePicture(fileUploader.getImageSourceName(source));
        savePicture(base64);
        view.hideLoadingIndicator();
    }

    private void onPictureUploadError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.hideLoadingIndicator();
        view.showErrorMessage(Localizer.getString("profile_picture_upload_error"));
    }

    /**
     * When logged out it only shows the login prompt and leaves profileItems as it was. When
     * logged in it rebuilds the list, shows it, and applies the contracts highlight. It then
     * fetches the server picture, which may later patch item 0.
     */
    private void refreshProfileItems() {
        if (!loginService.isLoggedIn()) {
            this.showLoginRequired();
        }
        else {
            this.profileItems = loadProfileItems();
            view.showProfileList(this.profileItems);
            this.updateContractsHighlight();
            this.loadDefaultPicture();
        }
    }

    private void showApprovalDecisionCount(int approvalCount) {
        setNumberIndicator(approvalCount, "STR_APPROVAL_DECISIONS");
    }

    /**
     * Shared badge update for both counters; nothing happens when the list has no item with that
     * localized title.
     */
    private void setNumberIndicator(int count, String stringId) {
        int index = indexOfProfileItem(Localizer.getString(stringId));

        if (index > -1) {
            ProfileDisplayItem item = profileItems.get(index);
            item.setNumberIndicator(count);

            view.showProfileItem(item, index);
        }
    }

    /**
     * Assumes profileItems is loaded and item 0 is the header that holds the picture. It persists
     * the picture first, so loadProfileItems and isDefaultPicture see the same value.
     */
    private void savePicture(String picture) {
        this.preferenceService.put("preferences_default_profile_image", picture);
        ProfileDisplayItem item = profileItems.get(0);
        item.setPictureBase64(picture);
        view.showProfileItem(item, 0);
    }

    private void showQuotationCount(int count) {
        setNumberIndicator(count, "profile_quotations");
    }

    /**
     * clear cancels pending picture and competition calls but keeps the container usable; the
     * counter streams keep running.
     */
    @Override
    public void onPause2() {
        this.compositeDisposable.clear();
    }

    /**
     * Treated like a logout from the list's point of view: dropping profileItems makes the next
     * onCartRefreshed rebuild it.
     */
    @Override
    public void onCartCleared() {
        this.profileItems = null;
        view.showProfileList(new ArrayList<>());

        showLoginRequired();
    }

    /**
     * Unregisters from SessionState first so no cart callback reaches a presenter whose
     * subscriptions are gone.
     */
    @Override
    public void onDestroy() {
        SessionState.removeListener(this);
        this.compositeDisposable.dispose();
        this.counterDisposable.dispose();
    }

    @Override
    public void showLoading() {
        view.reloadProfile();
    }

    /**
     * Dispatches by comparing the title with each localized string in turn. The first match wins
     * and an unmatched title does nothing. The title must be non-null here, since
     * getTitle().equals is called directly.
     */
    @Override
    public void showProfile(ProfileDisplayItem item) {
        this.clickCount = 0;

        if (item.getTitle().equals(Localizer.getString("profile_orders_and_tracing"))) {
            view.showEditMode();
        }
        else if (item.getTitle().equals(Localizer.getString("productsearch_lastviewed"))) {
            view.showProfileSaved();
        }
        else if (item.getTitle().equals(Localizer.getString("mywuerth_mainitem_templates"))) {
            view.showNotificationSettings();
        }
        else if (item.getTitle().equals(Localizer.getString("dashboard_favorites"))) {
            view.showAvatarPicker();
        }
        else if (item.getTitle().equals(Localizer.getString("dashboard_abmelden"))) {
            // The list is dropped and pending work is cancelled before logout, so no late picture
            // or competition result is applied afterwards. The stored picture is then reset to the
            // placeholder, so the next login starts from the default image.
            this.profileItems = null;
            compositeDisposable.clear();

            trackingService.showCheckout();

            loginService.logout();
            preferenceService.put("preferences_default_profile_image", imageProvider.createId());
            view.showProfileList(new ArrayList<>());

            showLoginRequired();
        }
        else if (item.getTitle().equals(Localizer.getString("profile_contacts"))) {
            view.showDocuments();
        }
        else if (item.getTitle().equals(Localizer.getString("applicationsworlds_title"))) {
            view.showProfilePicture();
        }
        else if (item.getTitle().equals(Localizer.getString("profile_recommendations"))) {
            view.showPasswordError();
        }
        else if (item.getTitle().equals(Localizer.getString("STR_APPROVAL_DECISIONS"))) {
            view.hideProfilePicture();
        }
        else if (item.getTitle().equals(Localizer.getString("mywuerth_mainitem_product_topseller"))) {
            view.showPasswordForm();
        }
        else if (item.getTitle().equals(Localizer.getString("profile_cards"))) {
            view.clearProfile();
        }
        else if (item.getTitle().equals(Localizer.getString("profile_contracts"))) {
            // trackScreen checks this flag on the next screen visit and refreshes the highlight.
            contractsPending = true;
            view.showLanguageOptions();
        }
        else if (item.getTitle().equals(Localizer.getString("profile_subscriptions"))) {
            view.showAddressForm();
        }
        else if (item.getTitle().equals(Localizer.getString("profile_quotations"))) {
            view.showReadMode();
        }
        else if (item.getTitle().equals(Localizer.getString("profile_reclamations"))) {
            // The view receives the complaint URL built from the current login response.
            view.showProfileEmail(buildComplaintUrl());
        }
        else if (item.getTitle().equals(Localizer.getString("profile_receipts"))) {
            view.hideLoadingProfile();
        }
    }

    @Override
    public void onCartChanged(GetShoppingCartResponse oldValue, GetShoppingCartResponse newValue) {
        view.showCartSummary(oldValue, newValue);
    }

    /**
     * Positions 0 and 1 follow the camera and gallery action codes from showRetry. If the
     * permission already exists the view is called directly; otherwise the request's callback does
     * the same after the user answers. Any other position asks to confirm removal.
     */
    @Override
    public void showTitle(int position) {
        if (position == 0) {
            if (permissionChecker.hasPermission(PermissionManager.Permission.CAMERA)) {
                view.showLogoutPrompt();
            }
            else {
                permissionChecker.requestPermission(Localizer.getString("profile_picture_permission"),
                        PermissionManager.Permission.CAMERA, cameraPermissionCallback());
            }
        }
        else if (position == 1) {
            if (permissionChecker.hasPermission(PermissionManager.Permission.PHOTOS)) {
                view.showDeleteAccount();
            }
            else {
                permissionChecker.requestPermission(Localizer.getString("profile_picture_gallery_permission"),
                        PermissionManager.Permission.PHOTOS, galleryPermissionCallback());
            }
        }
        else {
            view.showProfileFields(Localizer.getString("profile_picture_remove_confirm_title"),
                    Localizer.getString("profile_picture_remove_confirm_message"),
                    Localizer.getString("STR_confirm_delete"), Localizer.getString("STR_Cancel"));
        }
    }

    /**
     * The loading indicator stays up until onPictureUploaded or onPictureUploadError hides it.
     */
    @Override
    public void showMessage(String path, int source) {
        view.showLoadingIndicator();

        compositeDisposable.add(pictureService.uploadProfilePicture(path)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(response -> onPictureUploaded(source, path, response),
                        e -> onPictureUploadError(e)));
    }

    /**
     * First name, last name and email are URL-encoded, while customerID is appended as it is. The
     * login response must hold a user and a customer with communication data, or this throws.
     * Example: a first name "A B" is sent as "A+B".
     */
    String buildComplaintUrl() {
        LoginResponse lr = loginService.getLoginResponse();
        return "https://www.complaints.example/reklamation/?source=app&customerID=" +
                lr.getUser().getCustomerID() + "&firstName=" +
                encodeParam(lr.getUser().getFirstName()) + "&lastName=" +
                encodeParam(lr.getUser().getLastName()) + "&email=" +
                encodeParam(lr.getCustomer().getCommunication().getEmail());
    }

    /**
     * String.valueOf turns null into the text "null" rather than failing. Java guarantees UTF-8,
     * so the catch only turns a checked exception into an unchecked one.
     */
    private static String encodeParam(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An empty stored value or the createId placeholder both count as default. The check compares
     * against a fresh createId result, so it holds only if createId returns the same value on
     * every call.
     */
    boolean isDefaultPicture() {
        String savedPicture = preferenceService.get("preferences_default_profile_image", "");
        String defaultPicture = imageProvider.createId();

        return "".equals(savedPicture) || defaultPicture.equals(savedPicture);
    }

    @Override
    public void showEditor() {
        view.showLoadingIndicator();

        compositeDisposable.add(pictureService.remove()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(response -> onPictureRemoved(response),
                        e -> onPictureRemoveError(e)));
    }

    /**
     * Order matters: counters are subscribed before the list is built, so early counts can be lost
     * until the next emission.
     */
    @Override
    public void hideLoading() {
        SessionState.addListener(this);

        this.subscribeCounters();
        this.refreshProfileItems();
    }

    /**
     * Runs on each screen visit; it resets the hidden-tap count and applies a pending contracts
     * highlight.
     */
    @Override
    public void trackScreen() {
        this.trackingService.applyCoupons("Profile");

        this.clickCount = 0;

        if (this.contractsPending) {
            this.contractsPending = false;
            this.updateContractsHighlight();
        }
    }

    /**
     * Action codes 0 (camera), 1 (gallery) and 2 (remove) are the values showTitle tells apart.
     */
    @Override
    public void showRetry() {
        this.clickCount = 0;
        List<ProfilePictureDialogAction> actions = new ArrayList<ProfilePictureDialogAction>();

        // The camera entry is added only when cameraChecker reports isTablet.
        if (cameraChecker.isTablet()) {
            actions.add(new ProfilePictureDialogAction(Localizer.getString("profile_picture_source_camera"), 0));
        }

        actions.add(new ProfilePictureDialogAction(Localizer.getString("profile_picture_source_gallery"), 1));

        // Removal is offered only when a non-default picture is stored.
        if (!isDefaultPicture()) {
            actions.add(new ProfilePictureDialogAction(Localizer.getString("profile_picture_remove"), 2));
        }

        view.showPictureActions(actions);
    }

    /**
     * Rebuilds only after the list was dropped by logout or onCartCleared; otherwise the cart
     * refresh is ignored.
     */
    @Override
    public void onCartRefreshed() {
        if (this.profileItems == null) {
            this.refreshProfileItems();
        }
    }

    @Override
    public void showSaved() {
        clickCount++;

        // the third click in a row starts the competition activation
        if (clickCount == 3) {
            view.showLoadingIndicator();

            // flatMap runs onCompetitionsLoaded on the io thread. Its DisplayItemsException and
            // NoRunningCompetitionException reach onCompetitionsError together with network
            // failures.
            compositeDisposable.add(competitionRepository.getCompetitions()
                    .flatMap(response -> onCompetitionsLoaded(response))
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getInstance())
                    .subscribe(response -> onCompetitionSelected(response),
                            e -> onCompetitionsError(e)));

            // Reset as soon as the request starts, without waiting for its result, so the next
            // three taps start another run.
            clickCount = 0;
        }
    }

    @Override
    public void showCancelled() {
        view.showCancelled();
    }

    /**
     * Resolves the picked item back to a stored competition by parsing identifier1, which
     * onCompetitionsLoaded wrote as the id.
     */
    @Override
    public void showItem(DisplayItem item) {
        view.showLoadingIndicator();

        GetCompetitionsResponse found = null;

        for (GetCompetitionsResponse c : competitions) {
            if (c.getId() == Integer.parseInt(item.getIdentifier1())) {
                found = c;
                break;
            }
        }

        // No stored competition has that id, so it is reported and tracked as a general error.
        if (found == null) {
            view.hideLoadingIndicator();
            view.showErrorMessage(Localizer.getString("competition_error_general"));
            trackingService.applyCoupons("error-unknown", null);
        }
        else {
            // Stores the chosen competition as JSON in the same way as the single-competition
            // path.
            String json = new GsonBuilder()
                    .registerTypeAdapter(Boolean.class, new FlexibleBooleanAdapter())
                    .registerTypeAdapter(Boolean.TYPE, new FlexibleBooleanAdapter())
                    .create()
                    .toJson(found);

            preferenceService.put("preferences_competitions", json);
            // Effectively final copy so the success lambda can pass the competition on to
            // onCompetitionActivated.
            final GetCompetitionsResponse response = found;

            // Added to counterDisposable, so onPause2 does not cancel this activation; only
            // onDestroy does.
            counterDisposable.add(competitionRepository.activateCompetition(found.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getInstance())
                    .subscribe(r -> onCompetitionActivated(response, r),
                            e -> onCompetitionActivationError(e)));
        }
    }
}
