/*
 * Presents one order template. loadOrderTemplate fetches product data for the template's EANs and
 * keeps the response. The injected mapper combines that response with the EANs and counts into
 * display items, which the view shows and search filters by name. Item selection builds a list of
 * EANs, where an empty list means every article. retry turns the selected or all usable articles
 * into cart items, swaps unavailable ones for a substitute with the same packaging unit, takes
 * quantities from the template and adds them in one request. retry relies on productResponse, eans
 * and counts from an earlier load, and all streams share one CompositeDisposable.
 */
package app.presenter;

import app.mapping.OrderTemplateItemMapper;
import app.remote.CartService;
import app.remote.ProductDataService;
import app.remote.ShoppingCartService;
import app.shop.MainThreadScheduler;
import app.shop.Strings;
import app.ui.OrderTemplatesDetailView;

import com.google.common.base.Optional;
import com.torlera.core.models.services.GetMultipleProductDataResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.GetSingleProductDataResponse;
import com.torlera.core.models.views.OrderTemplatesDetailDisplayItem;

import io.reactivex.rxjava3.core.Observable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class OrderTemplatesDetailPresenter implements OrderTemplatesView {

    private final OrderTemplatesDetailView view;
    private final ProductDataService articleService;
    private final CartService templateService;
    private final ShoppingCartService analytics;
    /**
     * Used as the combiner in loadOrderTemplate's combineLatest, turning the product response,
     * EANs and counts into the list of display items.
     */
    private final OrderTemplateItemMapper scheduler;
    /**
     * Holds the load and add-to-cart streams; onStop clears it so it can take new streams,
     * onDestroy disposes it for good.
     */
    private final CompositeDisposable subscriptions;

    /**
     * Stored by storeProductResponse when the load stream emits; collectArticles reads it, so
     * retry needs an earlier load to have delivered it.
     */
    private GetMultipleProductDataResponse productResponse;

    /**
     * The full loaded list, which search always filters from.
     */
    private List<OrderTemplatesDetailDisplayItem> templateItems;
    /**
     * The list last shown; search compares against it to skip redrawing an unchanged result.
     */
    private List<OrderTemplatesDetailDisplayItem> filteredItems;
    /**
     * Set by loadOrderTemplate. counts.get(i) is the quantity for eans.get(i), so entries may be
     * replaced in place but never reordered or removed.
     */
    private List<String> eans;
    private List<Integer> counts;
    /**
     * An empty list means "all articles". onItemSelected does not check for duplicates, and
     * onItemDeselected removes one occurrence at a time.
     */
    public List<String> selectedEans;

    @Inject
    public OrderTemplatesDetailPresenter(OrderTemplatesDetailView view, ProductDataService articleService, CartService templateService, ShoppingCartService analytics, OrderTemplateItemMapper scheduler) {
        this.view = view;
        this.articleService = articleService;
        this.templateService = templateService;
        this.analytics = analytics;
        this.scheduler = scheduler;

        subscriptions = new CompositeDisposable();
        selectedEans = new ArrayList<>();
    }

    // map an article to a shopping cart item
    private GetShoppingCartResponse.Item createCartItem(GetMultipleProductDataResponse.MultipleProductArticle article) {

        // get count from order-template
        int count = -1;
        // c ends as indexOf's first index of the article's EAN, so duplicate EANs share the first
        // entry's count; with no match count stays -1. Example: eans [A, B], counts [3, 5],
        // article B gives c = 1 and count 5.
        int c = -1;
        for (String code : eans) {
            if (code.equals(article.getEan())) {
                c = eans.indexOf(code);
            }
        }
        if (c > -1) {
            count = counts.get(c);
        }

        GetShoppingCartResponse.Item item = new GetShoppingCartResponse.Item();
        item.setName(article.getName());
        item.setDesignation(article.getDesignation());
        item.setImageUrl(article.getImageUrl());
        item.setEan(article.getEan());
        item.setArticle(article.getNumber());
        item.setProduct(article.getProduct());
        // The packaging unit is cast to int for the cart item.
        item.setPu((int) article.getPu());
        item.setCount(count);
        return item;
    }

    //
    // Response processing
    //

    // collect the selected (or all) articles with status OK or ERROR_NOTAVAILABLE and count them
    private Iterable<GetMultipleProductDataResponse.MultipleProductArticle> collectArticles(final int[] success, final List list) throws Throwable {
        List<GetMultipleProductDataResponse.MultipleProductArticle> articles = new ArrayList<>();
        // With a selection, articles follow selection order, each taken as the first product-data
        // article with that EAN; an EAN selected twice is counted and added twice, and a selected
        // EAN absent from the response is skipped.
        if (selectedEans.size() > 0) {
            for (String selectedEan : selectedEans) {
                GetMultipleProductDataResponse.MultipleProductArticle article = null;
                for (GetMultipleProductDataResponse.MultipleProductArticle productData : productResponse.getArticles()) {
                    if (productData.getEan().equals(selectedEan)) {
                        article = productData;
                        break;
                    }
                }
                if (article != null) {
                    // Articles with any other status are neither added nor counted.
                    if (article.getStatusCode().equals("OK") || article.getStatusCode().equals("ERROR_NOTAVAILABLE")) {
                        // success[0] counts here, before unavailable articles are resolved.
                        // Articles later dropped for lack of a substitute are subtracted again
                        // in retry.
                        success[0]++;
                        articles.add(article);
                    }
                }
            }
        } else {
            // Empty selection means every article, in response order.
            for (GetMultipleProductDataResponse.MultipleProductArticle article : productResponse.getArticles()) {
                if (article.getStatusCode().equals("OK") || article.getStatusCode().equals("ERROR_NOTAVAILABLE")) {
                    success[0]++;
                    articles.add(article);
                }
            }
        }

        return articles;
    }

    // map article that is currently not available
    private Optional<GetMultipleProductDataResponse.MultipleProductArticle> mapToArticle(GetMultipleProductDataResponse.MultipleProductArticle requestedArticle, GetSingleProductDataResponse availableArticle) throws Throwable {

        // find the article with the same packaging unit
        for (GetSingleProductDataResponse.Article article : availableArticle.getArticles()) {
            // Only the first substitute whose packaging unit equals the requested one is used; for
            // a requested pu of 10 with substitutes of pu 5 and 10, the pu-10 one is taken.
            if (requestedArticle.getPu() == article.getPu()) {

                // transform to cart item
                GetMultipleProductDataResponse.MultipleProductArticle cartArticle = new GetMultipleProductDataResponse.MultipleProductArticle();
                cartArticle.setEan(article.getEan());

                // update ean on tempate item
                for (String code : eans) {
                    if (code.equals(requestedArticle.getEan())) {
                        int c = eans.indexOf(code);
                        eans.set(c, article.getEan());
                        break;
                    }
                }

                cartArticle.setNumber(article.getNumber());
                // Product number, name and designation come from the single-product response, not
                // from the chosen article.
                cartArticle.setProduct(availableArticle.getNumber());
                cartArticle.setName(availableArticle.getName());
                cartArticle.setDesignation(availableArticle.getDesignation());
                cartArticle.setPu(article.getPu());

                // take the image url of assets with type 1
                for (GetSingleProductDataResponse.Asset asset : availableArticle.getAssets()) {
                    // With several type-1 assets the last one's first data URL wins; with none, no
                    // image URL is set.
                    if ("1".equals(asset.getType())) {
                        GetSingleProductDataResponse.Asset.Data imageData = asset.getData().get(0);
                        cartArticle.setImageUrl(imageData.getUrl());
                    }
                }

                return Optional.of(cartArticle);
            }
        }

        // no matching article
        return Optional.absent();
    }

    /**
     * Prints the failure and returns absent, which retry filters out like an article
     * without a substitute.
     */
    private static Optional<GetMultipleProductDataResponse.MultipleProductArticle> logError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
        return Optional.absent();
    }

    // try to fetch another article that is avaiable
    private Observable<Optional<GetMultipleProductDataResponse.MultipleProductArticle>> resolveArticle(GetMultipleProductDataResponse.MultipleProductArticle article) throws Throwable {
        // Only unavailable articles cause a lookup; a lookup failure turns into absent through
        // logError rather than failing the whole add-to-cart stream.
        if ("ERROR_NOTAVAILABLE".equals(article.getStatusCode())) {
            return articleService.getSingleProductData(article.getEan())
                    .map((availableArticle) -> mapToArticle(article, availableArticle))
                    .onErrorReturn((throwable) -> logError(throwable));
        }

        return Observable.just(Optional.of(article));
    }

    private Observable<Boolean> fetchTemplate(final List list) throws Throwable {
        // All resolved cart items go out in one addItems call tagged "order-template".
        return templateService.addItems(list, "order-template");
    }

    //
    // Rx callbacks
    //

    // success all articles to cart added
    private void onAddAllSuccess(int[] success, Boolean bool) throws Throwable {
        // Closes and hides the detail, clears the selection and resets the header to the all-items
        // prompt before reporting how many were added.
        view.onOrderTemplateClose();
        view.hideOrderTemplateDetail();
        selectedEans.clear();
        view.showOrderTemplateError(Strings.getString("mywuerth_templates_detail_addallitems"));

        String s = Strings.getString("productsearch_added_to_cart");
        // success[0] is the count collected minus those dropped; 4 collected with 1 lacking a
        // substitute gives 3.
        String successMessage = MessageFormat.format(s, success[0]);
        view.showOrderTemplateNote(successMessage);
    }

    // there was an error to add some or all articles to cart
    private void onAddAllError(Throwable throwable) throws Throwable {
        // Unlike the success path, the selection is not cleared here.
        throwable.printStackTrace();
        view.onOrderTemplateClose();
        view.showOrderTemplateHint(Strings.getString("wuerthapp_error_unknown"));
    }

    private GetMultipleProductDataResponse storeProductResponse(GetMultipleProductDataResponse response) throws Throwable {
        this.productResponse = response;
        return response;
    }

    private void onTemplatesLoaded(List list) throws Throwable {
        // Both fields start as the same list; search replaces filteredItems with a new list only
        // when its result differs.
        this.templateItems = list;
        filteredItems = list;

        view.onOrderTemplateOpen();
        view.showOrderTemplateDetails(list);
    }

    private void onTemplatesError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
        view.onOrderTemplateOpen();
        view.showOrderTemplateHint(Strings.getString("mywuerth_templates_detail_errorloading"));
    }

    //
    // View Methods
    //
    @Override
    public void onStop() {
        // clear disposes the running streams but keeps the container usable for later loads.
        subscriptions.clear();
    }

    @Override
    public void onItemDeselected(OrderTemplatesDetailDisplayItem item) {
        // The header then shows the remaining count, or the all-items prompt once the selection is
        // empty, matching retry's empty-means-all rule.
        selectedEans.remove(item.getEan());
        if (selectedEans.size() > 0) {
            view.showOrderTemplateError(MessageFormat.format(Strings.getString("mywuerth_all_to_cart_select_mode"), selectedEans.size()));
        } else {
            view.showOrderTemplateError(Strings.getString("mywuerth_templates_detail_addallitems"));
        }
    }

    @Override
    public void loadOrderTemplate(List<String> eans, List<Integer> counts) {
        // Kept by reference, so mapToArticle's EAN replacements also change the caller's list.
        this.eans = eans;
        this.counts = counts;

        view.onOrderTemplateRefresh();
        view.showOrderTemplateError(Strings.getString("mywuerth_templates_detail_addallitems"));

        // The two just sources emit once each, so the mapper runs once for each response the
        // product request emits.
        subscriptions.add(Observable.combineLatest(
                articleService.getMultipleProductData(eans).map(this::storeProductResponse),
                Observable.just(eans),
                Observable.just(counts),
                scheduler
        )
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::onTemplatesLoaded, this::onTemplatesError)
        );
    }

    @Override
    public void retry() {
        // One-element array so the stream lambdas can update a shared counter that onAddAllSuccess
        // later reads.
        final int[] success = {0};

        view.showOrderTemplateTitle(Strings.getString("loading_dialog_add_to_cart_multiple"));
        subscriptions.add(

                // map every article to a cart item
                Observable.just(selectedEans)

                    // collect all available articles
                    .flatMapIterable((list) -> collectArticles(success, list))

                    // some of them can't be bought, replace them with available articles
                    .flatMap(this::resolveArticle)

                    .filter((optional) -> {
                        if (!optional.isPresent()) {
                            success[0]--;
                        }
                        return optional.isPresent();
                    })
                    .map(Optional::get)

                    .map(this::createCartItem)

                    // collect them into one list and add them to the cart
                    .toList()

                    .toObservable()
                    .flatMap(this::fetchTemplate)

                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getInstance())
                    .subscribe(
                            (values) -> onAddAllSuccess(success, values),
                            (throwable) -> onAddAllError(throwable)
                    )
        );
    }

    /**
     * Case-insensitive substring match on the item name, using the default locale, keeping input
     * order; an empty filter keeps every item.
     */
    List<OrderTemplatesDetailDisplayItem> filterTemplates(List<OrderTemplatesDetailDisplayItem> items, String filter) {
        List<OrderTemplatesDetailDisplayItem> filteredItems = new ArrayList<>();

        // iterate through list and add article to filtered if it matches
        for (OrderTemplatesDetailDisplayItem item : items) {
            if (item.getName().toLowerCase().contains(filter.toLowerCase())) {
                filteredItems.add(item);
            }
        }
        return filteredItems;
    }

    @Override
    public void onDestroy() {
        // After dispose, any stream added to the container is disposed at once.
        subscriptions.dispose();
    }

    @Override
    public void onItemInfoRequested(OrderTemplatesDetailDisplayItem item) {
        analytics.showTitle("product");
        view.showOrderTemplateWarning(item.getEan());
    }

    @Override
    public void search(String filterText) {
        // Ignored until a load has delivered templateItems.
        if (this.templateItems != null) {
            // filter articles through user input
            List<OrderTemplatesDetailDisplayItem> filteredItems = filterTemplates(this.templateItems, filterText);

            // compare with the previously filtered list and return if they are equal
            if (filteredItems.equals(this.filteredItems)) {
                return;
            }

            this.filteredItems = filteredItems;

            view.showOrderTemplateDetails(filteredItems);

            // A non-empty result clears the detail message; an empty one shows the no-result text
            // instead.
            if(filteredItems.size() > 0){
                view.clearOrderTemplateDetail();
            }else{
                view.showOrderTemplateMessage(Strings.getString("error_no_result"));
            }
        }
    }

    @Override
    public void onItemSelected(OrderTemplatesDetailDisplayItem item) {
        // Header shows the new selection count, formatted into the select-mode string.
        selectedEans.add(item.getEan());
        view.showOrderTemplateError(MessageFormat.format(Strings.getString("mywuerth_all_to_cart_select_mode"), selectedEans.size()));
    }

    @Override
    public void trackScreen() {
        analytics.applyCoupons("OrderTemplatesDetail");
    }
}
