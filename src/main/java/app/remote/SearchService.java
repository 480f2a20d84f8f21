/*
 * Declares search operations: a direct search by compressed term, posting terms or whole events
 * into a stream, a debounced result stream fed by those posts, and saving terms to the search
 * history.
 */
package app.remote;

import com.torlera.core.models.services.DoSearchResponse;
import com.torlera.core.models.services.SearchEventModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public interface SearchService {

    Observable<DoSearchResponse> searchCompressed(String compressedSearchTerm, String catalogId);

    void postSearchTerm(String searchTerm);

    void postSearchEvent(SearchEventModel event);

    Observable<DoSearchResponse> searchDebounced(Scheduler scheduler);

    void saveSearchHistory(String searchTerm);
}
