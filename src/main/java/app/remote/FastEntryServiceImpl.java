/*
 * Sends fast-entry lookups to the fastEntry REST endpoint and turns the response status into a
 * result or an app exception. A lookup is either a part number with quantity and free text, or a
 * media code with a material number. Both public methods fill a FastEntryRequest, with the device
 * platform name as os, and hand it to send. send adds the endpoint, the authentication requirement
 * and the error checker. findFastEntry also invalidates two subscription cache entries on the
 * shared ApiClient before it builds its request.
 */
package app.remote;

import com.torlera.core.models.services.FastEntryRequest;
import com.torlera.core.models.services.FastEntryResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

import app.errors.NotLoggedInException;
import app.errors.ProductNotFoundException;
import app.errors.UnknownErrorException;
import app.errors.OrderQuantityException;

import app.contracts.DeviceInfo;
import javax.inject.Inject;

@SuppressWarnings("WeakerAccess")
public class FastEntryServiceImpl implements FastEntryService {

  private final ApiClient client;

  private final DeviceInfo deviceInfo;

  @Inject
  public FastEntryServiceImpl(ApiClient client, DeviceInfo deviceInfo) {
    this.client = client;
    this.deviceInfo = deviceInfo;
  }

  @Override
  public Observable<FastEntryResponse> findFastEntry(String partNo, int quantity, String freeField) {
    // These invalidations run as soon as the method is called, before any subscription, and only
    // on this path; findFastEntryByCode leaves both entries alone.
    client.invalidateCache("getSubscriptionsOverview");
    client.invalidateCache("getSubscriptionDetail");
    FastEntryRequest request = new FastEntryRequest();
    request.setSku(partNo);
    request.setCount(quantity);
    // The free-text field is sent as the requisition id.
    request.setRequisitionId(freeField);
    request.setOs(deviceInfo.getPlatform().getName());
    return send(request);
  }

  @Override
  public Observable<FastEntryResponse> findFastEntryByCode(String mediaCode, String partNo) {
    FastEntryRequest request = new FastEntryRequest();
    // The media code goes in the sku slot that findFastEntry fills with the part number, and the
    // part number moves to materialNumber.
    request.setSku(mediaCode);
    request.setMaterialNumber(partNo);
    request.setOs(deviceInfo.getPlatform().getName());
    return send(request);
  }

  private Observable<FastEntryResponse> send(FastEntryRequest request) {
    return client.request(new Request<>(FastEntryResponse.class)
        .setUrl("https://{domain}/EXT-REST-API/{company}/fastEntry/{locale}/1.1;sid=")
        .setRequestBody(request)
        .setAuthenticationRequired(true)
        .setErrorChecker(new FastEntryErrorChecker())
    );
  }

  /**
   * Maps the status code to an outcome: only OK returns the response. INVALID_LOGIN, NOPRODUCT and
   * ERROR_ORDER_QUANTITY each throw their own exception, and any other code, null included, throws
   * UnknownErrorException.
   */
  @SuppressWarnings("JavaDoc")
  static class FastEntryErrorChecker implements Function<FastEntryResponse, FastEntryResponse> {

    @Override
    public FastEntryResponse apply(FastEntryResponse response) {
      if ("OK".equals(response.getStatusCode())) {
        return response;
      } else if ("INVALID_LOGIN".equals(response.getStatusCode())) {
        throw new NotLoggedInException();
      } else if ("NOPRODUCT".equals(response.getStatusCode())) {
        throw new ProductNotFoundException();
      } else if ("ERROR_ORDER_QUANTITY".equals(response.getStatusCode())) {
        throw new OrderQuantityException();
      } else {
        throw new UnknownErrorException();
      }
    }
  }
}
