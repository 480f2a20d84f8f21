/*
 * Top-seller request that uses only the inherited identity fields and adds none.
 */
package com.torlera.core.models.services;

public class TopsellerRequest extends IntershopServiceRequest {
}
