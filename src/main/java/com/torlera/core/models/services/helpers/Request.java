/*
 * Describes one web call and how its typed response is handled: URL, method, optional body and
 * headers, authentication and caching flags with a time to live, and a check function over the
 * response. Setters return this, so a request is built by chaining calls after one of the two
 * constructors. The response type comes from either a plain class or a Guava TypeToken for generic
 * types, and the getters prefer the class when it is set. equals and hashCode compare the call
 * settings and the checker's class, not the response type.
 */
package com.torlera.core.models.services.helpers;

import com.google.common.reflect.TypeToken;
import com.torlera.core.models.services.WebServiceRequest;

import io.reactivex.rxjava3.functions.Function;

import java.lang.reflect.Type;
import java.util.Map;

public class Request<T> {

    public static final String GET = "GET";
    public static final String POST = "POST";

    private boolean authenticationRequired;
    private boolean cacheable;
    private int cacheTtl = 60 * 60 * 6; // 6 hours in seconds
    private Class<T> responseClass;
    private Function<T, T> errorChecker;
    private TypeToken<T> typeToken;
    /**
     * New requests use POST unless setRequestMethod changes it; GET and POST above are the values
     * offered for it.
     */
    private String requestMethod = POST;
    private String url;
    private WebServiceRequest requestBody;
    private Map<String, String> headers;

    /**
     * For non-generic response types; typeToken stays null, so getResponseClass and getType take
     * their class branch.
     */
    public Request(final Class<T> clazz) {
        responseClass = clazz;
    }

    /**
     * For generic response types whose type arguments a plain Class cannot carry; responseClass
     * stays null, so the getters read the token instead.
     */
    public Request(final TypeToken<T> token) {
        typeToken = token;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Request request = (Request) o;

        if (cacheable != request.cacheable) {
            return false;
        }

        if (authenticationRequired != request.authenticationRequired) {
            return false;
        }

        if (cacheTtl != request.cacheTtl) {
            return false;
        }

        if (url != null ? !url.equals(request.url) : request.url != null) {
            return false;
        }

        if (requestMethod != null ? !requestMethod.equals(request.requestMethod) : request.requestMethod != null) {
            return false;
        }

        // Checkers are compared by runtime class, not by instance: two instances of one checker
        // class count as equal, and two null checkers also match.
        if (errorChecker != null
                ? errorChecker.getClass() != (request.getErrorChecker() != null ? request.getErrorChecker()
                .getClass() : null) : request.errorChecker != null) {
            return false;
        }

        if (requestBody != null ? !requestBody.equals(request.requestBody) : request.requestBody != null) {
            return false;
        }

        // Headers compare by map contents, so two maps with the same entries match whatever their
        // implementation classes.
        return headers != null ? headers.equals(request.headers) : request.headers == null;
    }

    public int getCacheTtl() {
        return cacheTtl;
    }

    public Function<T, T> getErrorChecker() {
        return errorChecker;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public WebServiceRequest getRequestBody() {
        return requestBody;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public Class<? super T> getResponseClass() {
        // With a token, the raw type drops type arguments, so a token for a list of strings yields
        // List; this is why the return type is a super-bounded wildcard.
        return responseClass != null ? responseClass : typeToken.getRawType();
    }

    public Type getType() {
        // Unlike getResponseClass, keeps the token's type arguments and returns the full generic
        // Type.
        return responseClass != null ? TypeToken.of(responseClass).getType() : typeToken.getType();
    }

    public String getUrl() {
        return url;
    }

    /**
     * Covers the same fields as equals. As in equals, the checker's class is hashed, not the
     * instance.
     */
    @Override
    public int hashCode() {
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (requestMethod != null ? requestMethod.hashCode() : 0);
        result = 31 * result + (cacheable ? 1 : 0);
        result = 31 * result + (authenticationRequired ? 1 : 0);
        result = 31 * result + cacheTtl;
        result = 31 * result + (errorChecker != null ? errorChecker.getClass().hashCode() : 0);
        result = 31 * result + (requestBody != null ? requestBody.hashCode() : 0);
        result = 31 * result + (headers != null ? headers.hashCode() : 0);

        return result;
    }

    public boolean isAuthenticationRequired() {
        return authenticationRequired;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public Request<T> setAuthenticationRequired(final boolean authenticationRequired) {
        this.authenticationRequired = authenticationRequired;
        return this;
    }

    /**
     * The value is in seconds and is stored as given, with no range check, so zero or negative
     * values pass through unchanged.
     */
    public Request<T> setCacheTtl(final int timeToLiveInSeconds) {
        cacheTtl = timeToLiveInSeconds;
        return this;
    }

    public Request<T> setCacheable(final boolean cacheable) {
        this.cacheable = cacheable;
        return this;
    }

    public Request<T> setErrorChecker(final Function<T, T> errorChecker) {
        this.errorChecker = errorChecker;
        return this;
    }

    public Request<T> setHeaders(final Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public Request<T> setRequestBody(final WebServiceRequest requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    public Request<T> setRequestMethod(final String method) {
        requestMethod = method;
        return this;
    }

    public Request<T> setUrl(final String url) {
        this.url = url;
        return this;
    }

    @Override
    public String toString() {
        // Prints the checker instance itself, while equals and hashCode use only its class.
        return "Request{" +
                "url='" + url + '\'' +
                ", requestMethod='" + requestMethod + '\'' +
                ", cacheable=" + cacheable +
                ", authenticationRequired=" + authenticationRequired +
                ", cacheTtl=" + cacheTtl +
                ", errorChecker=" + errorChecker +
                ", requestBody=" + requestBody +
                ", headers=" + headers +
                '}';
    }
}
