/*
 * Sends order template requests through ApiClient to URLs holding {domain}, {company} and {locale}
 * placeholders, each marked as needing authentication. Each call attaches its own checker that
 * returns the response only for status "OK" and throws a specific exception for known error codes,
 * so subscribers get errors rather than failed responses. createTemplate first turns cart items
 * into article entries for its request.
 */
package app.remote;

import com.torlera.core.models.services.CreateOrderTemplateFromQuoteRequest;
import com.torlera.core.models.services.CreateOrderTemplateFromQuoteResponse;
import com.torlera.core.models.services.CreateOrderTemplateRequest;
import com.torlera.core.models.services.CreateOrderTemplateResponse;
import com.torlera.core.models.services.GetOrderTemplatesResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.IntershopServiceRequest;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import app.functions.Mapper;

import java.util.ArrayList;
import java.util.List;

import app.errors.ArticleErrorException;
import app.errors.NoOrderTemplatesException;
import app.errors.NoOrderTemplateRightException;
import app.errors.OrderTemplateExistsException;
import app.errors.UnknownErrorException;
import app.errors.QuoteTemplateExistsException;
import javax.inject.Inject;

public class OrderTemplateServiceImpl implements OrderTemplateService {
    private final ApiClient client;

    @Inject
    public OrderTemplateServiceImpl(ApiClient client) {
        this.client = client;
    }

    /**
     * quoteNo and sourceFlag are the interface's quoteId and resolveStrategy under other names;
     * sourceFlag goes into the request as the resolve strategy unchanged.
     */
    @Override
    public Observable<CreateOrderTemplateFromQuoteResponse> createTemplateFromQuote(String title, String note, String quoteNo, String sourceFlag) {
        CreateOrderTemplateFromQuoteRequest body = new CreateOrderTemplateFromQuoteRequest();
        // Title and note become the template's name and description.
        body.setName(title);
        body.setDescription(note);
        body.setQuoteNo(quoteNo);
        body.setResolveStrategy(sourceFlag);
        // No request method is set, so Request's default applies, unlike the explicit GET in
        // BuyBoxServiceImpl.getLoginCredentials.
        return this.client
                .request(new Request<>(CreateOrderTemplateFromQuoteResponse.class)
                        .setUrl("https://{domain}/EXT-REST-API/{company}/createOrderTemplateFromQuote/{locale}/1.0;sid=")
                        .setRequestBody(body)
                        .setAuthenticationRequired(true)
                        .setErrorChecker(new CreateTemplateFromQuoteChecker()));
    }

    @Override
    public Observable<GetOrderTemplatesResponse> getOrderTemplates() {
        // The listing call takes no arguments and sends a newly created IntershopServiceRequest as
        // its body.
        return this.client
                .request(new Request<>(GetOrderTemplatesResponse.class)
                        .setUrl("https://{domain}/EXT-REST-API/{company}/getOrderTemplates/{locale}/1.0;sid=")
                        .setRequestBody(new IntershopServiceRequest())
                        .setAuthenticationRequired(true)
                        .setErrorChecker(new GetTemplatesChecker()));
    }

    @Override
    public Observable<CreateOrderTemplateResponse> createTemplate(String title, String note, List<GetShoppingCartResponse.Item> cartItems) {
        // One article per cart item, in cart order. Duplicates are not merged, an empty list gives
        // a request with no articles, and a null list throws NullPointerException in the loop.
        List<CreateOrderTemplateRequest.Articles> articles = new ArrayList<>();
        for (GetShoppingCartResponse.Item item : cartItems) {
            // getCount is passed straight through; nothing here stops a zero or negative count.
            articles.add(new CreateOrderTemplateRequest.Articles()
                    .setEan(item.getEan())
                    .setCount(item.getCount()));
        }
        CreateOrderTemplateRequest body = new CreateOrderTemplateRequest();
        // Each setter's return value takes the next call, so name, description and articles are
        // set in one chain.
        body.setName(title)
                .setDescription(note)
                .setArticles(articles);
        return this.client
                .request(new Request<>(CreateOrderTemplateResponse.class)
                        .setUrl("https://{domain}/EXT-REST-API/{company}/createOrderTemplate/{locale}/1.0;sid=")
                        .setRequestBody(body)
                        .setAuthenticationRequired(true)
                        .setErrorChecker(new CreateTemplateChecker()));
    }

    /**
     * "NO_TEMPLATES" becomes NoOrderTemplatesException, so having no templates reaches subscribers
     * as an error, not as an empty response.
     */
    static class GetTemplatesChecker implements Mapper<GetOrderTemplatesResponse, GetOrderTemplatesResponse> {
        @Override
        public GetOrderTemplatesResponse apply(GetOrderTemplatesResponse resp) {
            // A null status code fails both equals checks and ends as UnknownErrorException.
            if ("OK".equals(resp.getStatusCode())) return resp;
            if ("NO_TEMPLATES".equals(resp.getStatusCode())) throw new NoOrderTemplatesException();
            throw new UnknownErrorException();
        }
    }

    /**
     * Attached to createTemplate; for example, a response with status "ERROR_NO_RIGHT" throws
     * NoOrderTemplateRightException before any value reaches the subscriber.
     */
    static class CreateTemplateChecker implements Mapper<CreateOrderTemplateResponse, CreateOrderTemplateResponse> {
        @Override
        public CreateOrderTemplateResponse apply(CreateOrderTemplateResponse resp) {
            // Each known error code maps to its own exception. Any other status, including null,
            // gives UnknownErrorException.
            if ("OK".equals(resp.getStatusCode())) return resp;
            if ("ERROR_ARTICLE".equals(resp.getStatusCode())) throw new ArticleErrorException();
            if ("ERROR_TEMPLATE_EXIST".equals(resp.getStatusCode())) throw new OrderTemplateExistsException();
            if ("ERROR_NO_RIGHT".equals(resp.getStatusCode())) throw new NoOrderTemplateRightException();
            throw new UnknownErrorException();
        }
    }

    /**
     * Unlike GetTemplatesChecker and CreateTemplateChecker, which compare with equals, this
     * checker switches on the status string.
     */
    static class CreateTemplateFromQuoteChecker
            implements Mapper<CreateOrderTemplateFromQuoteResponse, CreateOrderTemplateFromQuoteResponse> {
        @Override
        public CreateOrderTemplateFromQuoteResponse apply(CreateOrderTemplateFromQuoteResponse resp) {
            // Here "ERROR_TEMPLATE_EXIST" maps to QuoteTemplateExistsException, while createTemplate maps the
            // same code to OrderTemplateExistsException. Callers must catch the one that matches the endpoint.
            // A null status code throws NullPointerException in the switch.
            switch (resp.getStatusCode()) {
                case "OK":
                    return resp;
                // "ERROR" gets the same UnknownErrorException as the default branch.
                case "ERROR":
                    throw new UnknownErrorException();
                case "ERROR_TEMPLATE_EXIST":
                    throw new QuoteTemplateExistsException();
                default:
                    throw new UnknownErrorException();
            }
        }
    }
}
