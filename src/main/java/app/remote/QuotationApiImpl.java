/*
 * Fetches quote lists and quote details through ApiClient and keeps a shared count of quotes whose
 * IDs are not in a stored seen list. That list is held in SecureStorage under
 * "preferences_seen_quotes" as one string, which SemicolonListUtils splits and joins. Every list
 * fetch made without a filter event rewrites the stored list through
 * QuotationHelper.filterExisting. resetQuotationFilter pushes a value into a subject, and the
 * count stream then fetches an unfiltered list and counts the quotes that do not match the stored
 * IDs.
 */
package app.remote;

import com.google.common.base.Optional;
import com.torlera.core.models.presenters.QuotationFilterEvent;
import com.torlera.core.models.services.GetQuoteDetailRequest;
import com.torlera.core.models.services.GetQuoteDetailResponse;
import com.torlera.core.models.services.GetQuotesListRequest;
import com.torlera.core.models.services.GetQuotesListResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import app.errors.NotLoggedInException;
import app.errors.QuoteRetrievalException;
import app.errors.OfferException;
import app.errors.FeatureNotAvailableException;
import app.errors.UnknownErrorException;

import app.shop.MainThreadScheduler;
import app.shop.QuotationHelper;
import app.shop.SessionState;

import app.cart.SemicolonListUtils;

import app.contracts.SecureStorage;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class QuotationApiImpl implements QuotationApi {
    private final ApiClient client;

    private final QuotationHelper quotesHelper;

    private final SecureStorage preferences;

    /**
     * This is a PublishSubject, so it holds no value, and an emission sent before the count stream
     * has a subscriber is lost.
     */
    private final Subject<Boolean> filterSubject;

    /**
     * Built once and handed out by every getQuoteCount call, so all subscribers share one
     * upstream.
     */
    private final Observable<Integer> quotesCount;

    /**
     * Maps detail status codes. Only "OK" passes. "QUOTE_INACTIVE" gives
     * FeatureNotAvailableException, "ERROR_RETRIEVE_QUOTE" gives QuoteRetrievalException,
     * "ERROR_AUTHENTICATION" gives NotLoggedInException, and any other code gives
     * UnknownErrorException.
     */
    public static class QuoteDetailErrorChecker implements Function<GetQuoteDetailResponse, GetQuoteDetailResponse> {
        @Override
        public GetQuoteDetailResponse apply(GetQuoteDetailResponse response) {
            String code = response.getStatusCode();
            // A switch on a null String throws NullPointerException, so a null code never reaches
            // the default branch.
            switch (code) {
                case "QUOTE_INACTIVE":
                    throw new FeatureNotAvailableException();
                case "OK":
                    return response;
                case "ERROR_RETRIEVE_QUOTE":
                    throw new QuoteRetrievalException();
                case "ERROR_AUTHENTICATION":
                    throw new NotLoggedInException();
                default:
                    throw new UnknownErrorException();
            }
        }
    }

    /**
     * The list codes are plural ("QUOTES_INACTIVE", "ERROR_RETRIEVE_QUOTES"), unlike the codes in
     * the detail checker.
     */
    public static class QuotesListErrorChecker implements Function<GetQuotesListResponse, GetQuotesListResponse> {
        @Override
        public GetQuotesListResponse apply(GetQuotesListResponse response) {
            String statusCode = response.getStatusCode();
            switch (statusCode) {
                case "OK":
                    // An "OK" response with zero quotes becomes an OfferException, so subscribers
                    // never receive an empty list from here.
                    if (response.getQuotes().size() > 0) {
                        return response;
                    }
                    throw new OfferException();
                case "QUOTES_INACTIVE":
                    throw new FeatureNotAvailableException();
                case "ERROR_AUTHENTICATION":
                    throw new NotLoggedInException();
                case "ERROR_RETRIEVE_QUOTES":
                    throw new QuoteRetrievalException();
                default:
                    throw new UnknownErrorException();
            }
        }
    }

    @Inject
    public QuotationApiImpl(ApiClient client2, QuotationHelper quotesHelper2, SecureStorage preferences2) {
        this.client = client2;
        this.quotesHelper = quotesHelper2;
        this.preferences = preferences2;
        this.filterSubject = PublishSubject.create();
        // This must come after filterSubject is assigned, because createQuotesCount chains onto
        // that field.
        this.quotesCount = createQuotesCount();
    }

    /**
     * Narrows the stored IDs with filterExisting against this response, writes them back and
     * returns the response unchanged; this is the only place in the class that writes the key.
     */
    private GetQuotesListResponse markQuotesSeen(GetQuotesListResponse quotesListResponse) {
        List<String> seenIds = SemicolonListUtils.split(this.preferences.get("preferences_seen_quotes", ""));
        seenIds = this.quotesHelper.filterExisting(quotesListResponse, seenIds);
        this.preferences.put("preferences_seen_quotes", SemicolonListUtils.join(seenIds));
        return quotesListResponse;
    }

    // Shared count of quotes not yet seen, recomputed whenever the filter is reset
    private Observable<Integer> createQuotesCount() {
        // autoConnect subscribes to the subject on the first subscriber, and replay(1) hands the
        // latest count to later ones. flatMap lets overlapping resets run concurrent fetches.
        return this.filterSubject.flatMap(filter -> fetchQuoteCount(filter)).map(optional -> countUnseen(optional)).replay(1).autoConnect().subscribeOn(Schedulers.io());
    }

    /**
     * The Boolean is ignored. Having no session, or getting any request error, yields absent, and
     * countUnseen turns absent into 0. Because errors are caught on the inner stream, the shared
     * stream stays alive for later resets.
     */
    private Observable<Optional<GetQuotesListResponse>> fetchQuoteCount(Boolean filter) throws Throwable {
        if (!SessionState.hasSession()) {
            return Observable.just(Optional.absent());
        }
        return getQuotesList(null, false).map(Optional::of).onErrorReturnItem(Optional.absent());
    }

    /**
     * The seen list has already been narrowed by markQuotesSeen, since the fetch passed a null
     * event.
     */
    private Integer countUnseen(Optional optional) throws Throwable {
        if (!optional.isPresent()) {
            return Integer.valueOf(0);
        }
        List<String> seenIds = SemicolonListUtils.split(this.preferences.get("preferences_seen_quotes", ""));
        return Integer.valueOf(this.quotesHelper.countUnmatched((GetQuotesListResponse) optional.get(), seenIds));
    }

    /**
     * Only a null event counts as unfiltered; any event, even one without dates, leaves the seen
     * list untouched.
     */
    private GetQuotesListResponse markSeenIfUnfiltered(QuotationFilterEvent filter, GetQuotesListResponse response) throws Throwable {
        return filter == null ? markQuotesSeen(response) : response;
    }

    @Override
    public void resetQuotationFilter() {
        this.filterSubject.onNext(Boolean.valueOf(true));
    }

    @Override
    public Observable<GetQuoteDetailResponse> getQuoteDetail(String quotationNumber) {
        GetQuoteDetailRequest request = new GetQuoteDetailRequest();
        request.setQuoteNo(quotationNumber);
        return this.client.request(new Request<>(GetQuoteDetailResponse.class).setUrl("https://{domain}/EXT-REST-API/{company}/getQuoteDetail/{locale}/1.0;sid=").setRequestBody(request).setAuthenticationRequired(true).setCacheable(true).setErrorChecker(new QuoteDetailErrorChecker()));
    }

    @Override
    public Observable<Integer> getQuoteCount() {
        return this.quotesCount;
    }

    @Override
    public Observable<GetQuotesListResponse> getQuotesList(QuotationFilterEvent event, boolean resetCache) {
        if (resetCache) {
            // Asks the client to invalidate its "getQuotesList" entry before the cacheable request
            // below.
            this.client.invalidateCache("getQuotesList");
        }
        GetQuotesListRequest request = new GetQuotesListRequest();
        // Dates are sent only as a pair: an event that has a start but no end sets neither.
        if ((event != null ? event.getPeriodFrom() : null) != null && (event != null ? event.getPeriodTo() : null) != null) {
            request.setDateFrom(event.getPeriodFrom());
            request.setDateTo(event.getPeriodTo());
        }
        // The map runs on MainThreadScheduler, so the storage reads and writes happen there;
        // emissions then move back to the io scheduler.
        return this.client.request(new Request<>(GetQuotesListResponse.class).setUrl("https://{domain}/EXT-REST-API/{company}/getQuotesList/{locale}/1.0;sid=").setRequestBody(request).setAuthenticationRequired(true).setCacheable(true).setErrorChecker(new QuotesListErrorChecker())).observeOn(MainThreadScheduler.getInstance()).map(response -> markSeenIfUnfiltered(event, response)).observeOn(Schedulers.io());
    }
}
