/*
 * Adds a queue of scanned codes to a cart and builds a display-ready result. addScanQueueToCart
 * splits the queue into EANs and article numbers and fetches product data for both.
 * processArticles then matches scanned items to returned articles, builds per-EAN position
 * metadata and calls the cart service. applyDisplayItems finally marks error articles and maps
 * everything to display items. A ShoppingCartException from the cart call becomes a normal result
 * carrying error articles; any other error reaches the subscriber.
 */
package app.cart.units;

import com.torlera.core.models.presenters.MultiScanItem;
import com.torlera.core.models.presenters.PositionMetaData;
import com.torlera.core.models.services.CreateShoppingCartResponse;
import com.torlera.core.models.services.GetMultipleProductDataResponse;
import com.torlera.core.models.usecases.AddScanQueueToCartResult;
import com.torlera.core.models.usecases.ScanQueueSplitResult;

import io.reactivex.rxjava3.core.Observable;

import app.mapping.MultipleProductStatusMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.errors.ShoppingCartException;

import app.shop.ScanQueueParser;

import app.remote.CartService;
import app.remote.ProductDataService;
import javax.inject.Inject;

public class ScanQueueCartAdder {
    private final CartService cartService;
    private final ProductDataService productService;
    private final MultipleProductStatusMapper articleMapper;
    private final ScanQueueParser scanQueueSplitter;

    @Inject
    public ScanQueueCartAdder(CartService cartService,
            ProductDataService productService,
            MultipleProductStatusMapper articleMapper,
            ScanQueueParser scanQueueSplitter) {
        this.cartService = cartService;
        this.productService = productService;
        this.articleMapper = articleMapper;
        this.scanQueueSplitter = scanQueueSplitter;
    }

    /**
     * allFound comes from the cart call. Any article with stock NOT_ORDERABLE forces
     * allArticlesFound to false, even when the cart reported success. The second flag is false on
     * this path, while handleError derives it from the error articles.
     */
    private static AddScanQueueToCartResult createResult(Map map, List list,
            GetMultipleProductDataResponse response, Boolean allFound) throws Throwable {
        AddScanQueueToCartResult result = new AddScanQueueToCartResult(
                allFound.booleanValue(), false, response.getArticles(), map);
        if (list.size() > 0) {
            result.setAllArticlesFound(false);
        }
        return result;
    }

    private static Observable<AddScanQueueToCartResult> handleError(GetMultipleProductDataResponse response,
            Map map, Throwable e) throws Throwable {
        // Only ShoppingCartException is turned into a result. Any other error goes to Observable.error
        // unchanged.
        if (!(e instanceof ShoppingCartException)) {
            return Observable.error(e);
        }
        ShoppingCartException exception = (ShoppingCartException) e;
        List<CreateShoppingCartResponse.ErrorArticle> errorArticles =
                exception.getErrorArticles();
        List<String> errorMessages = exception.getErrorMessages();
        // For example, an exception with no messages but two error articles gives allArticlesFound
        // true and positionsAvailable true.
        boolean allArticlesFound = errorMessages == null || errorMessages.size() == 0;
        boolean positionsAvailable = errorArticles != null && errorArticles.size() > 0;
        AddScanQueueToCartResult result = new AddScanQueueToCartResult(allArticlesFound,
                positionsAvailable, response.getArticles(), map);
        result.setErrorArticles(errorArticles);
        return Observable.just(result);
    }

    /**
     * The order matters: matchArticles sets each item's article, and mapPositionMetaData relies on
     * that. The not-orderable filter runs over all returned articles, matched or not.
     */
    private Observable<AddScanQueueToCartResult> processArticles(ScanQueueSplitResult result, String cartId,
            GetMultipleProductDataResponse response) throws Throwable {
        List<GetMultipleProductDataResponse.MultipleProductArticle> articles = response.getArticles();
        List<MultiScanItem> matched = matchArticles(result.getScannedItems(), articles);
        Map metaByEan = mapPositionMetaData(matched);
        List notOrderable = filterNotOrderable(articles);
        // Observable.just(response) emits once, so one result is produced for each emission of
        // addMultiScanItems. onErrorResumeNext catches errors from that call and from
        // createResult.
        return Observable.combineLatest(Observable.just(response), cartService.addMultiScanItems(
                matched, cartId), (response1, allFound) -> createResult(metaByEan,
                notOrderable, response1, allFound)).onErrorResumeNext(e -> handleError(response,
                metaByEan, e));
    }

    /**
     * Error codes must be written onto the articles before mapping, so the display items show
     * them.
     */
    private AddScanQueueToCartResult applyDisplayItems(AddScanQueueToCartResult result)
            throws Throwable {
        List<GetMultipleProductDataResponse.MultipleProductArticle> articles = markErrorArticles(
                result.getArticles(), result.getErrorArticles());
        result.setScanDisplayItems(articleMapper.apply(articles, result.getPositionMetaDataMap()));
        return result;
    }

    public Observable<AddScanQueueToCartResult>
    addScanQueueToCart(List<String> queue, String cartId) {
        // The split runs immediately when this method is called, before anything subscribes.
        ScanQueueSplitResult result = scanQueueSplitter.splitScanQueue(queue);
        return productService.getMultipleProductDataFiltered(result.getScannedEans(),
                result.getScannedArticleNumbers()).flatMap(response -> processArticles(
                result, cartId, response)).map(result1 -> applyDisplayItems(result1));
    }

    List<GetMultipleProductDataResponse.MultipleProductArticle> filterNotOrderable(List<GetMultipleProductDataResponse.MultipleProductArticle> list) {
        List<GetMultipleProductDataResponse.MultipleProductArticle> notOrderable = new ArrayList<>();
        for (GetMultipleProductDataResponse.MultipleProductArticle article : list) {
            if ("NOT_ORDERABLE".equals(article.getStock())) {
                notOrderable.add(article);
            }
        }
        return notOrderable;
    }

    /**
     * Keeps one metadata entry per EAN and skips items without a matched article. A later item
     * replaces an entry only when the stored value is null or equals a freshly constructed
     * PositionMetaData. For example, three items for EAN E with default, X and Y metadata end up
     * with X.
     */
    Map<String, PositionMetaData> mapPositionMetaData(List<MultiScanItem> list) {
        Map<String, PositionMetaData> metaByEan = new HashMap<>();
        for (MultiScanItem item : list) {
            if (item.getArticle() == null) {
                continue;
            }
            String ean = item.getArticle().getEan();
            PositionMetaData existing = metaByEan.get(ean);
            if (existing == null || existing.equals(new PositionMetaData())) {
                metaByEan.put(ean, item.getPositionMetaData());
            }
        }
        return metaByEan;
    }

    /**
     * A null list returns the input as is. Otherwise a new list is returned, but it holds the same
     * article objects, so setStatusCode also changes the articles in the input list. When several
     * error articles share an EAN, the last one's error wins.
     */
    List<GetMultipleProductDataResponse.MultipleProductArticle>
    markErrorArticles(
            List<GetMultipleProductDataResponse.MultipleProductArticle> articles,
            List<CreateShoppingCartResponse.ErrorArticle> errorArticles) {
        if (errorArticles == null) {
            return articles;
        }
        List copy = new ArrayList<>(articles);
        for (GetMultipleProductDataResponse.MultipleProductArticle article : (List<GetMultipleProductDataResponse.MultipleProductArticle>) copy) {
            for (CreateShoppingCartResponse.ErrorArticle errorArticle : errorArticles) {
                if (article.getEan().equals(errorArticle.getEan())) {
                    article.setStatusCode(errorArticle.getError());
                }
            }
        }
        return copy;
    }

    /**
     * Each scanned item takes the first remaining article whose EAN or article number matches.
     * That article is then removed, so it cannot be matched twice. For example, two scans of EAN E
     * with one returned article E leave the second scan without an article.
     */
    List<MultiScanItem> matchArticles(List<MultiScanItem> list,
            List<GetMultipleProductDataResponse.MultipleProductArticle> articles) {
        List<MultiScanItem> matched = new ArrayList<>();
        List remaining = new ArrayList<>(articles);
        for (MultiScanItem item : list) {
            for (GetMultipleProductDataResponse.MultipleProductArticle article : (List<GetMultipleProductDataResponse.MultipleProductArticle>) remaining) {
                String ean = item.getEan();
                int numberMatch = 1;
                int eanMatches = ean != null && item.getEan().equals(article.getEan()) ?
                        1 : 0;
                if (item.getArticleNumber() == null || !item.getArticleNumber()
                        .equals(article.getNumber())) {
                    numberMatch = 0;
                }
                if (eanMatches != 0 || numberMatch != 0) {
                    item.setArticle(article);
                    // The break right after remove ends the loop over remaining before it can
                    // continue on the list it just changed, which would otherwise throw
                    // ConcurrentModificationException.
                    remaining.remove(article);
                    break;
                }
            }
            // Unmatched items are kept too, with no article set, which is why mapPositionMetaData
            // checks for null.
            matched.add(item);
        }
        return matched;
    }
}
