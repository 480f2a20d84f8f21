package com.torlera.core.models.services;

/**
 * Contains the parameters for the BranchEvent service request.
 */
public class BranchEventRequest extends MobileManagementServiceRequest {
}
