/*
 * Implements the buy box calls on top of ApiClient, plus a local signing step that makes no
 * request. signLoginRequest runs the key XML through the StringTransformer, parses the result to
 * read its Modulus and Exponent, serializes the login request to JSON with Gson, signs that JSON
 * with the SignatureGenerator and turns the signature bytes back into a String. The token request
 * passes through BuyBoxTokenChecker, so only an "OK" response reaches subscribers.
 */
package app.remote;

import com.google.gson.Gson;
import com.torlera.core.models.services.GetBuyBoxLoginCredentialsResponse;
import com.torlera.core.models.services.GetBuyBoxTokenRequest;
import com.torlera.core.models.services.GetBuyBoxTokenResponse;
import com.torlera.core.models.services.LoginRequest;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import app.functions.Mapper;
import app.shop.AppConfig;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.contracts.SignatureGenerator;
import app.contracts.StringTransformer;

import app.errors.CompletelyDeliveredException;
import app.errors.TokenGenerationException;
import app.errors.UnknownErrorException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import javax.inject.Inject;

public class BuyBoxServiceImpl implements BuyBoxService {

	private final ApiClient client;
	private final StringTransformer encoder;
	private final SignatureGenerator encryptor;

	@Inject
	public BuyBoxServiceImpl(ApiClient client, StringTransformer encoder, SignatureGenerator encryptor) {
		this.client = client;
		this.encoder = encoder;
		this.encryptor = encryptor;
	}

	@Override
	public Observable<GetBuyBoxLoginCredentialsResponse> getLoginCredentials(String machineId) {
		// Unlike the token call, this URL is built from AppConfig's host with an explicit GET, and
		// no authentication flag or error checker is set, so the response is emitted as received.
		return this.client
				.request(new Request<>(GetBuyBoxLoginCredentialsResponse.class)
						.setUrl("https://" + AppConfig.getBuyBoxHost() + "/key?machineid=" + machineId)
						.setRequestMethod("GET"));
	}

	@Override
	public String signLoginRequest(String keyXml, LoginRequest loginRequest) {
		try {
			// String.getBytes() without a charset uses the platform default encoding, so the bytes
			// handed to the parser depend on it.
			byte[] keyBytes = this.encoder.digest(keyXml).getBytes();
			ByteArrayInputStream keyStream = new ByteArrayInputStream(keyBytes);
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// DOCTYPE declarations are refused so that no external entities get resolved
			try {
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException ignored) {
				// not every parser supports this feature
			}
			factory.setExpandEntityReferences(false);
			Document keyDoc = factory
					.newDocumentBuilder()
					.parse(keyStream);
			Element root = keyDoc.getDocumentElement();
			// item(0) takes the first Modulus and the first Exponent anywhere under the root. If
			// either is missing, item returns null and getTextContent below throws, which ends in
			// the catch block's RuntimeException.
			Node modulusNode = root.getElementsByTagName("Modulus").item(0);
			Node exponentNode = root.getElementsByTagName("Exponent").item(0);
			String payload = new Gson().toJson(loginRequest);
			// The exponent is passed before the modulus in this call.
			byte[] signed = this.encryptor.sign(payload, exponentNode.getTextContent(), modulusNode.getTextContent());
			return this.encoder.bytesToString(signed);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException();
		}
	}

	@Override
	public Observable<GetBuyBoxTokenResponse> getBuyBoxToken(String orderId) {
		GetBuyBoxTokenRequest body = new GetBuyBoxTokenRequest();
		body.setOrderNumber(orderId);
		// No request method is set here, so Request's default applies. The {domain}, {company} and
		// {locale} placeholders are left in the URL by this method.
		return this.client
				.request(new Request<>(GetBuyBoxTokenResponse.class)
						.setUrl("https://{domain}/EXT-REST-API/{company}/getBuyBoxToken/{locale}/1.0;sid=")
						.setRequestBody(body)
						.setAuthenticationRequired(true)
						.setErrorChecker(new BuyBoxTokenChecker()));
	}

	/**
	 * Passes the response through only on "OK" and maps each known failure code to its own
	 * exception, so subscribers see either a usable token response or an error.
	 */
	public static class BuyBoxTokenChecker implements Mapper<GetBuyBoxTokenResponse, GetBuyBoxTokenResponse> {
		@Override
		public GetBuyBoxTokenResponse apply(GetBuyBoxTokenResponse resp) {
			// A null status code fails every check and ends as UnknownErrorException.
			if ("OK".equals(resp.getStatusCode())) return resp;
			if ("COMPLETELY_DELIVERED".equals(resp.getStatusCode())) throw new CompletelyDeliveredException();
			if ("ERROR_GENERATING_CODE".equals(resp.getStatusCode())) throw new TokenGenerationException();
			throw new UnknownErrorException();
		}
	}
}
