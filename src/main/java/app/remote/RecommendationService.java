/*
 * Declares the recommendation operations: fetching recommendations for a template with named
 * parameters, mapping the user to the session, an init call with two flags, and void methods that
 * report category, product, basket, click, custom, search and order events.
 */
package app.remote;

import com.torlera.core.models.presenters.RecommendationParameter;
import com.torlera.core.models.services.GetRecommendationsResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.IntershopServiceResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "PMD.TooManyMethods"})
public interface RecommendationService {

  Observable<IntershopServiceResponse> mapUserToSession();

  Observable<GetRecommendationsResponse> getRecommendations(String template, List<RecommendationParameter> paramList);

  void init(boolean connectUser, boolean sendRdEvents);

  void sendCategoryView(String categoryId);

  void sendProductView(String productId);

  void sendBasketView(GetShoppingCartResponse.Item[] cartItems);

  void sendClick(String productId, String templateName, String boxName);

  void sendCustomEvent(String eventName, String eventType, String eventValueField);

  void sendSearch(String searchterm);

  void sendOrderView(GetShoppingCartResponse.Item[] items);
}
