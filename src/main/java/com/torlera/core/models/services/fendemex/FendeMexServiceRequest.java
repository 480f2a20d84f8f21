package com.torlera.core.models.services.fendemex;

import com.torlera.core.models.services.WebServiceRequest;

/**
 * Request body for the Scan&Go service at {domainFendeMex}. Carries no fields of its own;
 * ApiClient fills the URL placeholders for it.
 */
public class FendeMexServiceRequest extends WebServiceRequest {
}
