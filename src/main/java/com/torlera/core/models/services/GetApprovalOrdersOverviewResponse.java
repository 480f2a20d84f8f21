/*
 * Holds a status code and a list of OpenApprovalOrder entries, each with a document number, submit
 * date, buyer names and workflow ID, all kept as strings. The three constants give status values
 * as strings, while statusCode itself accepts any string. Both classes are plain mutable holders
 * filled through setters. Their equals and hashCode methods cover every field each declares.
 */
package com.torlera.core.models.services;

import java.util.List;

/**
 * Model zur Abbildung der Übersicht von Nebenbestellungen eines Käufers
 *
 */
public class GetApprovalOrdersOverviewResponse extends IntershopServiceResponse {

	public static final String WRONG_WORKFLOW_TYPE = "WRONG_WORKFLOW_TYPE";
	public static final String OK = "OK";
	public static final String ERROR_AUTHENTICATION = "ERROR_AUTHENTICATION";

	private String statusCode;
	private List<OpenApprovalOrder> openApprovalOrders;

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		final GetApprovalOrdersOverviewResponse response = (GetApprovalOrdersOverviewResponse) o;

		// A null statusCode matches only another null, and a set one is compared with
		// String.equals.
		if (statusCode != null ? !statusCode.equals(response.statusCode) : response.statusCode != null) {
			return false;
		}
		// List order matters: the same orders in a different sequence make the responses unequal.
		return openApprovalOrders != null ? openApprovalOrders.equals(response.openApprovalOrders)
				: response.openApprovalOrders == null;

	}

	public List<OpenApprovalOrder> getOpenApprovalOrders() {
		return openApprovalOrders;
	}

	public String getStatusCode() {
		return statusCode;
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields as equals, so equal responses hash alike. A null list adds 0.
		int result = statusCode != null ? statusCode.hashCode() : 0;
		result = 31 * result + (openApprovalOrders != null ? openApprovalOrders.hashCode() : 0);
		return result;
	}

	public void setOpenApprovalOrders(final List<OpenApprovalOrder> openApprovalOrders) {
		this.openApprovalOrders = openApprovalOrders;
	}

	public void setStatusCode(final String statusCode) {
		this.statusCode = statusCode;
	}

	@Override
	public String toString() {
		return "GetApprovalOrdersOverviewResponse{" +
				"statusCode='" + statusCode + '\'' +
				", openApprovalOrders=" + openApprovalOrders +
				'}';
	}

	/**
	 * Model zur Abbildung einer offenen Nebenbestellung.
	 *
	 */
	public class OpenApprovalOrder {

		/**
		 * As a non-static inner class, each instance holds a reference to an enclosing
		 * GetApprovalOrdersOverviewResponse and is created as outer.new OpenApprovalOrder(). The
		 * fields have package access, so code in this package can set them directly without the
		 * setters.
		 */
		String documentNo;
		String submitDate;
		String buyerFirstName;
		String buyerLastName;
		String workFlowID;

		@Override
		public boolean equals(final Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			// Equality compares only the five fields, not the enclosing response each instance
			// belongs to.
			final OpenApprovalOrder that = (OpenApprovalOrder) o;

			// Fields are read through the getters, so a subclass that overrides a getter changes
			// what equality compares.
			if (getDocumentNo() != null ? !getDocumentNo().equals(that.getDocumentNo()) : that.getDocumentNo() != null) {
				return false;
			}
			if (getSubmitDate() != null ? !getSubmitDate().equals(that.getSubmitDate()) : that.getSubmitDate() != null) {
				return false;
			}
			// The last name is checked before the first name, and hashCode folds them in the same
			// order.
			if (getBuyerLastName() != null ? !getBuyerLastName().equals(that.getBuyerLastName())
					: that.getBuyerLastName() != null) {
				return false;
			}
			if (getBuyerFirstName() != null ? !getBuyerFirstName().equals(that.getBuyerFirstName())
					: that.getBuyerFirstName() != null) {
				return false;
			}
			return getWorkFlowID() != null ? getWorkFlowID().equals(that.getWorkFlowID()) : that.getWorkFlowID() == null;

		}

		public String getBuyerFirstName() {
			return buyerFirstName;
		}

		public String getBuyerLastName() {
			return buyerLastName;
		}

		public String getDocumentNo() {
			return documentNo;
		}

		public String getSubmitDate() {
			return submitDate;
		}

		public String getWorkFlowID() {
			return workFlowID;
		}

		@Override
		public int hashCode() {
			// Worked number: with only documentNo set to "A", the start is "A".hashCode() = 65.
			// Four further multiplications by 31 give 2015, 62465, 1936415 and 60028865.
			int result = getDocumentNo() != null ? getDocumentNo().hashCode() : 0;
			result = 31 * result + (getSubmitDate() != null ? getSubmitDate().hashCode() : 0);
			result = 31 * result + (getBuyerLastName() != null ? getBuyerLastName().hashCode() : 0);
			result = 31 * result + (getBuyerFirstName() != null ? getBuyerFirstName().hashCode() : 0);
			result = 31 * result + (getWorkFlowID() != null ? getWorkFlowID().hashCode() : 0);
			return result;
		}

		public void setBuyerFirstName(final String buyerFirstName) {
			this.buyerFirstName = buyerFirstName;
		}

		public void setBuyerLastName(final String buyerLastName) {
			this.buyerLastName = buyerLastName;
		}

		public void setDocumentNo(final String documentNo) {
			this.documentNo = documentNo;
		}

		public void setSubmitDate(final String submitDate) {
			this.submitDate = submitDate;
		}

		public void setWorkFlowID(final String workFlowID) {
			this.workFlowID = workFlowID;
		}

		@Override
		public String toString() {
			return "OpenApprovalOrder{" +
					"buyerFirstName='" + buyerFirstName + '\'' +
					", documentNo='" + documentNo + '\'' +
					", submitDate='" + submitDate + '\'' +
					", buyerLastName='" + buyerLastName + '\'' +
					", workFlowID='" + workFlowID + '\'' +
					'}';
		}
	}
}
