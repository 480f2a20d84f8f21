/*
 * Password reset reply with no fields beyond the inherited session id and ERP status.
 */
package com.torlera.core.models.services;

public class ResetPasswordResponse extends IntershopServiceResponse {
}
