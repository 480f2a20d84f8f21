/*
 * Downloads, uploads and deletes the profile picture through the mobile service. Each method
 * builds one Request and passes it to ApiClient.requestWithoutFallback, the only ApiClient entry
 * point this class uses. Upload and delete attach a checker that converts a non-OK status into an
 * exception. Download has neither a body nor a checker and returns the String as the client yields
 * it.
 */
package app.remote;

import com.torlera.core.models.services.FileUploadRequest;
import com.torlera.core.models.services.FileUploadResponse;
import com.torlera.core.models.services.IntershopServiceRequest;
import com.torlera.core.models.services.RemoveProfilePictureResponse;
import com.torlera.core.models.services.helpers.Request;

import app.errors.NotLoggedInException;
import app.errors.UnknownErrorException;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;
import javax.inject.Inject;

public class ProfilePictureService implements ProfilePictureApi {

    private final ApiClient client;

    @Inject
    public ProfilePictureService(ApiClient apiClient) {
        this.client = apiClient;
    }

    @Override
    public Observable<String> getProfilePicture() {
        // No request body and no error checker are set, so the String from the client is passed on
        // with no status check.
        return client.requestWithoutFallback(new Request<>(String.class)
                .setUrl("https://{domainMM}/mobile/service/index.php/profilepicturedownload/{domain}/{company}/{locale}"));
    }

    @Override
    public Observable<FileUploadResponse> uploadProfilePicture(String base64File) {
        // The file travels as a base64 string inside the request body; this method does no
        // encoding itself.
        FileUploadRequest fileUploadRequest = new FileUploadRequest();
        fileUploadRequest.setBase64File(base64File);

        return client.requestWithoutFallback(new Request<>(FileUploadResponse.class)
                .setUrl("https://{domainMM}/mobile/service/index.php/profilepictureupload/{domain}/{company}/{locale}")
                .setRequestBody(fileUploadRequest)
                .setErrorChecker(new UploadResponseChecker()));
    }

    @Override
    public Observable<RemoveProfilePictureResponse> remove() {
        // An empty IntershopServiceRequest is the only body, so no picture id or other value is
        // sent with the delete.
        return client.requestWithoutFallback(new Request<>(RemoveProfilePictureResponse.class)
                .setUrl("https://{domainMM}/mobile/service/index.php/profilepicturedelete/{domain}/{company}/{locale}")
                .setRequestBody(new IntershopServiceRequest())
                .setErrorChecker(new RemoveProfilePictureChecker()));
    }

    /**
     * Unlike RemoveProfilePictureChecker, this checker has no separate case for authentication
     * errors, so those also end up as UnknownErrorException.
     */
    public static class UploadResponseChecker implements Function<FileUploadResponse, FileUploadResponse> {
        @Override
        public FileUploadResponse apply(FileUploadResponse response) {
            // Any status other than exactly "OK", null included, throws UnknownErrorException.
            if (!"OK".equals(response.getStatusCode())) {
                throw new UnknownErrorException();
            }
            return response;
        }
    }

    public static class RemoveProfilePictureChecker implements Function<RemoveProfilePictureResponse, RemoveProfilePictureResponse> {
        @Override
        public RemoveProfilePictureResponse apply(RemoveProfilePictureResponse response) {
            String statusCode = response.getStatusCode();
            // A null status code makes this String switch throw NullPointerException.
            // "ERROR_AUTHENTICATION" maps to NotLoggedInException, and every other non-OK status maps
            // to UnknownErrorException.
            switch (statusCode) {
                // Only an exact, case-sensitive match on OK passes the response through.
                case "OK":
                    return response;
                case "ERROR_AUTHENTICATION":
                    throw new NotLoggedInException();
                default:
                    throw new UnknownErrorException();
            }
        }
    }
}
