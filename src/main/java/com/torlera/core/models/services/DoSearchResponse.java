/*
 * Holds the outcome of a product search: a status code, two counters, a flag for further products,
 * a search term, a protected trademark value and a list of SearchResult entries. Each entry is a
 * typed row with value, label, description, image and catalog ID. Both classes are filled through
 * setters, some of which return the object so calls can be chained. Equality and hashing in both
 * classes cover every field each declares, and comparing the lists delegates to
 * SearchResult.equals per element.
 */
package com.torlera.core.models.services;

import java.util.List;

/**
 * Model zum Empfangen der Search Response
 *
 */
public class DoSearchResponse extends IntershopServiceResponse {

	/**
	 * Result-type names as plain strings. setResultType stores any string and does not check it
	 * against this set.
	 */
	public static final String TYPE_COMPRESSED = "COMPRESSED";
	public static final String TYPE_PRODUCT = "PRODUCT";
	public static final String TYPE_CATEGORY = "CATEGORY";
	public static final String TYPE_DIDYOUMEAN = "DIDYOUMEAN";
	public static final String TYPE_REPLACEMENT = "REPLACEMENT";
	public static final String TYPE_SEARCH_PERMUTATION = "SEARCH_PERMUTATION";
	public static final String TYPE_COMPRESSED_SPARE_PARTS = "COMPRESSED_SPARE_PARTS";

	private String statusCode;
	/**
	 * resultCount and numberOfFoundProducts are independent ints. No code here ties either one to
	 * the other or to the size of searchResult.
	 */
	private int resultCount;
	private boolean moreProductsExist;
	private int numberOfFoundProducts;
	private String searchTerm;
	private String protectedTrademark;
	private List<SearchResult> searchResult;

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		// The exact class match keeps subclass instances from ever comparing equal to a plain
		// DoSearchResponse.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		final DoSearchResponse response = (DoSearchResponse) o;

		// Primitive fields are compared first with ==, which needs no null check.
		if (resultCount != response.resultCount) {
			return false;
		}
		if (moreProductsExist != response.moreProductsExist) {
			return false;
		}
		if (numberOfFoundProducts != response.numberOfFoundProducts) {
			return false;
		}
		// Each object field uses the same null-safe pattern: two nulls match, while a null against
		// a non-null does not.
		if (statusCode != null ? !statusCode.equals(response.statusCode) : response.statusCode != null) {
			return false;
		}
		if (searchTerm != null ? !searchTerm.equals(response.searchTerm) : response.searchTerm != null) {
			return false;
		}
		if (protectedTrademark != null ? !protectedTrademark.equals(response.protectedTrademark)
				: response.protectedTrademark != null) {
			return false;
		}
		// The list check needs the same size and pairwise equal SearchResult entries in the same
		// order.
		return searchResult != null ? searchResult.equals(response.searchResult) : response.searchResult == null;

	}

	public int getNumberOfFoundProducts() {
		return numberOfFoundProducts;
	}

	public String getProtectedTrademark() {
		return protectedTrademark;
	}

	public int getResultCount() {
		return resultCount;
	}

	public List<SearchResult> getSearchResult() {
		return searchResult;
	}

	public String getSearchTerm() {
		return searchTerm;
	}

	public String getStatusCode() {
		return statusCode;
	}

	@Override
	public int hashCode() {
		// Each field is folded in as 31 times the running value plus its own hash, with null and
		// false counting as 0 and true as 1. Overflow wraps silently. Example: with only
		// resultCount set to 2, the steps give 2, 62, 1922, 59582, 1847042 and 57258302.
		int result = statusCode != null ? statusCode.hashCode() : 0;
		result = 31 * result + resultCount;
		result = 31 * result + (moreProductsExist ? 1 : 0);
		result = 31 * result + numberOfFoundProducts;
		result = 31 * result + (searchTerm != null ? searchTerm.hashCode() : 0);
		result = 31 * result + (protectedTrademark != null ? protectedTrademark.hashCode() : 0);
		result = 31 * result + (searchResult != null ? searchResult.hashCode() : 0);
		return result;
	}

	public boolean isMoreProductsExist() {
		return moreProductsExist;
	}

	public void setMoreProductsExist(final boolean moreProductsExist) {
		this.moreProductsExist = moreProductsExist;
	}

	public void setNumberOfFoundProducts(final int numberOfFoundProducts) {
		this.numberOfFoundProducts = numberOfFoundProducts;
	}

	/**
	 * Unlike the other setters of the response, this one returns the response itself, so it can
	 * start a chained call.
	 */
	public DoSearchResponse setProtectedTrademark(final String protectedTrademark) {
		this.protectedTrademark = protectedTrademark;

		return this;
	}

	public void setResultCount(final int resultCount) {
		this.resultCount = resultCount;
	}

	public void setSearchResult(final List<SearchResult> searchResult) {
		this.searchResult = searchResult;
	}

	public void setSearchTerm(final String searchTerm) {
		this.searchTerm = searchTerm;
	}

	public void setStatusCode(final String statusCode) {
		this.statusCode = statusCode;
	}

	@Override
	public String toString() {
		return "DoSearchResponse{" +
				"statusCode='" + statusCode + '\'' +
				", resultCount=" + resultCount +
				", moreProductsExist=" + moreProductsExist +
				", numberOfFoundProducts=" + numberOfFoundProducts +
				", searchTerm='" + searchTerm + '\'' +
				", protectedTrademark='" + protectedTrademark + '\'' +
				", searchResult=" + searchResult +
				'}';
	}

	/**
	 * Model zum Abbilden des Suchergebnisses
	 *
	 */
	public static class SearchResult {

		/**
		 * As a static nested class, SearchResult is created without an enclosing response
		 * instance. resultType is free text that may hold one of the outer TYPE_ constants or any
		 * other value.
		 */
		private String resultType;
		private String value;
		private String label;
		private String description;
		private String image;
		private String catalogID;

		@Override
		public boolean equals(final Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			// The cast is safe here because the getClass check above already rejected every other
			// type.
			final SearchResult that = (SearchResult) o;

			if (resultType != null ? !resultType.equals(that.resultType) : that.resultType != null) {
				return false;
			}
			if (value != null ? !value.equals(that.value) : that.value != null) {
				return false;
			}
			if (label != null ? !label.equals(that.label) : that.label != null) {
				return false;
			}
			if (description != null ? !description.equals(that.description) : that.description != null) {
				return false;
			}
			if (image != null ? !image.equals(that.image) : that.image != null) {
				return false;
			}
			// catalogID is compared last. All six fields must match, with two nulls counting as
			// equal.
			return catalogID != null ? catalogID.equals(that.catalogID) : that.catalogID == null;

		}

		public String getCatalogID() {
			return catalogID;
		}

		public String getDescription() {
			return description;
		}

		public String getImage() {
			return image;
		}

		public String getLabel() {
			return label;
		}

		public String getResultType() {
			return resultType;
		}

		public String getValue() {
			return value;
		}

		@Override
		public int hashCode() {
			// Uses the same six fields in the same order as equals, so equal entries always hash
			// alike; an entry with every field null hashes to 0.
			int result = resultType != null ? resultType.hashCode() : 0;
			result = 31 * result + (value != null ? value.hashCode() : 0);
			result = 31 * result + (label != null ? label.hashCode() : 0);
			result = 31 * result + (description != null ? description.hashCode() : 0);
			result = 31 * result + (image != null ? image.hashCode() : 0);
			result = 31 * result + (catalogID != null ? catalogID.hashCode() : 0);
			return result;
		}

		/**
		 * setCatalogID returns nothing. A chain of the other setters, which return this, has to
		 * end before it is called.
		 */
		public void setCatalogID(final String catalogID) {
			this.catalogID = catalogID;
		}

		public SearchResult setDescription(final String description) {
			this.description = description;

			return this;
		}

		public SearchResult setImage(final String image) {
			this.image = image;

			return this;
		}

		public SearchResult setLabel(final String label) {
			this.label = label;

			return this;
		}

		public SearchResult setResultType(final String resultType) {
			this.resultType = resultType;

			return this;
		}

		public SearchResult setValue(final String value) {
			this.value = value;

			return this;
		}

		@Override
		public String toString() {
			return "SearchResult{" +
					"resultType='" + resultType + '\'' +
					", value='" + value + '\'' +
					", label='" + label + '\'' +
					", description='" + description + '\'' +
					", image='" + image + '\'' +
					", catalogID='" + catalogID + '\'' +
					'}';
		}

	}

}
