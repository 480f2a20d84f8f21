/*
 * Loads, lists and deletes a user's subscriptions and reports the results to a list view.
 * loadSubscriptions flattens the overview response into single subscriptions, maps each one with
 * the injected mapper, gathers them into one list and hands it to a SubscriptionsCallback.
 * showProgress, hideList and trackScreen each pass their own callback, and the callbacks differ in
 * the view calls they make around the list. showProgress registers the presenter on the global
 * event bus and onDestroy unregisters it. While registered, position delete and update events set
 * needsRefresh so that the next trackScreen reloads. All requests share one CompositeDisposable.
 */
package app.presenter;

import com.google.common.eventbus.Subscribe;
import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.services.DeleteSubscriptionResponse;
import com.torlera.core.models.services.GetSubscriptionsOverviewResponse;
import com.torlera.core.models.views.SubscriptionsDisplayItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import app.errors.NoSubscriptionsException;
import app.mapping.SubscriptionMapper;
import app.remote.Analytics;
import app.remote.SubscriptionApi;
import app.shop.EventBusHolder;
import app.shop.MainThreadScheduler;
import app.shop.Strings;
import app.ui.SubscriptionsListView;

import java.text.MessageFormat;
import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class SubscriptionsOverviewPresenter implements app.presenter.SubscriptionsListView {
	private final SubscriptionsListView view;
	private final SubscriptionApi subscriptionService;
	private final Analytics tracker;
	/**
	 * Passed to map in loadSubscriptions, so it turns each single subscription into one display
	 * item.
	 */
	private final SubscriptionMapper scheduler;
	private final CompositeDisposable disposables;
	// Set by bus events when a subscription position changed; the list is reloaded on the next trackScreen().
	private boolean needsRefresh;

	@Inject
	public SubscriptionsOverviewPresenter(Analytics tracker, SubscriptionApi subscriptionService, SubscriptionMapper scheduler, SubscriptionsListView view) {
		this.tracker = tracker;
		this.subscriptionService = subscriptionService;
		this.scheduler = scheduler;
		this.view = view;
		disposables = new CompositeDisposable();
	}

	private void onDeleteSuccess(String requisitionId, DeleteSubscriptionResponse response) throws Throwable {
		tracker.trackSubscriptionDelete(requisitionId, "success");
		// The last argument false marks success; onDeleteError passes true in the same position.
		view.setSubscriptionsFlag(Strings.getString("subscription_delete_success"), requisitionId, false);
	}

	private void onDeleteError(String requisitionId, Throwable throwable) throws Throwable {
		throwable.printStackTrace();
		tracker.trackSubscriptionDelete(requisitionId, "error-unknown");
		view.setSubscriptionsFlag(Strings.getString("subscription_delete_unknown_error"), requisitionId, true);
	}

	/**
	 * A NoSubscriptionsException gets the empty-list message with a refresh action. Every other error gets
	 * the generic warning.
	 */
	private void showError(Throwable throwable) {
		throwable.printStackTrace();
		String notificationType = "web_warning";
		String errorMessage = Strings.getString("subscription_unknown_error_message");
		if (throwable instanceof NoSubscriptionsException) {
			errorMessage = Strings.getString("subscriptions_empty_error_message");
			notificationType = "interface_refresh";
		}
		view.showSubscriptionsRow(notificationType, errorMessage);
	}

	private void loadSubscriptions(final SubscriptionsCallback callback, boolean fetchTariffs) {
		// toList waits for the source to complete and then emits one list, so the callback gets
		// one list per load. An overview with no subscriptions gives an empty list to onSuccess,
		// not an error. Where subscribeOn sits in the chain does not matter: the request still
		// runs on the IO scheduler and results arrive on the main scheduler.
		disposables.add(subscriptionService.getSubscriptionsOverview(fetchTariffs).flatMap(response -> extractSubscriptions(response)).map(scheduler).toList().observeOn(MainThreadScheduler.getInstance()).subscribeOn(Schedulers.io()).subscribe(callback::onSuccess, throwable -> callback.onError(throwable)));
	}

	private static ObservableSource<GetSubscriptionsOverviewResponse.Subscription> extractSubscriptions(GetSubscriptionsOverviewResponse response) throws Throwable {
		// fromIterable emits one item per subscription, and the mapper then handles them one at a
		// time.
		return Observable.fromIterable(response.getSubscriptions());
	}

	@Override
	public void onPause2() {
		disposables.clear();
	}

	@Override
	public void onDestroy() {
		// Pairs with the register call in showProgress.
		EventBusHolder.getBus().unregister(this);
		disposables.dispose();
	}

	@Override
	public void showSubscriptionDetail(SubscriptionsDisplayItem subscriptionsDisplayItem) {
		String title = Strings.getString("subscription_delete_title");
		String message = MessageFormat.format(Strings.getString("subscription_delete_message"), subscriptionsDisplayItem.getTitle());
		String negativeButton = Strings.getString("STR_Cancel");
		String positiveButton = Strings.getString("STR_confirm_delete");
		view.showSubscriptionsDetails(title, message, negativeButton, positiveButton, subscriptionsDisplayItem.getRequisitionId());
	}

	@Override
	public void showProgress() {
		// Registers the @Subscribe handlers below on the global bus. Delete and update events set
		// needsRefresh only after this call.
		EventBusHolder.getBus().register(this);
		view.showTitle(Strings.getString("profile_subscriptions"));
		view.hideLoading();
		// The first load requests tariffs (true). Both success and error call view.showLoading
		// before showing the list or the message.
		loadSubscriptions(new SubscriptionsCallback() {
			@Override
			public void onSuccess(List<SubscriptionsDisplayItem> subscriptions) {
				view.showLoading();
				view.showSubscriptionsList(subscriptions);
			}

			@Override
			public void onError(Throwable throwable) {
				view.showLoading();
				showError(throwable);
			}
		}, true);
	}

	@Override
	public void showTitle(final String requisitionId) {
		view.showSubscriptionsTitle(Strings.getString("subscription_delete_loading_message"));
		// requisitionId is captured so both outcomes report the same id to analytics and to the
		// view.
		this.disposables.add(subscriptionService.deleteSubscription(requisitionId).observeOn(MainThreadScheduler.getInstance()).subscribeOn(Schedulers.io()).subscribe(deleteSubscriptionResponse -> onDeleteSuccess(requisitionId, deleteSubscriptionResponse), throwable -> onDeleteError(requisitionId, throwable)));
	}

	@Override
	public void hideList() {
		// This reload passes false for fetchTariffs, unlike the initial load and the event-driven
		// reload.
		loadSubscriptions(new SubscriptionsCallback() {
			@Override
			public void onSuccess(List<SubscriptionsDisplayItem> subscriptions) {
				view.showSubscriptionsEmpty();
				view.showSubscriptionsList(subscriptions);
			}

			@Override
			public void onError(Throwable throwable) {
				view.showSubscriptionsEmpty();
				showError(throwable);
			}
		}, false);
	}

	@Subscribe
	public void onSubscriptionPositionDelete(BusEvents.SubscriptionPositionDeleteEvent event) {
		// Only sets the flag; the reload waits for trackScreen, so several events before it cause
		// a single load.
		needsRefresh = true;
	}

	@Subscribe
	public void onSubscriptionPositionUpdate(BusEvents.SubscriptionPositionUpdateEvent event) {
		needsRefresh = true;
	}

	@Override
	public void showSubscriptionAction(SubscriptionsDisplayItem subscriptionsDisplayItem) {
		view.showSubscriptionsNote(subscriptionsDisplayItem.getRequisitionId());
	}

	@Override
	public void trackScreen() {
		tracker.trackScreenView("SubscriptionsOverview");
		if (needsRefresh) {
			// The flag is cleared before the request, so a failed reload is not retried on the
			// next trackScreen unless another event arrives.
			needsRefresh = false;
			loadSubscriptions(new SubscriptionsCallback() {
				@Override
				public void onSuccess(List<SubscriptionsDisplayItem> subscriptions) {
					view.showSubscriptionsList(subscriptions);
				}

				@Override
				public void onError(Throwable throwable) {
					showError(throwable);
				}
			}, true);
		}
	}

	/**
	 * Lets each caller of loadSubscriptions choose its own view updates for the list or the error.
	 */
	private interface SubscriptionsCallback {
		void onSuccess(List<SubscriptionsDisplayItem> subscriptions);

		void onError(Throwable err);
	}
}
