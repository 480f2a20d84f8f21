/*
 * Declares one call that emits the topseller response as an Observable.
 */
package app.remote;

import com.torlera.core.models.services.TopsellerResponse;

import io.reactivex.rxjava3.core.Observable;

public interface TopsellerService {

    Observable<TopsellerResponse> getTopsellers();

}
