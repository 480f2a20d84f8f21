/*
 * Declares three order template calls: creating a template from a quote, listing templates, and
 * creating one from cart items; each result arrives as an Observable.
 */
package app.remote;

import com.torlera.core.models.services.CreateOrderTemplateFromQuoteResponse;
import com.torlera.core.models.services.CreateOrderTemplateResponse;
import com.torlera.core.models.services.GetOrderTemplatesResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface OrderTemplateService {
    Observable<CreateOrderTemplateFromQuoteResponse> createTemplateFromQuote(String title, String note, String quoteId, String resolveStrategy);

    Observable<GetOrderTemplatesResponse> getOrderTemplates();

    /**
     * The implementation copies only each item's EAN and count into the request.
     */
    Observable<CreateOrderTemplateResponse> createTemplate(String title, String note, List<GetShoppingCartResponse.Item> items);
}
