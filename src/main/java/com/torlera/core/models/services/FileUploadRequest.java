/*
 * Holds one file as a single string field named base64File. Equality and hashing use only that
 * string, with null equal to null and hashing to 0.
 */
package com.torlera.core.models.services;

/**
 * Model zur Übertragung einer Datei
 */
public class FileUploadRequest extends MobileManagementServiceRequest {

	private String base64File;

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		final FileUploadRequest request = (FileUploadRequest) o;

		// Only the local string is compared. Any inherited state plays no part in equality.
		return getBase64File() != null ? getBase64File().equals(request.getBase64File())
				: request.getBase64File() == null;
	}

	public String getBase64File() {
		return base64File;
	}

	@Override
	public int hashCode() {

		return getBase64File() != null ? getBase64File().hashCode() : 0;
	}

	public void setBase64File(final String base64File) {
		this.base64File = base64File;
	}

	@Override
	public String toString() {
		// The whole string goes into the output, so its length grows with the file.
		return "FileUploadRequest{" +
				"base64File='" + base64File + '\'' +
				'}';
	}
}
