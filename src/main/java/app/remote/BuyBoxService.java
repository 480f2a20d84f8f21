/*
 * Declares three buy box operations: fetching login credentials for a machine id, signing a login
 * request with an XML key, and fetching a token for an order.
 */
package app.remote;

import com.torlera.core.models.services.GetBuyBoxLoginCredentialsResponse;
import com.torlera.core.models.services.GetBuyBoxTokenResponse;
import com.torlera.core.models.services.LoginRequest;

import io.reactivex.rxjava3.core.Observable;

public interface BuyBoxService {

	Observable<GetBuyBoxLoginCredentialsResponse> getLoginCredentials(String machineId);

	/**
	 * Runs synchronously and returns the signature as a String, unlike the two calls that return
	 * Observables.
	 */
	String signLoginRequest(String keyXml, LoginRequest loginRequest);

	Observable<GetBuyBoxTokenResponse> getBuyBoxToken(String orderNumber);

}
