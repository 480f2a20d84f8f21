/*
 * Request that names one workflow by its ID, adding workFlowID to the inherited request state for
 * equality and hashing.
 */
package com.torlera.core.models.services;

/**
 * Model, für die Nebenbestellungen
 *
 */
public class GetApprovalOrderDetailRequest extends IntershopServiceRequest {

	private String workFlowID;

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		// Inherited fields are checked before workFlowID, so two requests with the same ID but
		// different base state differ.
		if (!super.equals(o)) {
			return false;
		}

		final GetApprovalOrderDetailRequest that = (GetApprovalOrderDetailRequest) o;

		return workFlowID != null ? workFlowID.equals(that.workFlowID) : that.workFlowID == null;

	}

	public String getWorkFlowID() {
		return workFlowID;
	}

	@Override
	public int hashCode() {
		// Example: with workFlowID null, the result is 31 times the inherited hash, plus 0.
		int result = super.hashCode();
		result = 31 * result + (workFlowID != null ? workFlowID.hashCode() : 0);
		return result;
	}

	public void setWorkFlowID(final String workFlowID) {
		this.workFlowID = workFlowID;
	}

	@Override
	public String toString() {
		// Only workFlowID is printed. Inherited fields do not appear in the output.
		return "GetApprovalOrderDetailRequest{" +
				"workFlowID='" + workFlowID + '\'' +
				'}';
	}
}
