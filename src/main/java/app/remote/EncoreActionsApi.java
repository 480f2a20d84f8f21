/*
 * Declares a single reactive call whose items are encore action responses wrapped in a Guava
 * Optional.
 */
package app.remote;

import com.google.common.base.Optional;
import com.torlera.core.models.services.EncoreActionsResponse;

import io.reactivex.rxjava3.core.Observable;

public interface EncoreActionsApi {
    Observable<Optional<EncoreActionsResponse>> getEncoreActions();
}
