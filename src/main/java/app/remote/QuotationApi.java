package app.remote;

import com.torlera.core.models.presenters.QuotationFilterEvent;
import com.torlera.core.models.services.GetQuoteDetailResponse;
import com.torlera.core.models.services.GetQuotesListResponse;

import eg.c_2;

/**
 * Quote list, detail and count lookups, plus a reset of the stored quotation filter.
 */
public interface QuotationApi {
    void resetQuotationFilter();

    c_2<GetQuoteDetailResponse> getQuoteDetail(String quoteId);

    c_2<Integer> getQuoteCount();

    c_2<GetQuotesListResponse> getQuotesList(QuotationFilterEvent filter, boolean isTopOfStack);
}
