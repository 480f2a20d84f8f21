/*
 * Runs the bonus book part of a profile cards screen. showLoading shows a customer card when the
 * logged-in user's settings hold a non-empty card number. When the current company has bonus book
 * active, it loads the active bonus book config and then its details off the main thread. The
 * result becomes either an enabled card or a hint card. The active config is kept in a field
 * during that chain, and showCartItems reads its terms of service from that field. Accepting the
 * conditions stores "1" under a preference key, which showRetry checks to decide between hiding
 * the card and showing the rules prompt.
 */
package app.presenter;

import com.torlera.core.models.services.ActiveBonusBookResponse;
import com.torlera.core.models.services.BonusBookDetailsResponse;
import com.torlera.core.models.views.Card;

import io.reactivex.rxjava3.core.Observable;

import app.shop.Callback;
import app.shop.MainThreadScheduler;
import app.shop.Strings;

import app.remote.BonusBookService;
import app.remote.ConfigProvider;
import app.remote.UserAccountService;

import app.ui.ProfileCardsView;

import app.contracts.Preferences;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class BonusBookPresenter implements ProfileCardsScreenView {

    private final ProfileCardsView view;
    private final Callback navigator;
    private final UserAccountService sessionManager;
    private final ConfigProvider appConfig;
    private final BonusBookService bonusBookService;
    private final Preferences preferenceStore;
    private final CompositeDisposable disposables;

    /**
     * Written inside the flatMap of showLoading on the IO scheduler and read by showCartItems, so
     * it stays null until a load has reached that step.
     */
    private ActiveBonusBookResponse activeBonusBook;

    @Inject
    public BonusBookPresenter(ProfileCardsView view, Callback navigator, UserAccountService sessionManager,
                              ConfigProvider appConfig, BonusBookService bonusBookService,
                              Preferences preferenceStore) {
        this.view = view;
        this.navigator = navigator;
        this.sessionManager = sessionManager;
        this.appConfig = appConfig;
        this.bonusBookService = bonusBookService;
        this.preferenceStore = preferenceStore;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Stores the active config first so showCartItems can use it later, then switches the chain to
     * the details request.
     */
    private Observable<BonusBookDetailsResponse> fetchBonusBookDetails(ActiveBonusBookResponse activeBonusBook) throws Throwable {
        this.activeBonusBook = activeBonusBook;
        return bonusBookService.getBonusBookDetails(true);
    }

    /**
     * Error path: replaces the bonus book card (first argument 1, while the customer card uses 0)
     * with one carrying the not-enabled hint and a false flag, then calls showCardEmpty.
     */
    private void showError(Throwable error) throws Throwable {
        view.updateCard(new Card(1, Strings.getString("bonus_book"),
                Strings.getString("bonus_book_user_not_enabled_hint"), false));
        view.showCardEmpty();
    }

    /**
     * Success path: unlike showError, it calls showCardEmpty before updating the card, and the
     * card has no hint text and a true flag.
     */
    private void showDetails(BonusBookDetailsResponse details) throws Throwable {
        view.showCardEmpty();
        view.updateCard(new Card(1, Strings.getString("bonus_book"), null, true));
    }

    @Override
    public void showCartItems() {
        view.showCardError(activeBonusBook.getTermsOfService());
    }

    @Override
    public void showCartEmpty() {
        // Writes the same "1" value that showRetry compares against, so the rules prompt is not
        // offered again.
        preferenceStore.put("preferences_bonus_book_cop_accepted", "1");
        view.hideCard();
    }

    @Override
    public void showLoading() {
        final BonusBookPresenter presenter = this;

        // The null check must come first, because length() on a null number would throw; an empty
        // string also skips the customer card.
        if (sessionManager.getLoginResponse().getSettings().getUserCardNumber() != null
                && sessionManager.getLoginResponse().getSettings().getUserCardNumber().length() > 0) {
            view.showCard(new Card(0, Strings.getString("profile_customer_card"), null, true));
        }

        if (appConfig.getCurrentCompanyConfig().isBonusBookActive()) {
            view.clearCard();

            // subscribeOn moves both service calls to the IO scheduler, and observeOn delivers
            // showDetails or showError on the main thread. Any failure in either request ends in
            // showError.
            disposables.add(bonusBookService.getActiveConfig()
                    .flatMap(activeConfig -> presenter.fetchBonusBookDetails(activeConfig))
                    .subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getInstance())
                    .subscribe(details -> presenter.showDetails(details), error -> presenter.showError(error)));
        }
    }

    @Override
    public void showSuccess() {
        navigator.onDone();
    }

    @Override
    public void showRetry() {
        // The default "0" means a missing preference counts as not accepted.
        if ("1".equals(preferenceStore.get("preferences_bonus_book_cop_accepted", "0"))) {
            view.hideCard();
        } else {
            view.showCardDetail(Strings.getString("bonus_book_rules"), Strings.getString("bonus_book_accept_cop"),
                    Strings.getString("bonus_book_conditions_participation"), Strings.getString("STR_Cancel"));
        }
    }

    @Override
    public void trackScreen() {
    }
}
