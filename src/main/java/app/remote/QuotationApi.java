/*
 * Declares quotation operations: a filter reset that returns nothing, plus RxJava streams for one
 * quote's detail, the quote count and a quote list for a given filter.
 */
package app.remote;

import com.torlera.core.models.presenters.QuotationFilterEvent;
import com.torlera.core.models.services.GetQuoteDetailResponse;
import com.torlera.core.models.services.GetQuotesListResponse;

import io.reactivex.rxjava3.core.Observable;

public interface QuotationApi {
    void resetQuotationFilter();

    Observable<GetQuoteDetailResponse> getQuoteDetail(String quoteId);

    Observable<Integer> getQuoteCount();

    Observable<GetQuotesListResponse> getQuotesList(QuotationFilterEvent filter, boolean isTopOfStack);
}
