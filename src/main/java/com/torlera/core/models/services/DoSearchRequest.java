/*
 * Carries a product search query made of a search term, a second term field named
 * compressedSearchTerm and a list of catalog IDs, each set through its own setter. Equality and
 * hashing combine the inherited request state with all three fields. As a result, two requests
 * holding the same values collapse to one entry in a hash-based set or map.
 */
package com.torlera.core.models.services;

import java.util.List;

/**
 * Model zum Request für die Produktsuche
 *
 */
public class DoSearchRequest extends IntershopServiceRequest {

	private String searchTerm;
	private List<String> catalogIDs;
	private String compressedSearchTerm;

	public List<String> getCatalogIDs() {
		return catalogIDs;
	}

	public String getCompressedSearchTerm() {
		return compressedSearchTerm;
	}

	public String getSearchTerm() {
		return searchTerm;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		// The exact class match means an instance of a subclass never equals a DoSearchRequest,
		// even with identical field values.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		// Inherited fields must match before the three local fields are compared at all.
		if (!super.equals(o)) {
			return false;
		}

		final DoSearchRequest that = (DoSearchRequest) o;

		if (searchTerm != null ? !searchTerm.equals(that.searchTerm) : that.searchTerm != null) {
			return false;
		}
		// List.equals compares element by element in order, so catalog IDs [A, B] and [B, A] make
		// two requests unequal.
		if (catalogIDs != null ? !catalogIDs.equals(that.catalogIDs) : that.catalogIDs != null) {
			return false;
		}
		return compressedSearchTerm != null ? compressedSearchTerm.equals(that.compressedSearchTerm)
				: that.compressedSearchTerm == null;
	}

	@Override
	public int hashCode() {
		// Starts from the inherited hash to stay consistent with equals, which also checks the
		// superclass. Any field added to equals needs a matching term here.
		int result = super.hashCode();
		result = 31 * result + (searchTerm != null ? searchTerm.hashCode() : 0);
		result = 31 * result + (catalogIDs != null ? catalogIDs.hashCode() : 0);
		result = 31 * result + (compressedSearchTerm != null ? compressedSearchTerm.hashCode() : 0);
		return result;
	}

	public void setCatalogIDs(final List<String> catalogIDs) {
		this.catalogIDs = catalogIDs;
	}

	public void setCompressedSearchTerm(final String compressedSearchTerm) {
		this.compressedSearchTerm = compressedSearchTerm;
	}

	public void setSearchTerm(final String searchTerm) {
		this.searchTerm = searchTerm;
	}

	@Override
	public String toString() {
		return "DoSearchRequest{" +
				"searchTerm='" + searchTerm + '\'' +
				", catalogIDs=" + catalogIDs +
				", compressedSearchTerm='" + compressedSearchTerm + '\'' +
				'}';
	}
}
