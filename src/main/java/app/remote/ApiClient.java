/*
 * Turns Request objects into HTTP calls and exposes results as RxJava Observables, along three
 * paths: request() goes through the callback-based RemoteApi with optional response caching,
 * requestWithoutFallback() calls RemoteApi.sendRequest synchronously on the subscribing thread,
 * and getBytes() fetches raw bytes. URLs are built by filling placeholders from stored preferences
 * and AppConfig, and IntershopServiceRequest bodies get session fields from SessionState before
 * Gson serializes them. On the request() path an IntershopServiceResponse updates the stored
 * session id, notifies the static ErpSessionListener list and switches caching off or on. A
 * NewSessionEvent is posted once no counted requests remain after getSessionId detected an expired
 * session.
 */
package app.remote;

import com.google.common.base.Optional;
import com.google.gson.GsonBuilder;
import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.services.AuthenticateUserQRRequest;
import com.torlera.core.models.services.CreateShopOrderRequest;
import com.torlera.core.models.services.FileUploadRequest;
import com.torlera.core.models.services.IntershopServiceRequest;
import com.torlera.core.models.services.IntershopServiceResponse;
import com.torlera.core.models.services.MobileManagementServiceRequest;
import com.torlera.core.models.services.WebServiceRequest;
import com.torlera.core.models.services.helpers.Request;
import com.torlera.core.models.services.fendemex.FendeMexServiceRequest;

import app.contracts.RemoteApi;
import app.contracts.SecureStorage;

import app.shop.AppConfig;
import app.shop.BooleanAsIntAdapter;
import app.shop.ErpSessionListener;
import app.shop.EventBusHolder;
import app.shop.FlexibleBooleanAdapter;
import app.shop.OptionalTypeAdapter;
import app.shop.ShopSessionIdHolder;
import app.shop.SessionState;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Encapsulates network communication with backend web services
 *
 */
@SuppressWarnings("unchecked")
@Singleton
public class ApiClient {

  /**
   * Counts request() calls whose callbacks have not yet fired; sendRequest increments it and both
   * outcomes decrement it, and a NewSessionEvent is only posted when it is back at zero.
   */
  public static int pendingRequests = 0;
  /**
   * Static and shared by all instances; each listener is told onAccept or onReject after every
   * IntershopServiceResponse on the request() path.
   */
  public static List<ErpSessionListener> sessionListeners = new ArrayList<>();
  /**
   * Set true after a non-OK ERP status and false after any other, but only while at least one
   * session listener is registered; while true, cacheable requests bypass the cache.
   */
  private static boolean cachingDisabled = false;
  /**
   * Keys of cacheable requests sent to the network, kept so invalidateCache can match them by URL;
   * keys are only ever added, so repeating a request adds duplicates.
   */
  private static final List<String> cacheKeys = new ArrayList<>();

  private final SecureStorage preferences;
  private final RemoteApi webService;
  /**
   * Raised by getSessionId when the stored session id is older than 30 minutes, and cleared by
   * handleNewSession.
   */
  private boolean sessionExpired = false;

  @Inject
  public ApiClient(SecureStorage preferences, RemoteApi client) {
    this.preferences = preferences;
    this.webService = client;
  }

  /**
   * If the session was flagged as expired, clears the flag and posts a new-session event.
   */
  private void handleNewSession() {
    if (sessionExpired) {
      sessionExpired = false;
      EventBusHolder.getBus().post(new BusEvents.NewSessionEvent());
    }
  }

  /**
   * Generates a JSON string representation from request
   *
   * @param request request object to serialize
   * @return JSON string representation
   */
  private String serializeRequest(WebServiceRequest request) {
    // Stays null for a null request, and executeRequest then uses the bare URL as cache key.
    String payload = null;

    if (request != null) {
      // The type checks run in this order and the first match wins: order bodies encode booleans
      // via BooleanAsIntAdapter, QR authentication keeps characters such as < and = unescaped,
      // IntershopServiceRequest bodies use plain Gson, and every other body uses
      // FlexibleBooleanAdapter.
      if (request instanceof CreateShopOrderRequest)
        payload = new GsonBuilder().registerTypeAdapter(Boolean.class, new BooleanAsIntAdapter())
                                   .registerTypeAdapter(boolean.class, new BooleanAsIntAdapter())
                                   .create()
                                   .toJson(request);

      else if (request instanceof AuthenticateUserQRRequest)
        payload = new GsonBuilder().disableHtmlEscaping().create().toJson(request);

      else if (request instanceof IntershopServiceRequest)
        payload = new GsonBuilder().create().toJson(request);

      else
        payload = new GsonBuilder().registerTypeAdapter(Boolean.class, new FlexibleBooleanAdapter())
                                   .registerTypeAdapter(boolean.class, new FlexibleBooleanAdapter())
                                   .create()
                                   .toJson(request);
    }

    return payload;
  }

  /**
   * Fills session fields only into IntershopServiceRequest bodies, and only when a session exists
   * and authentication is required; the body is changed in place and returned, and any other body
   * comes back unchanged.
   */
  private <T> WebServiceRequest addAuthentication(Request<T> request) {
    WebServiceRequest body = request.getRequestBody();

    if (body instanceof IntershopServiceRequest && SessionState.hasSession() && request.isAuthenticationRequired()) {
      // A non-empty customer id sends customer and user ids, with the user id falling back to "0"
      // when the company code is empty; otherwise the subsidiary id goes in the mobile number
      // field.
      if (SessionState.getCustomerId() != null && SessionState.getCustomerId().length() > 0) {
        ((IntershopServiceRequest) body).setCustomerID(SessionState.getCustomerId());
        ((IntershopServiceRequest) body).setUserID(SessionState.getCompanyCode().length() > 0 ? SessionState.getCompanyCode() : "0");
      } else {
        ((IntershopServiceRequest) body).setMobileNumber(SessionState.getSubsidiaryId());
      }
      ((IntershopServiceRequest) body).setPassword(SessionState.getUserName());
    }

    return body;
  }

  /**
   * Placeholders are resolved only for the three listed body types or a missing body; any other
   * body keeps its URL exactly as set on the request.
   */
  private <T> String buildUrl(Request<T> request) {
    WebServiceRequest body = request.getRequestBody();

    if (body instanceof IntershopServiceRequest || body instanceof MobileManagementServiceRequest ||
        body instanceof FendeMexServiceRequest || body == null) {
      return resolveUrl(request.getUrl());
    } else {
      return request.getUrl();
    }
  }

  /**
   * Sends the request, serving cacheable requests from the cache where possible, and parses the JSON response
   *
   * @param request     request that will be executed
   * @param baseUrl     url which the request is sent to
   * @param requestBody request body to serialize
   * @param handler     callback method to execute
   * @param <T>         type of request/response
   */
  private <T> void executeRequest(final Request<T> request, String baseUrl, WebServiceRequest requestBody, final ResponseHandler<T> handler) {

    // serialized body and url are combined into the cache key
    String serializedBody = null;

    // Stays null only if encoding throws, which Java never does for UTF-8; a body of {"a":1} gives
    // the base URL followed by %7B%22a%22%3A1%7D, and a null body gives the base URL alone.
    String key = null;

    try {
      serializedBody = serializeRequest(requestBody);

      key = baseUrl + URLEncoder.encode(serializedBody != null ? serializedBody : "", "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    final String finalKey = key;

    RemoteApi.StringCallback callback = new RemoteApi.StringCallback() {
      @Override
      public void onError(Exception e) {
        handler.onFailure(e);
      }

      @Override
      public void onSuccess(String json) {
        try {
          // String responses are handed over raw; anything else goes through parseResponse, and a
          // parse failure calls cancelRequest with this request's key before reporting the error.
          if (request.getType() == String.class)
            handler.onSuccess((T) json);
          else
            handler.onSuccess(ApiClient.this.<T>parseResponse(json, request.getType()));
        } catch (Exception e) {
          webService.cancelRequest(finalKey);
          handler.onFailure(e);
        }
      }
    };

    System.out.println("REQUEST: " + baseUrl);

    // A stored copy is read when hasVersion finds one within the request's TTL; otherwise the key
    // is recorded for invalidateCache and the network call is made with caching enabled for that
    // key and TTL.
    if (request.isCacheable() && !cachingDisabled) {
      if (this.webService.hasVersion(key, request.getCacheTtl())) {
        this.webService.fetchText(key, callback);
      } else {
        cacheKeys.add(key);
        this.webService.sendSignedRequest(baseUrl,
                                          request.getRequestMethod(),
                                          serializedBody,
                                          callback,
                                          true,
                                          key,
                                          request.getCacheTtl(),
                                          request.getHeaders());
      }
    } else {
      // Ensure request is not cached
      this.webService.sendSignedRequest(baseUrl, request.getRequestMethod(), serializedBody, callback, false, null, -1, request.getHeaders());
    }
  }

  /**
   * Same flexible boolean handling as default serialization, plus OptionalTypeAdapter.FACTORY so
   * Optional-typed values can be read.
   */
  private <T> T parseResponse(String json, Type type) {
    // parse the response
    return new GsonBuilder().registerTypeAdapter(Boolean.class, new FlexibleBooleanAdapter())
                            .registerTypeAdapter(boolean.class, new FlexibleBooleanAdapter())
                            .registerTypeAdapterFactory(OptionalTypeAdapter.FACTORY)
                            .create()
                            .fromJson(json, type);
  }

  private <T> IntershopServiceResponse toIntershopResponse(T data) {
    // Unwraps a direct or present-Optional IntershopServiceResponse and returns a new empty
    // response otherwise; sendRequest only calls it after hasIntershopResponse returned true.
    return data instanceof IntershopServiceResponse ? (IntershopServiceResponse) data :
           data instanceof Optional && ((Optional) data).isPresent() ? (IntershopServiceResponse) ((Optional) data).get() : new IntershopServiceResponse();

  }

  /**
   * When the holder was last updated over 30 minutes (1,800,000 ms) ago, flags the session expired
   * and returns an empty id, so a URL ending in sid= is sent without one.
   */
  private String getSessionId() {
    // Check whether session expired
    if (new Date().getTime() - ShopSessionIdHolder.getLastUpdated() > 30 * 60 * 1000)// 30 min
    {
      sessionExpired = true;
      return "";
    }

    return ShopSessionIdHolder.getSearchTerm();
  }

  /**
   * Executes given request (assuming session exists for requests which require
   * authentication), parses the response and returns the result.
   *
   * @param request request to be executed
   * @param <T>     request/response type
   * @return result of the request
   * @throws Exception if any error occurred while executing or parsing response
   */
  private <T> T performRequest(Request<T> request) throws Exception {
    String url = buildUrl(request);

    // Only FileUploadRequest bodies contribute content, as their Base64 text; every other request
    // sends an empty string.
    String fileContent = "";
    if (request.getRequestBody() != null && request.getRequestBody() instanceof FileUploadRequest) {
      FileUploadRequest fileUploadRequest = (FileUploadRequest) request.getRequestBody();
      fileContent = fileUploadRequest.getBase64File();
    }

    System.out.println("REQUEST URL: " + url);
    // Runs synchronously with the session's customer id, company code and user name, and consults
    // no cache; the last flag says whether a raw String is wanted.
    String json = webService.sendRequest(url,
                                         fileContent,
                                         SessionState.getCustomerId(),
                                         SessionState.getCompanyCode(),
                                         SessionState.getUserName(),
                                         request.getType() == String.class);

    System.out.println("RESPONSE: " + json);

    if (request.getType() != String.class)
      return this.parseResponse(json, request.getType());
    else
      return (T) json;
  }

  /**
   * True for a direct IntershopServiceResponse or a present Optional wrapping one; an absent
   * Optional gives false.
   */
  private <T> boolean hasIntershopResponse(T data) {
    return data instanceof IntershopServiceResponse ||
           data instanceof Optional && ((Optional) data).isPresent() && ((Optional) data).get() instanceof IntershopServiceResponse;
  }

  private String resolveUrl(String url) {

    // Company code is cut at the first underscore, so "AB_7" becomes "AB"; a code without one is
    // used whole.
    String company = preferences.get("preferences_company_code", "1401");
    company = company.contains("_") ? company.substring(0, company.indexOf("_")) : company;

    String locale = preferences.get("preferences_app_locale", "de_DE");
    String defaultLocale = preferences.get("preferences_default_locale", "de_DE");
    // The locale must contain an underscore: "de_DE" gives "de", but a value without one makes
    // substring(0, -1) throw StringIndexOutOfBoundsException.
    String language = locale.substring(0, locale.indexOf("_"));

    url = url.replace("{domainMM}", AppConfig.getEservHost())
             .replace("{domainFendeMex}", AppConfig.getShelfHost())
             .replace("{domainMedia}", AppConfig.getMediaHost())
             .replace("{domain}", AppConfig.getWebHost())
             .replace("{company}", company)
             .replace("{locale}", locale)
             .replace("{locale_language}", language)
             .replace("{language}", language)
             .replace("{default_locale}", defaultLocale)
             .replace("{debug}", AppConfig.isDebug() ? "1" : "0")
             .replace("{flavour}", AppConfig.getClientId());

    // URLs ending in "sid=" get the current session id appended
    if (url.endsWith("sid=")) {
      // Fetching the id here can flag the session as expired, which later leads to a
      // NewSessionEvent.
      url += getSessionId();
    }

    return url;
  }

  /**
   * Matches by substring, so one base URL hits keys of the same URL with different bodies; matched
   * keys stay in the list.
   */
  public void invalidateCache(String url) {
    for (String cacheKey : cacheKeys) {
      if (cacheKey.contains(url)) webService.cancelRequest(cacheKey);
    }
  }

  /**
   * Nothing is sent until subscription; this path skips caching, pendingRequests and the session
   * listeners.
   */
  public Observable<byte[]> getBytes(final Request<byte[]> request) {
    return Observable.create(action -> fetchBytes(request, action));
  }

  /**
   * Perform a network request through the callback-based web service, using cached
   * responses for cacheable requests.
   *
   * @param request request to be executed
   * @param <T>     type of response and request
   * @return result of request
   */
  public <T> Observable<T> request(final Request<T> request) {

    // The URL, with any session id, is resolved when request() is called, not when the Observable
    // is subscribed.
    final String url = buildUrl(request);

    Observable<T> result = Observable.create(action -> sendRequest(request, url, action));

    // Only with an error checker does a failure clear cached entries for this URL via handleError
    // before the error passes on.
    return request.getErrorChecker() != null ?
           result.map(request.getErrorChecker())
                 .onErrorResumeNext(e -> handleError(url, e)) :
           result;
  }

  /**
   * Perform a network request on the current thread.
   *
   * @param request request that will be executed
   * @param <T>     request/response type
   * @return result of request
   */
  public <T> Observable<T> requestWithoutFallback(final Request<T> request) {
    // The blocking call happens on whichever thread subscribes.
    Observable<T> result = Observable.create(action -> performAsync(request, action));

    return request.getErrorChecker() != null ? result.map(request.getErrorChecker()) : result;
  }

  private void fetchBytes(Request request, ObservableEmitter action) throws Throwable {
    final String url = buildUrl(request);
    String body = serializeRequest(addAuthentication(request));

    webService.fetchBytes(url, body, new RemoteApi.ByteCallback() {
      @Override
      public void onError(Exception e) {
        if (!action.isDisposed()) action.onError(e);
      }

      @Override
      public void onSuccess(byte[] bytes) {
        if (!action.isDisposed()) {
          action.onNext(bytes);
          action.onComplete();
        }
      }
    });
  }

  private void sendRequest(Request request, final String url, ObservableEmitter action) throws Throwable {
    // Incremented before sending so the decrement in either callback balances it.
    pendingRequests++;
    executeRequest(request, url, addAuthentication(request), new ResponseHandler() {
      @Override
      public void onSuccess(Object data) {
        pendingRequests--;

        if (data != null) {
          if (hasIntershopResponse(data)) {
            ShopSessionIdHolder.setSearchTerm(toIntershopResponse(data).getsID());

            // Rejected means a non-null ERP status other than "OK"; a null status counts as
            // accepted.
            boolean isRejected = toIntershopResponse(data).getErpStatusCode() != null &&
                                 !"OK".equals(toIntershopResponse(data).getErpStatusCode());

            for (ErpSessionListener listener : sessionListeners)
              if (isRejected) {
                listener.onReject();
                cachingDisabled = true;
              } else {
                listener.onAccept();
                cachingDisabled = false;
              }

            // Waits until no counted requests remain, and posts only if getSessionId flagged
            // expiry earlier.
            if (pendingRequests == 0)
              handleNewSession();
          }

          if (!action.isDisposed()) {
            action.onNext(data);
            action.onComplete();
          }
        } else {
          if (!action.isDisposed()) {
            // RxJava emitters do not accept null items, so a null result is reported as an error
            // instead.
            action.onError(new NullPointerException("Returned data was null"));
            action.onComplete();
          }
        }
      }

      @Override
      public void onFailure(Exception e) {
        pendingRequests--;

        e.printStackTrace();

        if (!action.isDisposed()) {
          action.onError(e);
          action.onComplete();
        }
      }
    });
  }

  private <T> ObservableSource<T> handleError(String url, Throwable e) throws Throwable {
    invalidateCache(url);
    return Observable.error(e);
  }

  private void performAsync(Request request, ObservableEmitter action) throws Throwable {
    try {
      Object result = performRequest(request);

      if (!action.isDisposed()) {
        action.onNext(result);
      }
    } catch (Exception e) {
      e.printStackTrace();

      if (!action.isDisposed()) {
        action.onError(e);
      }
    }

    if (!action.isDisposed()) {
      action.onComplete();
    }
  }

  /**
   * Receives executeRequest's parsed result or failure; sendRequest's handler decrements
   * pendingRequests in both methods.
   */
  interface ResponseHandler<T> {
    void onSuccess(T result);

    void onFailure(Exception error);
  }
}
