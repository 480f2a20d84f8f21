package app.presenter;

import com.torlera.core.models.services.BonusBookDetailsResponse;
import com.torlera.core.models.views.BonusBookDetailDisplayItem;

import app.mapping.BonusBookDetailMapper;
import app.remote.ConfigProvider;
import app.remote.Analytics;
import app.remote.BonusBookService;
import app.remote.UserAccountService;
import app.shop.MainThreadScheduler;
import app.shop.Strings;
import app.ui.BonusBookView;

import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

/**
 * Presents the bonus book detail screen and keeps the last loaded response so step taps can be
 * resolved to levels.
 */
public class BonusBookDetailPresenter implements BonusBookDetailView {
    private final BonusBookView view;
    private final BonusBookDetailMapper mapper;
    private final BonusBookService repository;
    private final Analytics tracker;
    private final UserAccountService session;
    private final ConfigProvider config;
    private final CompositeDisposable disposables;

    private BonusBookDetailsResponse bonusBookDetails;
    private BonusBookDetailsResponse.Level selectedLevel;

    @Inject
    public BonusBookDetailPresenter(BonusBookView view,
                                    BonusBookDetailMapper mapper,
                                    BonusBookService repository,
                                    Analytics tracker,
                                    UserAccountService session,
                                    ConfigProvider config) {
        this.view = view;
        this.mapper = mapper;
        this.repository = repository;
        this.tracker = tracker;
        this.session = session;
        this.config = config;

        this.disposables = new CompositeDisposable();
    }

    @Override
    public void loadData() {
        // Passes false to the repository and shows the empty bonus state after the items.
        loadDetails(false, this::onItemsLoaded);
    }

    /**
     * Shows the loaded display items followed by the empty bonus state.
     */
    private void onItemsLoaded(List<BonusBookDetailDisplayItem> displayItems) {
        // Populate the UI
        view.showBonusBooks(displayItems);
        view.showBonusEmpty();
    }

    /**
     * Shows the loaded display items and refreshes the bonus view
     * if a customer card number is set.
     */
    private void onItemsLoadedWithCard(List<BonusBookDetailDisplayItem> displayItems) {
        // Populate the UI
        view.showLoading();
        view.showBonusBooks(displayItems);

        final String customerCardNumber = session.getLoginResponse().getSettings().getUserCardNumber();
        // The bonus view is refreshed only for a non-null, non-empty card number. An empty string
        // counts as no card.
        if (customerCardNumber != null && !"".equals(customerCardNumber)) {
            view.refreshBonus();
        }
    }

    @Override
    public void onStepClicked(BonusBookDetailDisplayItem.StepItem stepItem) {
        // Precondition: a load must have stored a response first, because bonusBookDetails is null
        // until storeResponse runs. A step with no matching level shows nothing.
        selectedLevel = findLevel(bonusBookDetails.getLevels(), stepItem.getStep());

        if (selectedLevel != null) {
            final BonusBookDetailDisplayItem.LevelItem levelItem = createLevelItem(stepItem);

            // Populate the UI
            view.showBonusLevel(levelItem);
        }
    }

    /**
     * Creates a LevelItem for the currently selected level.
     */
    private BonusBookDetailDisplayItem.LevelItem createLevelItem(BonusBookDetailDisplayItem.StepItem stepItem) {
        final BonusBookDetailDisplayItem.LevelItem levelItem = new BonusBookDetailDisplayItem.LevelItem();

        // Image Url
        levelItem.setImageUrl(selectedLevel.getImageUrl());

        // Background Url
        levelItem.setBackgroundImageUrl(selectedLevel.getBackgroundImageUrl());

        // Text - Marketing Text
        levelItem.setText(selectedLevel.getMarketingText());

        if (stepItem.isReached()) {
            levelItem.setReached(true);
            levelItem.setHintText(Strings.getString("bonus_book_points_hint_reached"));
        } else {
            levelItem.setReached(false);
            levelItem.setHintText(Strings.getString("bonus_book_points_hint"));
        }

        return levelItem;
    }

    /**
     * Finds the level with the given number of points, or null if there is none.
     */
    private BonusBookDetailsResponse.Level findLevel(List<BonusBookDetailsResponse.Level> levels, int points) {
        // The first level whose points equal the step wins, so duplicate point values resolve to
        // the earlier entry. An empty list yields null.
        for (BonusBookDetailsResponse.Level l : levels) {
            if (l.getPoints() == points) return l;
        }
        return null;
    }

    /**
     * Loads the bonus book details, maps them to display items and passes them to itemsCallback.
     */
    private void loadDetails(boolean reload, final ItemsCallback itemsCallback) {
        // storeResponse runs before the mapper, so the raw response is kept for onStepSelected
        // while only mapped items reach the callback.
        disposables.add(repository.getBonusBookDetails(reload)
                .map(this::storeResponse)
                .map(mapper)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(itemsCallback::onItems, throwable -> { }));
    }

    /**
     * Stores the current bonus book details response.
     */
    private BonusBookDetailsResponse storeResponse(BonusBookDetailsResponse bonusBookDetailsResponse) throws Throwable {
        this.bonusBookDetails = bonusBookDetailsResponse;
        return bonusBookDetailsResponse;
    }

    @Override
    public void onCustomerCardClicked() {
        final String customerCardNumber = session.getLoginResponse().getSettings().getUserCardNumber();
        // The config flag picks the symbology: true gives "CODE128", false gives "QRCODE".
        final String barcodeFormat = config.getCurrentCompanyConfig().isCustomerCardAsBarcode() ? "CODE128" : "QRCODE";
        view.showBonusPoints(customerCardNumber, barcodeFormat);
    }

    @Override
    public void onPause2() {
        disposables.clear();
    }

    @Override
    public void trackScreen() {
        tracker.trackScreenView("BonusBookDetail");
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void refresh() {
        view.hideLoading();
        // Passes true to the repository, unlike loadData, and uses the card-aware callback.
        loadDetails(true, this::onItemsLoadedWithCard);
    }

    @Override
    public void onDetailsClicked(String text) {
        view.showBonusNote(text);
    }

    /**
     * Lets loadData and refresh share one loading chain while each chooses how the result is shown.
     */
    private interface ItemsCallback {
        void onItems(List<BonusBookDetailDisplayItem> displayItems);
    }
}
