package app.remote;

import com.torlera.core.models.services.FileUploadResponse;
import com.torlera.core.models.services.RemoveProfilePictureResponse;

import eg.c_2;

/**
 * Fetch, upload and remove a profile picture. Uploads take the file as base64 text.
 */
public interface ProfilePictureApi {
    c_2<String> getProfilePicture();

    c_2<FileUploadResponse> uploadProfilePicture(String base64File);

    c_2<RemoveProfilePictureResponse> remove();
}
