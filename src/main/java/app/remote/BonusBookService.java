package app.remote;

import com.torlera.core.models.services.ActiveBonusBookResponse;
import com.torlera.core.models.services.BonusBookDetailsResponse;

import eg.c_2;

public interface BonusBookService {

    c_2<ActiveBonusBookResponse> getActiveConfig();

    /**
     * false forces a fresh load that is not cached; true allows a cached response.
     */
    c_2<BonusBookDetailsResponse> getBonusBookDetails(boolean refreshFromCache);
}
