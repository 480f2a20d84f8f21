package com.torlera.core.models.services;

/**
 * Request body for the Mobile Management service at {domainMM}. Carries no fields of its own;
 * ApiClient fills the URL placeholders for it.
 */
public class MobileManagementServiceRequest extends WebServiceRequest {
}
