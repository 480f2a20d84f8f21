/*
 * Declares profile picture operations, each returned as an RxJava Observable: download as a
 * String, upload of a base64-encoded file, and removal.
 */
package app.remote;

import com.torlera.core.models.services.FileUploadResponse;
import com.torlera.core.models.services.RemoveProfilePictureResponse;

import io.reactivex.rxjava3.core.Observable;

public interface ProfilePictureApi {
    Observable<String> getProfilePicture();

    Observable<FileUploadResponse> uploadProfilePicture(String base64File);

    Observable<RemoveProfilePictureResponse> remove();
}
