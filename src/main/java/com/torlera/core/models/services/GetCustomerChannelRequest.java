/*
 * Carries no fields of its own; everything it sends comes from IntershopServiceRequest.
 */
package com.torlera.core.models.services;

public class GetCustomerChannelRequest extends IntershopServiceRequest {
}
