/*
 * Declares a reactive lookup that fetches one category's response by its ID and a locale.
 */
package app.remote;

import com.torlera.core.models.services.GetCategoryResponse;

import io.reactivex.rxjava3.core.Observable;

public interface CategoryService {
    Observable<GetCategoryResponse> getCategory(String categoryID, String locale);
}
