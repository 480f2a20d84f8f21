/*
 * Converts a scanned article into a cart item and merges its serial number with the serial number
 * of an item already stored under the same EAN. addArticle runs the mapper, then mergeCartItem,
 * then hands the merged item to cartRepository.removeItem and emits that call's Boolean result.
 */
package app.cart.units;

import com.torlera.core.models.database.FendeMexCartItem;
import com.torlera.core.models.views.FendeMexArticle;

import io.reactivex.rxjava3.core.Observable;

import app.mapping.FendeMexArticleMapper;

import app.contracts.FendeMexCartStore;
import javax.inject.Inject;

public class FendeMexSerialMerger {
    private final FendeMexCartStore cartRepository;
    private final FendeMexArticleMapper cartUpdater;

    @Inject
    public FendeMexSerialMerger(FendeMexCartStore cartRepository,
            FendeMexArticleMapper cartUpdater) {
        this.cartRepository = cartRepository;
        this.cartUpdater = cartUpdater;
    }

    /**
     * Looks up the stored item by the article's EAN. The incoming item's serial is changed only
     * when a stored item exists and its serial is non-null; otherwise the item is returned
     * untouched.
     */
    private FendeMexCartItem mergeCartItem(FendeMexArticle article, FendeMexCartItem item)
            throws Throwable {
        FendeMexCartItem stored = cartRepository.getItem(article.getEan());
        boolean hasStoredSerials = null != stored && null != stored.getSerialNumber();
        if (hasStoredSerials) {
            String mergedSerials = joinSerialNumbers(stored.getSerialNumber(), item
                    .getSerialNumber());
            item.setSerialNumber(mergedSerials);
        }
        return item;
    }

    public Observable<Boolean> addArticle(FendeMexArticle article) {
        return Observable.just(article)
                .map(cartUpdater)
                .map(item -> mergeCartItem(article, item))
                .map(cartRepository::removeItem);
    }

    /**
     * Joins with "|" only when both values are non-empty. For example, "A" and "B" give "A|B", "A"
     * and "" give "A", and null and "B" give "B". When both are empty or null, existing is
     * returned as it is.
     */
    String joinSerialNumbers(String existing, String incoming) {
        if (null == incoming || incoming.isEmpty()) {
            return existing;
        }
        if (null == existing || existing.isEmpty()) {
            return incoming;
        }
        return existing + "|" + incoming;
    }
}
