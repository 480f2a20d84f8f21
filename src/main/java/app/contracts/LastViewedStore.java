package app.contracts;

import com.torlera.core.models.database.LastViewedModel;

/**
 * Saves viewed-product records and lists them all or only the recent ones.
 */
public interface LastViewedStore {

    LastViewedModel[] getAll();
    LastViewedModel[] getRecent();
    boolean contains(String productId);
    boolean isEmpty();
    boolean save(LastViewedModel productView);
}
