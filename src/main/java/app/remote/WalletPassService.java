/*
 * Fetches a wallet pass as raw bytes through ApiClient.getBytes.
 */
package app.remote;

import com.torlera.core.models.services.CustomerCardPKPassRequest;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;
import javax.inject.Inject;

public class WalletPassService implements ImageService {

    private final ApiClient client;

    @Inject
    public WalletPassService(ApiClient client) {
        this.client = client;
    }

    @Override
    public Observable<byte[]> getImage() {

        // Placeholders and the session id after the trailing sid= are filled only if the body is a
        // type buildUrl resolves; the authentication flag matters only for IntershopServiceRequest
        // bodies.
        Request<byte[]> request = new Request<>(byte[].class).setUrl("https://{domain}/EXT-REST-API/{company}/getWalletPass/{locale}/1.0;sid=").setAuthenticationRequired(true);
        request.setRequestBody(new CustomerCardPKPassRequest());

        return client.getBytes(request);
    }
}
