/*
 * Runs search-as-you-type. postSearchTerm and postSearchEvent push events into one shared
 * PublishSubject, and searchDebounced turns that stream into responses: it waits for 250 ms of
 * quiet and drops any search still running once a newer event arrives. A non-empty term goes to
 * the search endpoint; a null or empty term instead returns the history stored in SecureStorage as
 * JSON, which saveSearchHistory maintains. The class is a singleton, so every caller shares the
 * one event stream.
 */
package app.remote;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlera.core.models.services.DoSearchRequest;
import com.torlera.core.models.services.DoSearchResponse;
import com.torlera.core.models.services.SearchEventModel;
import com.torlera.core.models.services.helpers.Request;

import app.contracts.SecureStorage;
import app.errors.UnknownErrorException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.subjects.PublishSubject;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SearchServiceImpl implements SearchService {
    private final ApiClient requestManager;
    private final SecureStorage preferences;
    /**
     * A PublishSubject does not replay, so events posted before searchDebounced is subscribed are
     * lost. Each subscriber of searchDebounced receives every event posted after it subscribed.
     */
    private final PublishSubject<SearchEventModel> searchEvents = PublishSubject.create();

    @Inject
    public SearchServiceImpl(ApiClient requestManager, SecureStorage preferences) {
        this.requestManager = requestManager;
        this.preferences = preferences;
    }

    /**
     * Only a non-empty catalog id is set, wrapped in a one-element list. A null or "" id leaves
     * the request's catalog ids untouched.
     */
    private void addCatalogId(DoSearchRequest requestBody, String catalogId) {
        if (catalogId != null && catalogId.length() > 0) {
            List<String> catalogIds = new ArrayList<>();
            catalogIds.add(catalogId);
            requestBody.setCatalogIDs(catalogIds);
        }
    }

    /**
     * Builds a response from the saved history without any network call. Each entry becomes a
     * DIDYOUMEAN result whose label and value are the stored term. The status is set to OK only
     * when there is at least one entry, so an empty history gives a response with no status set, a
     * result count of 0 and an empty list.
     */
    private Observable<DoSearchResponse> loadSearchHistory() {
        DoSearchResponse searchResponse = new DoSearchResponse();
        List<String> searchHistory = new Gson().fromJson(preferences.get("preferences_search_history", "[]"), new TypeToken<ArrayList<String>>() {
        }.getType());
        List<DoSearchResponse.SearchResult> searchResults = new ArrayList<>();

        if (searchHistory.size() != 0) {
            for (String result : searchHistory) {
                searchResults.add(new DoSearchResponse.SearchResult()
                        .setLabel(result)
                        .setValue(result)
                        .setResultType("DIDYOUMEAN"));
            }

            searchResponse.setStatusCode("OK");
        }

        searchResponse.setSearchResult(searchResults);
        searchResponse.setResultCount(searchResults.size());

        return Observable.just(searchResponse);
    }

    private Observable<DoSearchResponse> searchFromEvent(SearchEventModel searchEvent) throws Throwable {
        String searchWord = searchEvent.getSearchTerm();
        String compressedWord = searchEvent.getCompressedSearchTerm();
        String catalogId = searchEvent.getCatalogId();

        // Example: term "drill", compressed term "" and catalog "A1" send searchTerm drill and
        // catalogIDs [A1], and leave the compressed term unset.
        if (searchWord != null && searchWord.length() > 0) {
            DoSearchRequest requestBody = new DoSearchRequest();
            requestBody.setSearchTerm(searchWord);

            if (compressedWord != null && compressedWord.length() > 0) {
                requestBody.setCompressedSearchTerm(compressedWord);
            }

            addCatalogId(requestBody, catalogId);

            // Each response is tagged with the term that produced it. Under switchMap, a request
            // made for an outdated event is unsubscribed rather than delivered.
            return requestManager.request(new Request<>(DoSearchResponse.class)
                    .setCacheable(true)
                    .setUrl("https://{domain}/EXT-REST-API/{company}/doSearch/{locale}/1.2;sid=")
                    .setRequestBody(requestBody)
                    .setErrorChecker(new SearchResultChecker()))
                    .map(response -> withSearchTerm(searchWord, response));
        } else {
            // an empty search term shows the stored search history
            return loadSearchHistory();
        }
    }

    /**
     * Sets the term on the response in place and returns the same object, so it fits a map step.
     */
    private static DoSearchResponse withSearchTerm(String searchWord, DoSearchResponse response) throws Throwable {
        response.setSearchTerm(searchWord);
        return response;
    }

    @Override
    public Observable<DoSearchResponse> searchCompressed(String compressedSearchTerm, String catalogId) {
        // Uses the same endpoint and checker as searchFromEvent, but sends only the compressed
        // term and does not tag the result with a search term.
        String urlPattern = "https://{domain}/EXT-REST-API/{company}/doSearch/{locale}/1.2;sid=";

        DoSearchRequest requestBody = new DoSearchRequest();
        requestBody.setCompressedSearchTerm(compressedSearchTerm);

        addCatalogId(requestBody, catalogId);

        return requestManager.request(new Request<>(DoSearchResponse.class)
                .setCacheable(true)
                .setUrl(urlPattern)
                .setRequestBody(requestBody)
                .setErrorChecker(new SearchResultChecker()));
    }

    @Override
    public void postSearchTerm(String searchTerm) {
        // The event carries only the term, with no compressed term or catalog id, so
        // searchFromEvent sends just the term.
        SearchEventModel event = new SearchEventModel().setSearchTerm(searchTerm);
        searchEvents.onNext(event);
    }

    @Override
    public void postSearchEvent(SearchEventModel event) {
        searchEvents.onNext(event);
    }

    @Override
    public Observable<DoSearchResponse> searchDebounced(Scheduler scheduler) {
        // throttleWithTimeout emits an event only after 250 ms pass with no newer one, timed on
        // the given scheduler. For example, posting d, dr and dri 100 ms apart triggers a single
        // search, for dri. switchMap then drops the previous search whenever a new event passes
        // through.
        return searchEvents
                .throttleWithTimeout(250, TimeUnit.MILLISECONDS, scheduler)
                .switchMap(this::searchFromEvent);
    }

    @Override
    public void saveSearchHistory(String searchTerm) {
        // A null term is ignored, while an empty term is stored like any other.
        if (searchTerm != null) {
            List<String> searchHistory = new Gson().fromJson(preferences.get("preferences_search_history", "[]"), new TypeToken<ArrayList<String>>() {
            }.getType());

            // Removes every earlier copy of the term so it appears once, then puts it at the
            // front. For example, history [b, a, c] with term a becomes [a, b, c].
            Iterator<String> iterator = searchHistory.iterator();
            while (iterator.hasNext()) {
                if (searchTerm.equals(iterator.next())) {
                    iterator.remove();
                }
            }

            searchHistory.add(0, searchTerm);
            // At most one entry is added per call, so removing index 10 keeps a list that held at
            // most ten entries at ten, evicting the oldest one.
            if (searchHistory.size() > 10) {
                searchHistory.remove(10);
            }

            preferences.put("preferences_search_history", new Gson().toJson(searchHistory));
        }
    }

    /**
     * Shared by searchFromEvent and searchCompressed. On NO_RESULTS it returns a new object rather
     * than the server reply, so withSearchTerm then sets the term on that new object.
     */
    static class SearchResultChecker implements Function<DoSearchResponse, DoSearchResponse> {

        @Override
        public DoSearchResponse apply(DoSearchResponse doSearchResponse) {
            // "NO_RESULTS" is not treated as an error and yields an empty response. Any other
            // non-OK status, null included, raises UnknownErrorException.
            if ("OK".equals(doSearchResponse.getStatusCode())) {
                return doSearchResponse;
            } else if ("NO_RESULTS".equals(doSearchResponse.getStatusCode())) {
                return new DoSearchResponse();
            } else {
                throw new UnknownErrorException();
            }
        }
    }
}
