/*
 * Declares no members, so the request carries only what its base request class holds.
 */
package com.torlera.core.models.services;

public class GetApplicationWorldsRequest extends IntershopServiceRequest {
}
