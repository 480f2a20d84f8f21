/*
 * Declares a single call that delivers an image as a raw byte array through an Observable.
 */
package app.remote;

import io.reactivex.rxjava3.core.Observable;

public interface ImageService {

    Observable<byte[]> getImage();
}
