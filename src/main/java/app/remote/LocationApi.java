/*
 * Declares an asynchronous RxJava source of Location values.
 */
package app.remote;

import com.torlera.core.models.presenters.Location;

import io.reactivex.rxjava3.core.Observable;

public interface LocationApi {
    Observable<Location> getLocation();
}
