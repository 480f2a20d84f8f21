package com.torlera.core.models.services;

/**
 * Base of every request body that ApiClient serializes to JSON. Its subclasses tell ApiClient how
 * to build the URL and whether credentials are added.
 */
public abstract class WebServiceRequest {
}
