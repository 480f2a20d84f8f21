/*
 * Builds payment requests and sends them through the shared ApiClient to authenticated REST
 * endpoints. Both ways of listing methods go through buildMethodsRequest, which decides what to
 * fill in and whether the request is cacheable. A cart payment first turns the cart items into
 * OrderArticle entries in fillOrderArticles. PaymentErrorChecker then maps the returned status to
 * the response or an exception. A receipt payment invalidates the cached receipt detail before it
 * asks for its URL.
 */
package app.remote;

import com.torlera.core.models.services.GetPaymentMethodsRequest;
import com.torlera.core.models.services.GetPaymentMethodsResponse;
import com.torlera.core.models.services.GetPaymentUrlRequest;
import com.torlera.core.models.services.GetPaymentUrlResponse;
import com.torlera.core.models.services.GetReceiptPaymentUrlRequest;
import com.torlera.core.models.services.GetReceiptPaymentUrlResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.helpers.Coupon;
import com.torlera.core.models.services.helpers.OrderArticle;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.errors.ArticleErrorException;
import app.errors.NotLoggedInException;
import app.errors.PaymentTypeException;
import app.errors.PaymentRequestException;
import app.errors.InvalidCouponException;
import app.errors.PaymentPageUrlException;
import app.errors.UnknownErrorException;
import javax.inject.Inject;

public class PaymentServiceImpl implements PaymentService {

  private final ApiClient client;

  @Inject
  public PaymentServiceImpl(ApiClient client) {
    this.client = client;
  }

  @Override
  public Observable<GetPaymentMethodsResponse> getPaymentMethodsForReceipt(String mockReceiptText) {
    // Passes no type list; the argument becomes the receipt number, and a non-null value also
    // marks the request cacheable.
    return buildMethodsRequest(null, mockReceiptText);
  }

  @Override
  public Observable<GetReceiptPaymentUrlResponse> getReceiptPaymentUrl(String receiptNo, String receiptYear, String paymentType) {
    GetReceiptPaymentUrlRequest request = new GetReceiptPaymentUrlRequest();
    request.setReceiptNo(receiptNo);
    request.setReceiptYear(receiptYear);
    request.setPaymentType(paymentType);
    // Runs as soon as the method is called, before anyone subscribes to the returned Observable.
    client.invalidateCache("getReceiptDetail");
    // No error checker is attached here, unlike getPaymentUrl.
    return client.request(new Request<>(GetReceiptPaymentUrlResponse.class)
        .setUrl("https://{domain}/EXT-REST-API/{company}/getReceiptPaymentUrl/{locale}/1.0;sid=")
        .setRequestBody(request)
        .setAuthenticationRequired(true)
    );
  }

  @Override
  public Observable<GetPaymentMethodsResponse> getPaymentMethods(List<String> typeList) {
    // Sends no receipt number, so this request is never marked cacheable.
    return buildMethodsRequest(typeList, null);
  }

  private Observable<GetPaymentMethodsResponse> buildMethodsRequest(List<String> typeList, String mockReceiptText) {
    GetPaymentMethodsRequest request = new GetPaymentMethodsRequest();
    // Each requested type becomes a key mapped to true, so duplicates collapse: ["A", "B", "A"]
    // yields {A=true, B=true}. An empty list still sends an empty map, while null sends none.
    if (typeList != null) {
      Map<String, Boolean> map = new HashMap<>();
      for (String type : typeList) {
        map.put(type, true);
      }
      request.setAdditionalInfo(map);
    }

    // Only the receipt case is marked cacheable.
    boolean isReceipt = mockReceiptText != null;

    if (isReceipt) {
      request.setReceiptNo(mockReceiptText);
    }

    return client.request(new Request<>(GetPaymentMethodsResponse.class)
        .setUrl("https://{domain}/EXT-REST-API/{company}/getPaymentMethods/{locale}/1.0;sid=")
        .setRequestBody(request)
        .setCacheable(isReceipt)
        .setAuthenticationRequired(true)
    );
  }

  @Override
  public Observable<GetPaymentUrlResponse> getPaymentUrl(String paymentType, String orderType, float amount, List<GetShoppingCartResponse.Item> items, Coupon coupon,
                                                  Map<String, Boolean> additionalInfo) {
    GetPaymentUrlRequest request = buildPaymentRequest(paymentType, orderType, amount, items, coupon, additionalInfo);
    // This endpoint uses the {default_locale} placeholder, where the other payment endpoints use
    // {locale}.
    return client.request(new Request<>(GetPaymentUrlResponse.class)
        .setUrl("https://{domain}/EXT-REST-API/{company}/getPaymentUrl/{default_locale}/1.0;sid=")
        .setRequestBody(request)
        .setAuthenticationRequired(true)
        .setErrorChecker(new PaymentErrorChecker())
    );
  }

  private GetPaymentUrlRequest buildPaymentRequest(String paymentType, String orderType, float amount, List<GetShoppingCartResponse.Item> items, Coupon coupon,
                                                   Map<String, Boolean> additionalInfo) {

    GetPaymentUrlRequest request = new GetPaymentUrlRequest();
    request.setPaymentType(paymentType);
    request.setOrderType(orderType);
    // The gross total is passed through as given and is not recomputed from the items.
    request.setTotalOrderGrossPrice(amount);

    // items must be non-null, because fillOrderArticles iterates over it directly; an empty list
    // gives an empty cart.
    List<OrderArticle> orderArticles = fillOrderArticles(items);
    request.setCart(orderArticles);

    if (coupon != null) {
      request.setCoupon(coupon);
    }

    // A null or empty map leaves additionalInfo unset rather than sending an empty one.
    if (additionalInfo != null && !additionalInfo.isEmpty()) {
      request.setAdditionalInfo(additionalInfo);
    }

    return request;
  }

  private List<OrderArticle> fillOrderArticles(List<GetShoppingCartResponse.Item> items) {
    List<OrderArticle> orderArticles = new ArrayList<>();

    for (GetShoppingCartResponse.Item item : items) {
      OrderArticle orderArticle = new OrderArticle();
      orderArticle.setEan(item.getEan());
      orderArticle.setCount(item.getCount());
      orderArticle.setPrice(item.getPrice());
      orderArticle.setCondition(item.getCondition());
      orderArticle.setMediaCode(item.getMediaCode());
      // The item's text1 becomes the article text.
      orderArticle.setText(item.getText1());
      // Cost center and cost unit type are copied together, and only when the cost unit is
      // non-empty; a cost unit of "" or null leaves both unset.
      if (item.getCostUnit() != null && item.getCostUnit().length() > 0) {
        orderArticle.setCostCenter(item.getCostUnit());
        orderArticle.setCostUnitType(item.getCostUnitType());
      }
      orderArticles.add(orderArticle);
    }
    return orderArticles;
  }

  /**
   * Both "OK" and "SHOP_ORDER_OK" count as success. Any unlisted status, including null, throws
   * UnknownErrorException.
   */
  public static class PaymentErrorChecker implements Function<GetPaymentUrlResponse, GetPaymentUrlResponse> {

    @Override
    public GetPaymentUrlResponse apply(GetPaymentUrlResponse response) {
      if ("OK".equals(response.getStatusCode())) {
        return response;
      } else if ("SHOP_ORDER_OK".equals(response.getStatusCode())) {
        return response;
      } else if ("ERROR_AUTHENTICATION".equals(response.getStatusCode())) {
        throw new NotLoggedInException();
      } else if ("ERROR_REQUEST".equals(response.getStatusCode())) {
        throw new PaymentRequestException();
      } else if ("ERROR_PAYMENT_TYPE".equals(response.getStatusCode())) {
        throw new PaymentTypeException();
      } else if ("ERROR_ARTICLE".equals(response.getStatusCode())) {
        throw new ArticleErrorException();
      } else if ("ERROR_GET_OGONE_URL".equals(response.getStatusCode())) {
        throw new PaymentPageUrlException();
      } else if ("ERROR_COUPON".equals(response.getStatusCode())) {
        throw new InvalidCouponException("");
      } else {
        throw new UnknownErrorException();
      }
    }
  }

}
