package app.contracts;

import com.torlera.core.models.database.LastViewedModel;

public interface LastViewedStore {

    LastViewedModel[] getAllLastViewed();
    LastViewedModel[] getRecent();
    /**
     * Checks by product id, while save takes a full model.
     */
    boolean contains(String productId);
    boolean isLastViewedEmpty();
    boolean save(LastViewedModel productView);
}
