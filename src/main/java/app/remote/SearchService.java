package app.remote;

import com.torlera.core.models.services.DoSearchResponse;
import com.torlera.core.models.services.SearchEventModel;

import eg.c_2;
import eg.i_2;

public interface SearchService {

    c_2<DoSearchResponse> searchCompressed(String compressedSearchTerm, String catalogId);

    void postSearchTerm(String searchTerm);

    void postSearchEvent(SearchEventModel event);

    /**
     * Results for events sent through postSearchTerm or postSearchEvent, timed with a 250 ms
     * window on the given scheduler.
     */
    c_2<DoSearchResponse> searchDebounced(i_2 scheduler);

    void saveSearchHistory(String searchTerm);
}
