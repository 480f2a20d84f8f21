package app.remote;

import com.torlera.core.models.services.GetCategoryResponse;

import eg.c_2;

/**
 * Loads a single category by its ID in the given locale.
 */
public interface CategoryService {
    c_2<GetCategoryResponse> getCategory(String categoryID, String locale);
}
