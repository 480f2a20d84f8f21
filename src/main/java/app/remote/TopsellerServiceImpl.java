/*
 * Fetches the top-selling products by sending an empty TopsellerRequest through the shared
 * ApiClient. The call is authenticated and marked cacheable. TopsellerErrorChecker checks the
 * status code of its response.
 */
package app.remote;

import com.torlera.core.models.services.TopsellerRequest;
import com.torlera.core.models.services.TopsellerResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

import app.errors.NoTopSellersException;
import app.errors.UnknownErrorException;
import javax.inject.Inject;

public class TopsellerServiceImpl implements TopsellerService {

  private final ApiClient client;

  @Inject
  public TopsellerServiceImpl(ApiClient client) {
    this.client = client;
  }

  @Override
  public Observable<TopsellerResponse> getTopsellers() {
    return client.request(new Request<>(TopsellerResponse.class)
        .setCacheable(true)
        .setUrl("https://{domain}/EXT-REST-API/{company}/getProductTopseller/{locale}/1.0;sid=")
        .setRequestBody(new TopsellerRequest())
        .setAuthenticationRequired(true)
        .setErrorChecker(new TopsellerErrorChecker())
    );
  }

  /**
   * Only "OK" passes and "NO_TOPSELLERS" throws NoTopSellersException. Any other status, including null,
   * throws UnknownErrorException because the constant-first equals never dereferences the code.
   */
  public static class TopsellerErrorChecker implements Function<TopsellerResponse, TopsellerResponse> {

    @Override
    public TopsellerResponse apply(TopsellerResponse response) {
      // NO_TOPSELLERS is the only non-OK code with its own exception, which lets callers handle an
      // empty top-seller list apart from other failures.
      if ("OK".equals(response.getStatusCode())) {
        return response;
      } else if ("NO_TOPSELLERS".equals(response.getStatusCode())) {
        throw new NoTopSellersException();
      } else {
        throw new UnknownErrorException();
      }
    }
  }
}
