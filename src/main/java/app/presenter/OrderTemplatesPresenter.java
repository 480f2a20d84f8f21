/*
 * Loads order templates, removes null articles together with their counts, caches the filtered
 * response, maps it to display items and shows them. A tapped template then has its articles and
 * counts shown from that cache. The fetch runs on a background scheduler, and results and errors
 * arrive on the main thread. Both paths first call onOrderTemplatesOpen, then show either the list
 * or a note.
 */
package app.presenter;

import com.torlera.core.models.services.GetOrderTemplatesResponse;
import com.torlera.core.models.views.OrderTemplatesOverviewDisplayItem;

import app.mapping.OrderTemplatesMapper;

import app.errors.NoOrderTemplatesException;

import app.shop.Localizer;
import app.shop.MainThreadScheduler;

import app.remote.OrderTemplateService;
import app.remote.ShoppingCartService;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import javax.inject.Inject;

/**
 * Keeps the last loaded response, because onTemplateClicked looks templates up in it by sku.
 */
public class OrderTemplatesPresenter implements OrderTemplatesOverviewView {
    private final app.ui.OrderTemplatesOverviewView view;
    private final OrderTemplateService repository;
    private final ShoppingCartService tracker;
    private final CompositeDisposable disposables;
    /**
     * Null until a load succeeds, so onTemplateClicked must only be called after loadTemplates has
     * delivered a response.
     */
    private GetOrderTemplatesResponse templatesResponse;
    /**
     * Serves as the map function that turns the cached response into the list handed to the view.
     */
    private final OrderTemplatesMapper scheduler;
    
    @Inject
    public OrderTemplatesPresenter(final app.ui.OrderTemplatesOverviewView view, final OrderTemplateService repository, final ShoppingCartService tracker, final OrderTemplatesMapper scheduler) {
        this.view = view;
        this.repository = repository;
        this.tracker = tracker;
        this.scheduler = scheduler;
        this.disposables = new CompositeDisposable();
    }
    
    /**
     * Articles and counts are parallel lists, so every removed article must take the count at the
     * same index with it. Example: articles [A, null, B] with counts [1, 2, 3]. At the null, the
     * article is removed and nextIndex() is 1, so counts becomes [1, 3].
     */
    private void removeEmptyArticles(final GetOrderTemplatesResponse getOrderTemplatesResponse) {
        for (final GetOrderTemplatesResponse.Templates templates : getOrderTemplatesResponse.getTemplates()) {
            final ListIterator<String> listIterator = templates.getArticles().listIterator();
            while (listIterator.hasNext()) {
                if (listIterator.next() == null) {
                    listIterator.remove();
                    // after the removal nextIndex() is the position of the removed article
                    templates.getCounts().remove(listIterator.nextIndex());
                }
            }
        }
    }
    
    private void showTemplates(final List list) throws Throwable {
        this.view.onOrderTemplatesOpen();
        this.view.showOrderTemplatesOverview(list);
    }
    
    /**
     * Filters the response in place before storing it, so both the cache and the mapper see lists
     * without null articles.
     */
    private GetOrderTemplatesResponse cacheTemplates(final GetOrderTemplatesResponse templatesResponse) throws Throwable {
        this.removeEmptyArticles(templatesResponse);
        this.templatesResponse = templatesResponse;
        return templatesResponse;
    }
    
    private void showTemplatesError(final Throwable t) throws Throwable {
        this.view.onOrderTemplatesOpen();
        // A NoOrderTemplatesException means no templates exist; any other error shows the generic message.
        if (t instanceof NoOrderTemplatesException) {
            final app.ui.OrderTemplatesOverviewView view = this.view;
            final StringBuilder sb = new StringBuilder();
            sb.append(Localizer.getString("STR_OrderTemplate_No_Templates"));
            sb.append("\n\n");
            sb.append(Localizer.getString("STR_OrderTemplate_No_Templates_Hint"));
            view.showOrderTemplatesNote(sb.toString());
        }
        else {
            this.view.showOrderTemplatesNote(Localizer.getString("mywuerth_ordertemplates_unknown_error"));
        }
    }
    
    @Override
    public void onStop() {
        // clear disposes pending loads but keeps the composite usable, so loadTemplates can run
        // again after a restart.
        this.disposables.clear();
    }
    
    @Override
    public void onDestroy() {
        // After dispose, anything added to the composite is disposed at once, so later loads never
        // reach the view.
        this.disposables.dispose();
    }
    
    @Override
    public void loadTemplates() {
        // Sets the title and empties the list before the request, so old templates are not visible
        // while loading.
        this.view.showTitle(Localizer.getString("mywuerth_mainitem_templates"));
        this.view.clearOrderTemplates();
        // Caching runs before mapping, so the mapper receives the filtered response. A failure in
        // the fetch or in either map step reaches showTemplatesError.
        this.disposables.add(this.repository.getOrderTemplates().map(response -> this.cacheTemplates(response)).map(this.scheduler).subscribeOn(SchedulerProvider.background()).observeOn(MainThreadScheduler.getInstance()).subscribe(list -> this.showTemplates(list), (final Throwable t) -> this.showTemplatesError(t)));
    }
    
    @Override
    public void onTemplateClicked(final OrderTemplatesOverviewDisplayItem templateId) {
        // If no template matches, the view receives these two empty lists.
        List<String> list = new ArrayList<String>();
        List<Integer> list2 = new ArrayList<Integer>();
        for (final GetOrderTemplatesResponse.Templates templates : this.templatesResponse.getTemplates()) {
            // Matches by sku against the id carried by the tapped display item, and stops at the
            // first match.
            if (templates.getSku().equals(templateId.getTemplateId())) {
                list = templates.getArticles();
                list2 = templates.getCounts();
                break;
            }
        }
        this.view.showOrderTemplateQuantities(list, list2);
    }
    
    @Override
    public void trackScreen() {
        // Passes a fixed tag to the cart service.
        this.tracker.applyCoupons("OrderTemplates");
    }
}
