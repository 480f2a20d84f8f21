/*
 * Declares no members, so it holds only what the base response class provides.
 */
package com.torlera.core.models.services;

public class DoApprovalDecisionResponse extends IntershopServiceResponse {
}
