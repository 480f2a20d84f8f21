/*
 * Declares wiper lookups as RxJava streams: string suggestions, optionally narrowed by a query,
 * year and make, and WiperModel lists for a query, year, make and model.
 */
package app.remote;

import com.torlera.core.models.services.WiperModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface WiperApi {
    Observable<List<String>> getWiperSuggestions(String query);

    Observable<List<String>> getWiperSuggestionsFiltered(String query, String year, String make);

    Observable<List<String>> getWiperSuggestionsForPair(String year, String make);

    Observable<List<String>> getAllWiperSuggestions();

    Observable<List<WiperModel>> getWiperModels(String query, String year, String make, String model);
}
