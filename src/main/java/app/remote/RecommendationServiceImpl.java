/*
 * Reports user activity as recommendation events and fetches recommendations through the shared
 * ApiClient. init stores the connectUser and sendRdEvents flags and registers the singleton on the
 * global event bus; after that, each NewSessionEvent triggers mapUserToSession. Each send method
 * builds named, typed parameters, directly or through buildParameters for cart and order items. It
 * hands them to sendEvent, which posts them only when at least one flag is set and ignores the
 * outcome. Until init runs, both flags are false and no events are sent.
 */
package app.remote;

import com.google.common.eventbus.Subscribe;
import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.presenters.RecommendationParameter;
import com.torlera.core.models.services.GetRecommendationsRequest;
import com.torlera.core.models.services.GetRecommendationsResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.IntershopServiceResponse;
import com.torlera.core.models.services.MapUserToSessionRequest;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.shop.EventBusHolder;

import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RecommendationServiceImpl implements RecommendationService {

  private final ApiClient client;
  /**
   * Both flags start false and change only in init; sendEvent reads both, and mapUserToSession
   * sends connectUser to the server.
   */
  private boolean connectUser;
  private boolean sendRdEvents;

  @Inject
  public RecommendationServiceImpl(ApiClient client) {
    this.client = client;
  }

  /**
   * Joins the items, in array order, into comma-separated lists: product ids as itemids and a 1
   * per item as quantities. When utpNeeded is set, it adds each price times count, with two
   * decimals and a dot, as utp. Example: P1 at 2.5 x 4 and P2 at 1.0 x 3 give itemids "P1,P2",
   * quantities "1,1" and utp "10.00,3.00". An empty array yields empty strings rather than missing
   * parameters.
   */
  private List<RecommendationParameter> buildParameters(GetShoppingCartResponse.Item[] items, boolean utpNeeded) {
    List<RecommendationParameter> paramList = new ArrayList<>();
    String itemids = "";
    String quantities = "";
    String utp = "";
    for (GetShoppingCartResponse.BaseItem item : items) {
      // A separator goes before each entry after the first, which keeps the three lists aligned by
      // position.
      if (itemids.length() > 0) {
        itemids = itemids + ",";
        quantities = quantities + ",";
        utp = utp + ",";
      }
      itemids = itemids + item.getProduct();
      quantities = quantities + "1";
      utp = utp + String.format(Locale.ENGLISH, "%.2f", item.getPrice() * item.getCount());
    }
    paramList.add(new RecommendationParameter().setName("itemids").setValue(itemids).setType("PRODUCT"));
    paramList.add(new RecommendationParameter().setName("quantities").setValue(quantities).setType("TEXT"));
    if (utpNeeded) {
      paramList.add(new RecommendationParameter().setName("utp").setValue(utp).setType("TEXT"));
    }
    return paramList;
  }

  /**
   * Copies the name, value and type of each parameter into the request; the request is built even
   * when neither flag is set, and only the send depends on the flags.
   */
  private void sendEvent(String template, List<RecommendationParameter> paramList) {
    GetRecommendationsRequest request = new GetRecommendationsRequest();
    request.setTemplate(template);
    List<GetRecommendationsRequest.Parameter> requestList = new ArrayList<>();
    for (RecommendationParameter param : paramList) {
      GetRecommendationsRequest.Parameter parameter = new GetRecommendationsRequest.Parameter();
      parameter.setName(param.getName());
      parameter.setValue(param.getValue());
      parameter.setType(param.getType());
      requestList.add(parameter);
    }
    request.setParameters(requestList);
    if (sendRdEvents || connectUser) {
      // Subscribes on the io scheduler, with errors turned into completion, so the caller neither
      // waits nor sees a failure.
      Observable<IntershopServiceResponse> observable = client.request(new Request<>(IntershopServiceResponse.class)
          .setUrl("https://{domain}/EXT-REST-API/{company}/sendRdeEvent/{locale}/1.0;sid=")
          .setRequestBody(request));

      // send and ignore result
      observable.onErrorComplete().subscribeOn(Schedulers.io()).subscribe();
    }
  }

  /**
   * Sends the stored connectUser flag to the mapUserToSession endpoint with authentication. The
   * returned Observable subscribes on the io scheduler and completes without a value on error.
   */
  @Override
  public Observable<IntershopServiceResponse> mapUserToSession() {
    MapUserToSessionRequest parameters = new MapUserToSessionRequest();
    parameters.setUserToSession(connectUser);
    return client.request(new Request<>(IntershopServiceResponse.class)
        .setUrl("https://{domain}/EXT-REST-API/{company}/mapUserToSession/{locale}/1.0;sid=")
        .setRequestBody(parameters)
        .setAuthenticationRequired(true)
    ).subscribeOn(Schedulers.io()).onErrorComplete();
  }

  /**
   * Builds the same request shape as sendEvent, but it sends without any flag check and returns
   * the response to the caller. No error handling is added here.
   */
  @Override
  public Observable<GetRecommendationsResponse> getRecommendations(String template, List<RecommendationParameter> paramList) {
    GetRecommendationsRequest parameters = new GetRecommendationsRequest();
    parameters.setTemplate(template);
    List<GetRecommendationsRequest.Parameter> requestList = new ArrayList<>();
    for (RecommendationParameter param : paramList) {
      GetRecommendationsRequest.Parameter parameter = new GetRecommendationsRequest.Parameter();
      parameter.setName(param.getName());
      parameter.setValue(param.getValue());
      parameter.setType(param.getType());
      requestList.add(parameter);
    }
    parameters.setParameters(requestList);

    return client.request(new Request<>(GetRecommendationsResponse.class)
        .setUrl("https://{domain}/EXT-REST-API/{company}/getRecommendations/{locale}/1.1;sid=")
        .setRequestBody(parameters)
    );
  }

  @Override
  public void init(boolean connectUser, boolean sendRdEvents) {
    // Sets the flags before registering on the bus, so a session event reports the configured
    // connectUser value.
    this.connectUser = connectUser;
    this.sendRdEvents = sendRdEvents;
    // Once registered, Guava's EventBus calls onNewSessionEvent for each NewSessionEvent posted to
    // the shared bus.
    EventBusHolder.getBus().register(this);
  }

  @Subscribe
  public void onNewSessionEvent(BusEvents.NewSessionEvent event) {
    // Subscribes without an error handler, which works because mapUserToSession already turns
    // errors into completion.
    mapUserToSession().subscribe();
  }

  /**
   * sends category-view event
   */
  @Override
  public void sendCategoryView(String categoryId) {
    List<RecommendationParameter> paramList = new ArrayList<>();
    paramList.add(new RecommendationParameter().setName("categoryid").setValue(categoryId).setType("CATEGORY"));
    sendEvent("categoryview", paramList);
  }

  /**
   * sends product-view event
   */
  @Override
  public void sendProductView(String productId) {
    List<RecommendationParameter> paramList = new ArrayList<>();
    paramList.add(new RecommendationParameter().setName("productid").setValue(productId).setType("PRODUCT"));
    sendEvent("productview", paramList);
  }

  /**
   * sends basket-view event
   */
  @Override
  public void sendBasketView(GetShoppingCartResponse.Item[] cartItems) {
    sendEvent("basket", buildParameters(cartItems, false));
  }

  /**
   * sends click event
   */
  @Override
  public void sendClick(String productId, String templateName, String boxName) {
    if (productId == null || templateName == null || boxName == null) {
      // if any parameter is missing do not send the event.
      return;
    }
    List<RecommendationParameter> paramList = new ArrayList<>();
    // The product id is sent as itemid here, whereas product views send it as productid.
    paramList.add(new RecommendationParameter().setName("itemid").setValue(productId).setType("PRODUCT"));
    paramList.add(new RecommendationParameter().setName("template").setValue(templateName).setType("TEXT"));
    paramList.add(new RecommendationParameter().setName("box").setValue(boxName).setType("TEXT"));
    sendEvent("click", paramList);
  }

  /**
   * sends custom event
   *
   * @param valueType type of the id parameter
   */
  @Override
  public void sendCustomEvent(String eventId, String eventName, String valueType) {
    List<RecommendationParameter> paramList = new ArrayList<>();
    // The caller's valueType becomes the type of the id parameter, while the event name is always
    // sent as a TEXT parameter named type.
    paramList.add(new RecommendationParameter().setName("id").setValue(eventId).setType(valueType));
    paramList.add(new RecommendationParameter().setName("type").setValue(eventName).setType("TEXT"));
    sendEvent("customevent", paramList);
  }

  /**
   * sends search event
   */
  @Override
  public void sendSearch(String searchterm) {
    List<RecommendationParameter> paramList = new ArrayList<>();
    paramList.add(new RecommendationParameter().setName("searchterm").setValue(searchterm).setType("TEXT"));
    sendEvent("search", paramList);
  }

  /**
   * sends order-view event, like {@link #sendBasketView(GetShoppingCartResponse.Item[])} plus the item totals as utp
   */
  @Override
  public void sendOrderView(GetShoppingCartResponse.Item[] orderItems) {
    sendEvent("order", buildParameters(orderItems, true));
  }

}
