/*
 * Declares an RxJava request for an open token, keyed by a branch id.
 */
package app.remote;

import com.torlera.core.models.services.GetOpenTokenResponse;

import io.reactivex.rxjava3.core.Observable;

public interface OpenTokenApi {

    Observable<GetOpenTokenResponse> getOpenToken(String branchId);
}
