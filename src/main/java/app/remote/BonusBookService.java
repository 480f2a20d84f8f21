/*
 * Declares the two bonus-book calls as Observables: the active configuration, and the bonus-book
 * details, which can optionally be served from cache.
 */
package app.remote;

import com.torlera.core.models.services.ActiveBonusBookResponse;
import com.torlera.core.models.services.BonusBookDetailsResponse;

import io.reactivex.rxjava3.core.Observable;

public interface BonusBookService {

    Observable<ActiveBonusBookResponse> getActiveConfig();

    Observable<BonusBookDetailsResponse> getBonusBookDetails(boolean refreshFromCache);
}
