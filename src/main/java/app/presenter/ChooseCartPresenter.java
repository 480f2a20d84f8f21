/*
 * Presents a choice between the local and the remote shopping cart and carries out the chosen
 * action against the cart service. loadCarts fills the chooser from the mapper's result for both
 * carts. Each of the three click handlers shows a wait message and runs one RxJava chain on the IO
 * scheduler. Results come back on the main thread: success refreshes and clears the basket view,
 * and an error refreshes it and shows a hint specific to that path. Every chain is added to one
 * CompositeDisposable.
 */
package app.presenter;

import com.torlera.core.models.services.GetShoppingCartResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.mapping.CartSelectionMapper;
import app.remote.CartService;
import app.remote.ShoppingCartService;
import app.shop.MainThreadScheduler;
import app.shop.Strings;
import app.ui.BasketSectionView;

import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class ChooseCartPresenter implements ChooseCartView {
    private final BasketSectionView view;
    private final CartSelectionMapper mergeUseCase;
    private final CartService cartRepository;
    private final ShoppingCartService settings;
    /**
     * Holds the subscription of every chain started by the three click handlers; it is created
     * once in the constructor.
     */
    private final CompositeDisposable subscriptions;

    @Inject
    public ChooseCartPresenter(BasketSectionView view, CartSelectionMapper mergeUseCase, CartService cartRepository, ShoppingCartService settings) {
        this.view = view;
        this.mergeUseCase = mergeUseCase;
        this.cartRepository = cartRepository;
        this.settings = settings;
        subscriptions = new CompositeDisposable();
    }

    @Override
    public void loadCarts(GetShoppingCartResponse localCart, GetShoppingCartResponse remoteCart) {
        // The mapper's combined result of both carts goes in as the option list, followed by the
        // labels for the local, remote and merge choices in that order.
        view.showBasketSection(Strings.getString("choosecart_description"), mergeUseCase.apply(localCart, remoteCart), Strings.getString("choosecart_local"), Strings.getString("choosecart_remote"), Strings.getString("choosecart_merge"));
    }

    @Override
    public void onMobileClicked() {
        // Shown before the chain starts; both the success and the error handler call
        // onBasketRefresh afterwards.
        view.showBasketMessage(Strings.getString("applications_garneto_please_wait"));
        // Local path: isReadyForCheckout deletes the server cart, then the items from getCart are
        // added with source "merge-use-app", and isCartEmpty runs last.
        subscriptions.add(cartRepository.isReadyForCheckout()
                .flatMap(this::loadLocalCart)
                .map(ChooseCartPresenter::remoteItems)
                .flatMap(this::mergeIntoRemote)
                .toList()
                .toObservable()
                .flatMap(this::keepRemote)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::onLocalKept, this::onLocalKeepError)
        );
    }

    /**
     * The Boolean from isReadyForCheckout is ignored; flatMap is used only so that getCart is
     * subscribed after that call has emitted.
     */
    private Observable<GetShoppingCartResponse> loadLocalCart(Boolean flag) throws Throwable {
        return cartRepository.getCart();
    }

    /**
     * Used with map rather than flatMap because it returns the plain item list; localItems does
     * the same job wrapped in Observable.just.
     */
    private static List remoteItems(GetShoppingCartResponse getShoppingCartResponse) {
        return getShoppingCartResponse.getCart().getItems();
    }

    private Observable<Boolean> mergeIntoRemote(List list) throws Throwable {
        return cartRepository.addItems(list, "merge-use-app");
    }

    /**
     * The collected addItems results are ignored; receiving the list only ensures isCartEmpty runs
     * once, after every add has completed.
     */
    private Observable<Boolean> keepRemote(List list) throws Throwable {
        return cartRepository.isCartEmpty();
    }

    private void onLocalKept(Boolean flag) throws Throwable {
        view.onBasketRefresh();
        view.clearBasket();
    }

    /**
     * Reached by an error from any step of the local chain, including the initial
     * isReadyForCheckout call.
     */
    private void onLocalKeepError(Throwable e) throws Throwable {
        view.onBasketRefresh();
        view.showBasketHint(Strings.getString("choose_shoppingcart_error_local"), Strings.getString("STR_OK"));
    }

    @Override
    public void onMinimizeClicked() {
        view.showBasketMessage(Strings.getString("applications_garneto_please_wait"));
        // Merge path: same shape as onMobileClicked but with source "merge" and no
        // isReadyForCheckout step first.
        subscriptions.add(cartRepository.getCart()
                .flatMap(ChooseCartPresenter::localItems)
                .flatMap(this::mergeCarts)
                .toList()
                .toObservable()
                .flatMap(this::keepLocal)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::onRemoteKept, this::onRemoteKeepError)
        );
    }

    @Override
    public void onMonitorClicked() {
        view.showBasketMessage(Strings.getString("applications_garneto_please_wait"));
        // Discard path: a single isCartEmpty call with no add step, reported through onDeleted and
        // onDeleteError.
        subscriptions.add(cartRepository.isCartEmpty()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::onDeleted, this::onDeleteError)
        );
    }

    @Override
    public void onStart() {
        // Passes the fixed screen name "ChooseCart" to the shopping cart service.
        settings.applyCoupons("ChooseCart");
    }

    private Observable<Boolean> keepLocal(List list) throws Throwable {
        return cartRepository.isCartEmpty();
    }

    private Observable<Boolean> mergeCarts(List list) throws Throwable {
        return cartRepository.addItems(list, "merge");
    }

    /**
     * Wraps the items in Observable.just so the step can be a flatMap; the result is the same as a
     * map.
     */
    private static ObservableSource<List<GetShoppingCartResponse.Item>> localItems(GetShoppingCartResponse getShoppingCartResponse) {
        return Observable.just(getShoppingCartResponse.getCart().getItems());
    }

    private void onRemoteKept(Boolean flag) throws Throwable {
        view.onBasketRefresh();
        view.clearBasket();
    }

    /**
     * Unlike the local path's handler, this one prints the stack trace before showing its hint.
     */
    private void onRemoteKeepError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.onBasketRefresh();
        view.showBasketHint(Strings.getString("choose_shoppingcart_error_both"), Strings.getString("STR_OK"));
    }

    private void onDeleted(Boolean flag) throws Throwable {
        view.onBasketRefresh();
        view.clearBasket();
    }

    /**
     * The error text here is the one for failing to delete, separate from the local and merge
     * errors.
     */
    private void onDeleteError(Throwable e) {
        e.printStackTrace();
        view.onBasketRefresh();
        view.showBasketHint(Strings.getString("choose_shoppingcart_error_deleting_local"), Strings.getString("STR_OK"));
    }
}
