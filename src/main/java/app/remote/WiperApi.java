package app.remote;

import com.torlera.core.models.services.WiperModel;

import eg.c_2;

import java.util.List;

/**
 * The suggestion lookups narrow by query, year and make. getWiperModels also takes a model.
 */
public interface WiperApi {
    c_2<List<String>> getWiperSuggestions(String query);

    c_2<List<String>> getWiperSuggestionsFiltered(String query, String year, String make);

    c_2<List<String>> getWiperSuggestionsForPair(String year, String make);

    c_2<List<String>> getAllWiperSuggestions();

    c_2<List<WiperModel>> getWiperModels(String query, String year, String make, String model);
}
