/*
 * Contract status update reply that carries only the inherited session id and ERP status.
 */
package com.torlera.core.models.services;

public class UpdateContractStatusResponse extends IntershopServiceResponse {
}
