/*
 * Response with no fields of its own beyond IntershopServiceResponse.
 */
package com.torlera.core.models.services;

public class AuthenticateUserQRResponse extends IntershopServiceResponse {
}
