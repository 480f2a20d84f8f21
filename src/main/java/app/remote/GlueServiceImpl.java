/*
 * Sends finder queries for glue products to one remote endpoint through ApiClient and returns the
 * parsed replies as Observables. Every method follows the same steps: build a Request for the
 * reply type, mark it cacheable, point it at the shared URL template, attach a GlueRequest body
 * from the matching factory method, and hand it to the client. Because the URL is the same for all
 * calls, only the body tells the endpoint which step of the selection is meant. No method keeps
 * state between calls or checks its string arguments.
 */
package app.remote;

import com.google.common.reflect.TypeToken;
import com.torlera.core.models.services.GlueOptionsResponse;
import com.torlera.core.models.services.GlueProductResponse;
import com.torlera.core.models.services.GlueRequest;
import com.torlera.core.models.services.GlueResultCountResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;
import javax.inject.Inject;

public class GlueServiceImpl implements GlueService {

  /**
   * The braces hold placeholders for the media domain, the company and the locale language. They
   * are not filled in anywhere in this class.
   */
  private static final String GLUE_WEB_SERVICE_URL =
      "https://{domainMedia}/stmedia/shop/finders/glue_service.php?context={company}_{locale_language}";

  private final ApiClient client;
  private final CompositeDisposable cache;

  @Inject
  public GlueServiceImpl(ApiClient client) {
    this.client = client;
    this.cache = new CompositeDisposable();
  }

  /**
   * Bestehende Optionen für bereits getroffene Eingaben holen
   */
  @Override
  public Observable<GlueOptionsResponse> getOptions(String materialGruppe1) {

    // Cacheable, with only the first material group in the body, so a repeated lookup for the same
    // group can be answered from the client's cache.
    Request<GlueOptionsResponse> request = new Request<>(GlueOptionsResponse.class).setCacheable(true).setUrl(GLUE_WEB_SERVICE_URL);
    request.setRequestBody(GlueRequest.createMaterial1(materialGruppe1));

    Observable<GlueOptionsResponse> observable = client.request(request);
    return observable;

  }

  /**
   * Alle Optionen holen
   */
  @Override
  public Observable<GlueOptionsResponse> getAllOptions() {

    Request<GlueOptionsResponse> request = new Request<>(GlueOptionsResponse.class).setCacheable(true).setUrl(GLUE_WEB_SERVICE_URL);
    // The body factory takes no input, so every call sends the same request.
    request.setRequestBody(GlueRequest.createMaterialgruppe1());

    Observable<GlueOptionsResponse> observable = client.request(request);
    return observable;

  }

  /**
   * Alle Optionen basierend auf bereits getroffener Auswahl holen
   */
  @Override
  public Observable<GlueOptionsResponse> getFilteredOptions(String kategorie1, String kategorie2, String option1, String option2) {

    Request<GlueOptionsResponse> request = new Request<>(GlueOptionsResponse.class).setCacheable(true).setUrl(GLUE_WEB_SERVICE_URL);
    // All four values go into the body together. Their order, kategorie1, kategorie2, option1,
    // option2, must match the parameters of createProperties.
    request.setRequestBody(GlueRequest.createProperties(kategorie1, kategorie2, option1, option2));

    Observable<GlueOptionsResponse> observable = client.request(request);

    return observable;
  }

  /**
   * Mögliche Optionen für eine Auswahl (Material gruppe 1 und 2
   */
  @Override
  public Observable<GlueOptionsResponse> getOptionsByCategory(String materialGruppe1, String materialGruppe2) {
    Request<GlueOptionsResponse> request = new Request<>(GlueOptionsResponse.class).setCacheable(true).setUrl(GLUE_WEB_SERVICE_URL);
    request.setRequestBody(GlueRequest.createMaterialgruppe2(materialGruppe1, materialGruppe2));

    Observable<GlueOptionsResponse> observable = client.request(request);

    return observable;
  }

  /**
   * Alle Optionen basierend auf bereits getroffener Auswahl + der Ausgewählten Eigenschaft holen
   */
  @Override
  public Observable<GlueOptionsResponse> getOptionsForQuery(String kategorie1, String kategorie2, String option1) {
    Request<GlueOptionsResponse> request = new Request<>(GlueOptionsResponse.class).setCacheable(true).setUrl(GLUE_WEB_SERVICE_URL);
    // Like getFilteredOptions but without option2, and the body is built with createMaterial2
    // instead of createProperties.
    request.setRequestBody(GlueRequest.createMaterial2(kategorie1, kategorie2, option1));

    Observable<GlueOptionsResponse> observable = client.request(request);

    return observable;
  }

  /**
   * Produktliste laden
   */
  @Override
  public Observable<List<GlueProductResponse>> searchProducts(String kategorie1, String kategorie2, String option1,
                                                              String option2, String temperatur, String fixierung,
                                                              String spaltfuellung, String flaechen, String elastizitaet) {

    // A class literal cannot express List<GlueProductResponse>, so an anonymous Guava TypeToken
    // subclass captures the full generic type for the Request.
    Request<List<GlueProductResponse>> request = new Request<>(new TypeToken<List<GlueProductResponse>>() {
    }).setCacheable(true).setUrl(GLUE_WEB_SERVICE_URL);

    // The filter values stay strings and are not checked here. Different filters produce
    // different bodies, so each filter set gets its own cache key.
    GlueRequest body = GlueRequest.createResults(kategorie1, kategorie2, option1, option2, temperatur, fixierung, spaltfuellung, flaechen, elastizitaet);
    request.setRequestBody(body);

    Observable<List<GlueProductResponse>> observable;
    observable = client.request(request);

    return observable;
  }

  /**
   * Anzahl der Ergebnise laden
   */
  @Override
  public Observable<GlueResultCountResponse> getResultCount(String kategorie1, String kategorie2, String option1, String option2) {
    // Takes the same four selection values as getFilteredOptions but expects a
    // GlueResultCountResponse, with the body built by createCount.
    Request<GlueResultCountResponse> request = new Request<>(GlueResultCountResponse.class).setCacheable(true).setUrl(GLUE_WEB_SERVICE_URL);
    request.setRequestBody(GlueRequest.createCount(kategorie1, kategorie2, option1, option2));

    Observable<GlueResultCountResponse> observable = client.request(request);
    return observable;
  }
}
